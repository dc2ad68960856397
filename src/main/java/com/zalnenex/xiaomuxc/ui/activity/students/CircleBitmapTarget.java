/*
 * Shows a Glide-loaded bitmap as a circle: setResource wraps it in a circular
 * RoundedBitmapDrawable built with the activity's resources and places it on the activity's avatar
 * image.
 */
package com.zalnenex.xiaomuxc.ui.activity.students;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class CircleBitmapTarget extends BitmapImageViewTarget {
  StudentInfoActivity activity;

  CircleBitmapTarget(StudentInfoActivity studentInfoActivity, ImageView view) {
    super(view);
    this.activity = studentInfoActivity;
  }

  @Override protected void setResource(Bitmap bitmap) {
    RoundedBitmapDrawable drawable =
        RoundedBitmapDrawableFactory.create(activity.context.getResources(), bitmap);
    drawable.setCircular(true);
    // The drawable goes to activity.avatarImage, not to the view passed to the constructor.
    activity.avatarImage.setImageDrawable(drawable);
  }
}
