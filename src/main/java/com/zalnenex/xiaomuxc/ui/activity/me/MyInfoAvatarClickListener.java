/*
 * Handles the avatar chooser dialog. One button launches the camera, which writes its image to the
 * activity's photoUri. The other opens the gallery picker. Each button starts an activity for a
 * result and then dismisses the dialog.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import com.zalnenex.xiaomuxc.R;

class MyInfoAvatarClickListener implements View.OnClickListener {
    final MyInfoActivity activity;

    MyInfoAvatarClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click from any view other than these two ids does nothing and leaves the dialog open.
        switch (v.getId()) {
            case R.id.take_photo:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
                // Request codes 1430 (camera) and 8790 (gallery) let the activity's result handler
                // tell the two sources apart.
                activity.startActivityForResult(intent, 1430);
                activity.dialog.dismiss();
                break;
            case R.id.choose_form_gallery:
                Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                activity.startActivityForResult(intent2, 8790);
                activity.dialog.dismiss();
                break;
        }
    }
}
