/*
 * Glide bitmap target that turns each loaded bitmap into a circular drawable, built with the
 * owning StudentScoreItem's resources, and shows it in that item's avatar view.
 */
package com.zalnenex.xiaomuxc.ui.widget.me;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class AvatarTarget extends BitmapImageViewTarget {

    final StudentScoreItem item;

    AvatarTarget(StudentScoreItem item, ImageView view) {
        super(view);
        this.item = item;
    }

    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(item.context.getResources(), resource);
        circularBitmapDrawable.setCircular(true);
        // The drawable goes to the item's avatar field; StudentScoreItem passes that same avatar
        // as the view, so it lands where Glide targeted.
        item.avatar.setImageDrawable(circularBitmapDrawable);
    }
}
