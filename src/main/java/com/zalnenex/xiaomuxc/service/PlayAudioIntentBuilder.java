/*
 * Builds intents that start PlayAudioService_, adding extras through the inherited extra calls
 * before start().
 */
package com.zalnenex.xiaomuxc.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public class PlayAudioIntentBuilder extends ServiceIntentBuilder<PlayAudioIntentBuilder> {

    public PlayAudioIntentBuilder(Context context) {
        super(context, PlayAudioService_.class);
    }
}
