/*
 * Subclass of PlayAudioService that adds a static intentBuilder factory and moves playSound onto
 * the AndroidAnnotations BackgroundExecutor, so the load-complete callback only queues the
 * playback.
 */
package com.zalnenex.xiaomuxc.service;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.BackgroundExecutor.Task;

public final class PlayAudioService_ extends PlayAudioService {

    public static PlayAudioIntentBuilder intentBuilder(Context context) {
        return new PlayAudioIntentBuilder(context);
    }

    @Override
    public void playSound() {
        // plays the sound on a background thread
        BackgroundExecutor.execute(new Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    PlayAudioService_.super.playSound();
                } catch (Throwable e) {
                    // Any failure is handed to the default uncaught-exception handler, as an
                    // uncaught error on that thread would be.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
