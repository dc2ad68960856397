/*
 * Callback that receives the FieldModel of the row the user picked.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import com.zalnenex.xiaomuxc.model.FieldModel;

public interface FieldItemListener {
  public void onSelected(FieldModel fieldModel);
}
