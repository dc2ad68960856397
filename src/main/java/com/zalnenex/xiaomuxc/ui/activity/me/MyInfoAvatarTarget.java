/*
 * A Glide bitmap target that crops each loaded bitmap to a circle before showing it. It builds a
 * RoundedBitmapDrawable from the bitmap and the activity's resources and sets that drawable on the
 * activity's headImage.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class MyInfoAvatarTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final MyInfoActivity activity;

    MyInfoAvatarTarget(MyInfoActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }

    // Shows the loaded avatar as a circle.
    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable drawable =  RoundedBitmapDrawableFactory.create(activity.context.getResources(), resource);
        drawable.setCircular(true);
        // The drawable is put on the activity's headImage field, not on the view passed to the
        // constructor.
        activity.headImage.setImageDrawable(drawable);
    }
}
