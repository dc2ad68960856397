/*
 * Glide target that shows a loaded bitmap as a circle: setResource wraps it in a
 * RoundedBitmapDrawable built from the activity's resources and marks it circular.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class MeAvatarTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {

   final MeFragment fragment;

   MeAvatarTarget(MeFragment fragment, ImageView view) {
      super(view);
      this.fragment = fragment;
   }

   @Override
   protected void setResource(Bitmap bitmap) {
      RoundedBitmapDrawable circularDrawable = RoundedBitmapDrawableFactory.create(fragment.activity.getResources(), bitmap);
      circularDrawable.setCircular(true);
      // The drawable is set on fragment.avatarView directly rather than through the target's own
      // view field.
      fragment.avatarView.setImageDrawable(circularDrawable);
   }
}
