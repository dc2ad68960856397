/*
 * Handles the two buttons of the photo source dialog on the registration screen. One starts the
 * camera with the given Uri as the output location, and the other opens the image picker on
 * external images. Each then dismisses the dialog.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zalnenex.xiaomuxc.R;

class PhotoSourceClickListener implements View.OnClickListener {
    final Register2Activity activity;
    final Uri uri;

    PhotoSourceClickListener(Register2Activity context, Uri imageUri) {
        activity = context;
        uri = imageUri;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The result comes back to the activity tagged 11210. The photo is written to uri
                // rather than returned inline.
                activity.startActivityForResult(intent, 11210);
                activity.dialog.dismiss();
                break;
            case R.id.choose_form_gallery:
                Intent gallIntent = new Intent(Intent.ACTION_PICK, null);
                gallIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(gallIntent, 8790);
                activity.dialog.dismiss();
                break;
        }
    }
}
