/*
 * Blocking image fetch over the shared HttpManager client, decoded by BitmapFactory, with failures
 * turned into null.
 */
package com.zalnenex.xiaomuxc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.ResponseBody;
import com.zalnenex.xiaomuxc.http.HttpManager;

import java.io.IOException;

public class ImageUtils {

    /**
     * Downloads and decodes an image; blocks, so it is called off the main thread. Null when the
     * image can't be had.
     */
    public static Bitmap loadBitmap(String url) {
        try {
            // The HTTP status is not checked: any body, an error page too, reaches the decoder,
            // which gives null for data it cannot decode.
            ResponseBody body = HttpManager.client.newCall(new Request.Builder().url(url).build()).execute().body();
            try {
                return BitmapFactory.decodeStream(body.byteStream());
            } finally {
                // Closing in finally frees the connection even when decoding throws.
                body.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            Logger.logError("ImageUtils", e.getMessage());
            return null;
        }
    }
}
