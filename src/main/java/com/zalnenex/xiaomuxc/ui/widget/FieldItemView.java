/*
 * Shows one FieldModel as a titled row with a checkbox. bind also records the listener, and a
 * click calls back through notifySelected with this row's model.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.model.FieldModel;

public class FieldItemView extends LinearLayout {

  TextView titleView;

  CheckBox checkBox;

  FieldModel fieldModel;
  FieldItemListener listener;
  private Context context;
  private static final String TAG = FieldItemView.class.getSimpleName();

  public FieldItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(FieldModel fieldModel, FieldModel selectedField, FieldItemListener listener) {
    this.fieldModel = fieldModel;
    this.listener = listener;

    titleView.setText(fieldModel.title);

    // The check is set only when fieldId matches the selected field, and a null selection leaves
    // it off. Both branches set the state, so a row bound again never keeps an old check.
    if (selectedField != null && this.fieldModel.fieldId == selectedField.fieldId) {
      checkBox.setChecked(true);
    }else{
      checkBox.setChecked(false);
    }
  }
  
  void notifySelected() {
    listener.onSelected(fieldModel);
  }
}
