// Stand-in for the Weibo SDK's ImageObject (share service, not served by any registry).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    public byte[] imageData;

    /** Keeps the image as JPEG bytes; a missing bitmap leaves none. */
    public final void setImageObject(Bitmap bitmap) {
        imageData = BaseMediaObject.jpeg(bitmap);
    }
}
