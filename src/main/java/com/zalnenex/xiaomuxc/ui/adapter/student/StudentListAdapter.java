/*
 * Adapts a list of students to StudentCard rows. setData copies a non-null list into the adapter's
 * own list and tells the attached view to refresh. getView reuses a recycled card or builds one
 * from context, then binds the student at that position together with the current click listener.
 * context has to be set before a row is first built.
 */
package com.zalnenex.xiaomuxc.ui.adapter.student;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.ui.widget.student.StudentCard;
import com.zalnenex.xiaomuxc.ui.widget.student.StudentCardInflated;
import com.zalnenex.xiaomuxc.ui.widget.student.StudentClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Students found by a search, each row with an add button.
 */
public class StudentListAdapter extends BaseAdapter {

  /**
   * Set only by StudentListAdapterFactory.
   */
  Context context;
  /**
   * Starts empty, so the list shows no rows until setData is given a list.
   */
  private List<StudentModel> students = new ArrayList<>();
  private StudentClickListener listener;

  public void setOnStudentClickListener(StudentClickListener listener) {
    this.listener = listener;
  }

  public void setData(ArrayList<StudentModel> students) {
    // A null list is ignored. Otherwise the students are copied into this adapter's own list.
    if (students != null) {
      this.students.clear();
      this.students.addAll(students);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return students.size();
  }

  @Override
  public Object getItem(int position) {
    return students.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so an id does not follow a student across setData calls.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    StudentCard card;
    if (convertView == null) {
      card = StudentCardInflated.create(context);
    } else {
      card = (StudentCard) convertView;
    }

    card.bindStudent(students.get(position), listener);
    return card;
  }
}
