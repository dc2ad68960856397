/*
 * Shows one stored alarm as a row with an on/off switch. bind keeps the AlarmModel, shows its
 * 12-hour time with a morning/afternoon suffix and its date, and styles the row from is_open.
 * toggle reads the checkbox, sets is_open to 1 (on) or 2 (off), and schedules or cancels the alarm
 * by its time through AlarmScheduler. It then restyles the row and saves the model with
 * AlarmStore. bind must run before toggle or setView, because both read alarm.
 */
package com.zalnenex.xiaomuxc.ui.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.alarmdb.AlarmStore;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.util.AlarmScheduler;
import com.zalnenex.xiaomuxc.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlarmItemView extends LinearLayout {

  TextView clockText;

  TextView statusText;

  CheckBox switchBox;

  LinearLayout container;

  TextView dateText;

  TextView timeText;

  /**
   * The bound model, which toggle changes in place and then saves.
   */
  AlarmModel alarm;
  private Context context;
  private static final String TAG = AlarmItemView.class.getSimpleName();

  public AlarmItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(AlarmModel alarm) {
    this.alarm = alarm;

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(alarm.time);

    // hh is 12-hour, so 14:30 is shown as "02:30 下午". AM_PM 0 is morning.
    String amPmStr = new SimpleDateFormat("hh:mm").format(calendar.getTime());
    int amPm = calendar.get(Calendar.AM_PM);
    if (amPm == Calendar.AM) {
      amPmStr = amPmStr + " " +"上午";
    } else {
      amPmStr = amPmStr + " " +"下午";
    }

    clockText.setText(amPmStr);
    // The date part uses CommonUtil's shared formatter, while the clock part above uses its own
    // pattern.
    dateText.setText(CommonUtil.dateFormat.format(calendar.getTime()));

    setView(alarm.is_open);
  }

  void toggle() {
    // Only 1 means on. setView treats any other value, including 2, as off.
    if (switchBox.isChecked()) {
      alarm.is_open = 1;

      // Both scheduling and cancelling are keyed only by alarm.time.
      AlarmScheduler.schedule(context, alarm.time);
    } else {
      alarm.is_open = 2;

      AlarmScheduler.cancel(context, alarm.time);
    }

    // The row is restyled before the changed model is written back to the store.
    setView(alarm.is_open);
    AlarmStore.saveAlarm(context, alarm);
  }

  /**
   * Sets the checkbox, background, text colours and status line. When on is 1 these show the open
   * look and the time left; any other value shows the closed look with the text "未开启".
   */
  void setView(int on) {
    if (on == 1) {
      switchBox.setChecked(true);
      container.setBackgroundResource(R.color.bg_alarm_open);

      timeText.setTextColor(context.getResources().getColor(R.color.font_third));
      clockText.setTextColor(context.getResources().getColor(R.color.mian_white_color));
      dateText.setTextColor(context.getResources().getColor(R.color.mian_white_color));

      // The time left is in whole seconds. An alarm 90 minutes away gives 5,400,000 ms / 1000 =
      // 5400. A time already past gives a negative value.
      long duration = (alarm.time - System.currentTimeMillis()) / 1000;
      statusText.setText(CommonUtil.formatDurationCompact(duration) + "后响铃");
    } else {
      switchBox.setChecked(false);
      container.setBackgroundResource(R.color.bg_alarm_close);

      timeText.setTextColor(context.getResources().getColor(R.color.mian_gray_color));
      clockText.setTextColor(context.getResources().getColor(R.color.mian_gray_color));
      dateText.setTextColor(context.getResources().getColor(R.color.mian_gray_color));
      statusText.setText("未开启");
    }
  }

  /**
   * Replaces the status text, but only when a context was stored in the constructor.
   */
  public void setTimeStr(String timeStr){
    if(context != null){
      statusText.setText(timeStr);
    }
  }
}
