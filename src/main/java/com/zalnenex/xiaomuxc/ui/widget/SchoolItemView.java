/*
 * Shows one SchoolModel as a titled row with a checkbox. bind also records the listener, and a
 * click calls back through notifySelected with this row's model.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.model.SchoolModel;

public class SchoolItemView extends LinearLayout {

  TextView titleView;

  CheckBox checkBox;

  SchoolModel schoolModel;
  SchoolItemListener listener;
  private Context context;
  private static final String TAG = SchoolItemView.class.getSimpleName();

  public SchoolItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(SchoolModel schoolModel, SchoolModel selectedSchool, SchoolItemListener listener) {
    this.schoolModel = schoolModel;
    this.listener = listener;

    titleView.setText(schoolModel.title);

    // The check is set only when schoolId matches the selected school, and a null selection leaves
    // it off. Both branches set the state, so a row bound again never keeps an old check.
    if (selectedSchool != null && this.schoolModel.schoolId == selectedSchool.schoolId) {
      checkBox.setChecked(true);
    }else{
      checkBox.setChecked(false);
    }
  }
  
  void notifySelected() {
    listener.onSelected(schoolModel);
  }
}
