/*
 * Receives the avatar bitmap Glide decodes for an AppointmentItemView and shows it as a circle.
 */
package com.zalnenex.xiaomuxc.ui.widget.date;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class AvatarTarget extends BitmapImageViewTarget
{
    final AppointmentItemView owner;
    
    AvatarTarget(AppointmentItemView view, ImageView imageView)
    {
        super(imageView);
        owner = view;
    }
    
    /**
     * Glide calls this with the loaded bitmap. The bitmap is wrapped in a drawable built from the
     * owner's resources and made circular, then set on the owner's avatarView, the same view
     * passed to the constructor.
     */
    @Override
    protected void setResource(Bitmap bitmap)
    {
        RoundedBitmapDrawable circularBitmapDrawable = 
                RoundedBitmapDrawableFactory.create(owner.context.getResources(), bitmap);
        circularBitmapDrawable.setCircular(true);
        owner.avatarView.setImageDrawable(circularBitmapDrawable);
    }
}
