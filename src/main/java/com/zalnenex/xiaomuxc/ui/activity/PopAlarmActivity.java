package com.zalnenex.xiaomuxc.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.widget.Button;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.alarmdb.AlarmStore;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;
import com.zalnenex.xiaomuxc.util.AlarmScheduler;
import com.zalnenex.xiaomuxc.util.CommonUtil;

import java.util.Calendar;

/**
 * 闹钟触发提示
 * */
public class PopAlarmActivity extends BaseActivity {

	//确认按钮
    Button confirmButton;
    
	//预约时间信息
    TextView infoText;
    
	//关闭按钮
    Button closeButton;
    
	// 标题
    TextView titleText;

	// 资源id
    int resId;
	
	// 报警时间
    long time;
	
	// 报警数
    int count;

	// 声效资源引用对象
    SoundPool pool;
	// 创建sound流资源引用对象
    int streamId;
    
	/**
	 * 初始化声效
	 * */
    void initSound() {
		// 初始化声效资源引用等值
        context = this;
        // Allows up to 10 sounds at once on the system audio stream.
        pool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    }

	/**
	 * 显示报警
	 * */
	void showAlarm() {
		// time is epoch milliseconds from the "time" extra. If the extra is missing it stays 0 and
		// the epoch itself is shown.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		String info = CommonUtil.dateTimeFormat.format(cal.getTime());
		infoText.setText("学员预约时间" + info);
		// Playback starts only in the load listener, so streamId stays 0 until loading finishes.
		// The listener is set before loading, so a load that completes at once is not missed.
		//响铃
		pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				// Left and right volume 1, priority 1, count extra repeats, normal rate (1).
				streamId = pool.play(sampleId, 1, 1, 1, count, 1);
			}
		});
		// resId is 0 if the extra was missing.
		pool.load(this, resId, 1);
	}

	/**
	 * 取消响铃，退出界面
	 * */
	void dismiss() {
		pool.stop(streamId);
		finish();
	}

	/**
	 * 确认按钮
	 * */
	void acknowledge() {
		pool.stop(streamId);
		// Stored alarms up to this time are deleted and cancelled before navigating away. A stored
		// login id above 0 leads to the main screen, otherwise to login.
		AlarmStore.deleteAlarmsBefore(context, time);
		AlarmScheduler.cancel(context, time);
		if (AppSettings.getLatestLoginId(context) > 0) {
			startActivityWithFlags(MainActivity_.class, Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			startActivityWithFlags(LoginActivity_.class, Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pool.release();
	}

}
