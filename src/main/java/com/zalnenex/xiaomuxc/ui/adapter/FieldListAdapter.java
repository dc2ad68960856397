/*
 * Backs a list of fields: setFields replaces the adapter's own copy of the models, and getView
 * binds each one, together with the current selection and listener, to a recycled or newly built
 * FieldItemView. The context, selection and listener are held here and handed to every row.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.FieldModel;
import com.zalnenex.xiaomuxc.ui.widget.FieldItemListener;
import com.zalnenex.xiaomuxc.ui.widget.FieldItemView;
import com.zalnenex.xiaomuxc.ui.widget.FieldItemView_;

import java.util.ArrayList;
import java.util.List;

public class FieldListAdapter extends BaseAdapter {
  private static final String TAG = FieldListAdapter.class.getSimpleName();

  Context context;
  private List<FieldModel> fieldModels = new ArrayList<>();
  private FieldItemListener listener;
  private FieldModel selectedField;

  public void setFields(List<FieldModel> fields) {
    // A null list leaves the current fields in place; otherwise the contents are replaced.
    if (fields != null) {
      fieldModels.clear();
      fieldModels.addAll(fields);
      try {
        notifyDataSetChanged();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void setListener(FieldItemListener listener) {

    this.listener = listener;
  }

  public void setSelectedField(FieldModel selectedField) {
    // This does not call notifyDataSetChanged, so visible rows show the new selection only once
    // bound again, for example after the next setFields.
    this.selectedField = selectedField;
  }

  @Override
  public int getCount() {
    return fieldModels.size();
  }

  @Override
  public Object getItem(int position) {
    return fieldModels.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FieldModel field = fieldModels.get(position);

    FieldItemView fieldItemView;
    if (convertView == null) {
      fieldItemView = FieldItemView_.build(context);
    } else {
      fieldItemView = (FieldItemView) convertView;
    }

    fieldItemView.bind(field, selectedField, listener);

    return fieldItemView;
  }
}
