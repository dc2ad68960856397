/*
 * Glide target that shows a loaded avatar bitmap as a circular drawable in the avatar view of a
 * StudentActionCard.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

class ActionAvatarTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    final StudentActionCard card;

    ActionAvatarTarget(StudentActionCard card, ImageView imageView) {
        super(imageView);
        this.card = card;
    }

    @Override
    protected void setResource(Bitmap photo) {
        // Uses the card's context resources so the bitmap is scaled for the screen density.
        RoundedBitmapDrawable rBitmap = RoundedBitmapDrawableFactory.create(card.context.getResources(), photo);
        rBitmap.setCircular(true);
        card.avatar.setImageDrawable(rBitmap);
    }
}
