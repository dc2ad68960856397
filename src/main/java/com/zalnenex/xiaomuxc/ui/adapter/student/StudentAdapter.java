/*
 * ListView adapter over a private copy of StudentModel records: setStudents replaces the copy and
 * notifies the list, and getView builds or reuses a StudentActionCard and binds it to the student
 * at that position together with the shared action listener. The listener is read only at bind
 * time, so one set after rows exist reaches only rows bound afterward.
 */
package com.zalnenex.xiaomuxc.ui.adapter.student;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalnenex.xiaomuxc.model.StudentModel;
import com.zalnenex.xiaomuxc.ui.widget.student.StudentActionCard;
import com.zalnenex.xiaomuxc.ui.widget.student.StudentActionCardInflated;
import com.zalnenex.xiaomuxc.ui.widget.student.StudentActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The coach's students, each row with a call and a delete action.
 */
public class StudentAdapter extends BaseAdapter {

  /**
   * Set only by StudentAdapter_.
   */
  Context context;
  private List<StudentModel> students = new ArrayList<>();
  /**
   * Null until setActionListener is called, and passed to bindStudent as null until then.
   */
  private StudentActionListener listener;

  public void setActionListener(StudentActionListener listener) {
    this.listener = listener;
  }

  public void setStudents(ArrayList<StudentModel> students) {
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
    // The id is just the position, so an id names a different student after setStudents changes
    // the list.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    StudentActionCard card;
    if (convertView == null) {
      // context must already be set in the field above, or the card is created with a null
      // context.
      card = StudentActionCardInflated.create(context);
    } else {
      // A recycled row is cast without a check, so convertView must be a card this adapter built;
      // bindStudent must then overwrite everything the previous student set.
      card = (StudentActionCard) convertView;
    }

    card.bindStudent(students.get(position), listener);
    return card;
  }
}
