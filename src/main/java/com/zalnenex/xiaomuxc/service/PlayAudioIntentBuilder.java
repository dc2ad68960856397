package com.zalnenex.xiaomuxc.service;

import android.content.Context;

import org.androidannotations.api.a.d;

public class PlayAudioIntentBuilder extends d<PlayAudioIntentBuilder> {

    public PlayAudioIntentBuilder(Context context) {
        // Always targets PlayAudioService_, not the base service.
        super(context, PlayAudioService_.class);
    }
}
