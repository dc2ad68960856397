/*
 * Lists stored alarms on the message tab. loadAlarms drops alarms older than now and loads the
 * rest before the view exists. showAlarms then hides the back and done buttons, attaches the
 * adapter and, if any alarms remain, starts a countdown that ends at the last alarm's time.
 * refresh reloads the list later without dropping past alarms.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.alarmdb.AlarmStore;
import com.zalnenex.xiaomuxc.orm.AlarmModel;
import com.zalnenex.xiaomuxc.ui.activity.MainActivity;
import com.zalnenex.xiaomuxc.ui.adapter.AlarmListAdapter;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment {

    ListView listView;
    AlarmListAdapter adapter;

    ImageButton backButton;
    Button doneButton;
    TextView titleView;

    ArrayList<AlarmModel> alarms;

    /**
     * Redraws the list while the view exists; cancelled with the view.
     */
    MessageCountdownTimer timer;

    void loadAlarms() {
        activity = getActivity();
        AlarmStore.deleteAlarmsBefore(activity, System.currentTimeMillis());
        alarms = new ArrayList<>();
        ArrayList<AlarmModel> datas = AlarmStore.loadAlarms(activity);
        if (datas != null && datas.size() > 0) {
            alarms.addAll(datas);
        }
    }

    void showAlarms() {
        backButton.setVisibility(View.INVISIBLE);
        doneButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.title_message);
        listView.setAdapter(adapter);
        if (alarms != null && alarms.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            AlarmModel lastModel = alarms.get(alarms.size() - 1);
            long now = System.currentTimeMillis();
            // The timer runs until the last alarm in the list. For example, one due 30 minutes
            // from now gives 1,800,000 ms, about 30 one-minute ticks.
            long diff = lastModel.time - now;
            adapter.setAlarms(alarms);
            timer = new MessageCountdownTimer(this, diff, 60L * 1000L);// 每分钟更新一次
            timer.start();
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void refresh() {
        // The host must be a MainActivity for this cast. isAliasSet is set to false on every
        // refresh, even when alarms is null.
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.isAliasSet = false;
        // alarms is null until loadAlarms has run; before that, nothing is reloaded.
        if (alarms != null) {
            alarms.clear();
            ArrayList<AlarmModel> datas = AlarmStore.loadAlarms(activity);
            if (datas != null && datas.size() > 0) {
                alarms.addAll(datas);
                listView.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.GONE);
            }
            adapter.setAlarms(alarms);
        }
    }

}
