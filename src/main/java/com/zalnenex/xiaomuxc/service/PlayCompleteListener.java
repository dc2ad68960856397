/*
 * When the pool finishes loading a sample, asks the service to play its stored soundId; the
 * callback's sampleId and status are not used.
 */
package com.zalnenex.xiaomuxc.service;

import android.media.SoundPool;

class PlayCompleteListener implements SoundPool.OnLoadCompleteListener {
    final PlayAudioService service;

    PlayCompleteListener(PlayAudioService service) {
        this.service = service;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        service.playSound();
    }
}
