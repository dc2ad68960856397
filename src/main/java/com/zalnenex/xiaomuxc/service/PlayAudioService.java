package com.zalnenex.xiaomuxc.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.IBinder;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.util.Logger;

/**
 * A started service only; it keeps one SoundPool for its lifetime.
 */
public class PlayAudioService extends Service {
    private static final String TAG = PlayAudioService.class.getSimpleName();

    SoundPool soundPool;
    int soundId;
    int loopCount;

    public PlayAudioService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logError(TAG, "oncreate");
        // Up to 10 simultaneous streams on the system audio stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logError(TAG, "onStartCommand");
        if (intent == null) {
            // A restart after the process was killed carries no sound to play.
            return START_NOT_STICKY;
        }
        soundId = intent.getIntExtra("resId", R.raw.alarm);
        // A missing extra gives 0, meaning a single play.
        loopCount = intent.getIntExtra("count", 0);

        // The listener is set before loading, so a load that completes at once is not missed.
        soundPool.setOnLoadCompleteListener(new PlayCompleteListener(this));
        // The pool's id of the loaded sample, which playSound plays.
        soundId = soundPool.load(this, soundId, 1);
        return super.onStartCommand(intent, flags, startId);
    }

    void playSound() {
        // loopCount is SoundPool's loop argument: 0 plays once, n repeats n more times, -1 loops
        // forever.
        soundPool.play(soundId, 1, 1, 1, loopCount, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logError(TAG, "onDestroy");
        soundPool.release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients must start the service instead.
        return null;
    }

}
