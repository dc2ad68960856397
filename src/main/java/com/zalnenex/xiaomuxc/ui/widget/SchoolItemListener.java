/*
 * Callback that receives the SchoolModel of the row the user picked.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import com.zalnenex.xiaomuxc.model.SchoolModel;

public interface SchoolItemListener {
  public void onSelected(SchoolModel schoolModel);
}
