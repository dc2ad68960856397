/*
 * Backs a list of schools: setSchools replaces the adapter's copy of the models, and getView binds
 * each school, with the current selection and listener, to a recycled or newly built
 * SchoolItemView.
 */
package com.zalnenex.xiaomuxc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.SchoolModel;
import com.zalnenex.xiaomuxc.ui.widget.SchoolItemListener;
import com.zalnenex.xiaomuxc.ui.widget.SchoolItemView;
import com.zalnenex.xiaomuxc.ui.widget.SchoolItemView_;

import java.util.ArrayList;
import java.util.List;

public class SchoolListAdapter extends BaseAdapter {
    private static final String TAG = SchoolListAdapter.class.getSimpleName();

    Context context;
    private List<SchoolModel> schools = new ArrayList<>();
    private SchoolItemListener listener;
    private SchoolModel selectedSchool;

    public void setSchools(List<SchoolModel> schools) {
        // A null list keeps the current schools; a non-null one, even empty, replaces them.
        if (schools != null) {
            this.schools.clear();
            this.schools.addAll(schools);
            try {
                // Any exception from the refresh is printed and dropped, and the new data stays in
                // place.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(SchoolItemListener listener) {

        this.listener = listener;

    }

    public void setSelectedSchool(SchoolModel selectedSchool) {
        // No refresh happens here; rows show the new selection only when bound again.
        this.selectedSchool = selectedSchool;
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a school's id changes when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolModel school = schools.get(position);

        SchoolItemView schoolItemView;
        if (convertView == null) {
            schoolItemView = SchoolItemView_.build(context);
        } else {
            // The unchecked cast relies on convertView being a row this adapter built.
            schoolItemView = (SchoolItemView) convertView;
        }

        schoolItemView.bind(school, selectedSchool, listener);

        return schoolItemView;
    }

}
