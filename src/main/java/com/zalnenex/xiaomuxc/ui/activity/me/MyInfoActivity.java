/*
 * Shows and edits the profile of the user passed in the "user" intent extra. showUserInfo fills
 * the views, and the input dialogs change mobile and signature on the in-memory user. The photo
 * dialog starts a gallery pick or a camera shot, and either image is cropped to a square file.
 * saveInfo then uploads the fields and any cropped photo as a signed multipart POST. On success,
 * handleUpdateResponse stores the returned photo URL, saves the user locally and finishes with a
 * "changed" result; nothing is persisted before the server accepts the update.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.UserInfoUpdateRespModel;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.dialog.DialogUtils;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.zalnenex.xiaomuxc.util.StorageUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的资料
 */
public class MyInfoActivity extends BaseActivity {

    private static final String TAG = MyInfoActivity.class.getSimpleName();

    ImageButton backButton;

    TextView titleView;

    /**
     * 头像
     */
    ImageView headImage;

    /**
     * 姓名
     */
    TextView nameView;

    /**
     * 账号
     */
    TextView accountView;

    /**
     * 年龄
     */
    TextView ageView;

    /**
     * 性别
     */
    TextView sexView;

    /**
     * 电话
     */
    TextView mobileView;

    /**
     * 签名
     */
    TextView autographView;

    /**
     * 状态
     */
    TextView statusView;

    /**
     * 用户对象
     */
    UserModel user;

    /**
     * 头像
     */
    File headFile;

    /**
     * 图片来源对话框
     */
    Dialog dialog;

    /**
     * 头像uri
     */
    Uri photoUri;

    /**
     * 头像的uri
     */
    private Uri cropUri;

    /**
     * 头像路径
     */
    private String headCutPath;

    void initData() {
        context = this;

        // user may be null if the extra is absent. In that case showUserInfo sets only the title,
        // and the edit and save actions return early.
        user = (UserModel) getIntent().getSerializableExtra("user");

        // photoUri is where the camera writes its full-size photo. cropUri points at headCutPath,
        // so the crop output and the file uploaded later are the same file.
        photoUri = Uri.parse("file://" + StorageUtils.getPicDir(context) + "/head.jpg");

        headCutPath = StorageUtils.getPicDir(context) + "/head_cut.jpg";
        cropUri = Uri.parse("file://" + headCutPath);
    }


    void showUserInfo() {
        titleView.setText(R.string.title_my_info);

        if (user != null) {
            nameView.setText(user.realname);
            mobileView.setText(user.mobile);

            // Only 1 shows male; 0 or any other value shows female.
            sexView.setText(user.sex == 1 ? R.string.sex_male : R.string.sex_female);

            //用户的账号
            accountView.setText(user.account);

            // Status 0 and 1 map to verifying and verified; any other value leaves the status view
            // as laid out.
            if(user.status == 0){
                statusView.setText(R.string.status_verifying);
            }
            if(user.status == 1){
                statusView.setText(R.string.status_verified);
            }

            if (user.autograph != null) {
                autographView.setText(user.autograph);
            }

            if (!TextUtils.isEmpty(user.photo)) {

                // Loaded through MyInfoAvatarTarget so the bitmap is drawn as a circle.
                Glide.with(this).load(user.photo)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_avatar_default)
                        .into(new MyInfoAvatarTarget(this, headImage));
            }

            // Age is the current year minus the first four characters of birth, ignoring month and
            // day. A birth year 30 below the current year shows 30岁 even before this year's
            // birthday.
            int cyear = Integer.parseInt(user.birth.substring(0, 4));
            Calendar calendar = Calendar.getInstance();
            int age = calendar.get(Calendar.YEAR);
            ageView.setText((age-cyear) + "岁");
        }
    }

    void closeActivity() {
        finish();
    }

    void saveInfo() {
        // Without a user there is nothing to edit or save.
        if (user == null) {
            return;
        }
        uploadInfo();
    }

    void showPhotoDialog() {
        // The dialog is kept in a field so the avatar listener can dismiss it after starting the
        // gallery or camera.
        dialog = DialogUtils.showCustomDialog(context, new MyInfoAvatarClickListener(this));
    }

    void editMobile() {
        if (user == null) {
            return;
        }
        // A confirmed mobile number only updates the view and the in-memory user; it reaches the
        // server on the next save.
        DialogUtils.showInputDialog(context,
                getString(R.string.edit_mobile),
                getString(R.string.edit_mobile),
                user.mobile, 3,
                new MyInfoMobileCallback(this));
    }

    void editAutograph() {
        if (user == null) {
            return;
        }
        DialogUtils.showInputDialog(context,
                getString(R.string.edit_autograph),
                getString(R.string.edit_autograph),
                user.autograph, 1,
                new MyInfoAutographCallback(this));
    }

    void onGalleryResult(int resultCode, Intent data) {
        try {
            // Any exception from reading data or starting the crop shows the crop-failed toast
            // instead.
            cropImage(data.getData(), cropUri);
        } catch (Exception e) {
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_LONG).show();
        }
    }

    void onCameraResult(int resultCode, Intent data) {
        // A cancelled camera leaves no new photo to crop.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            cropImage(photoUri, cropUri);
        } catch (Exception e) {
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 裁切照片
     *
     * @param uri 待裁切的图片uri
     * @param destUri 是裁切后的图片uri
     */
    public void cropImage(final Uri uri, final Uri destUri) {
        // The extras request a 1:1 crop scaled to 150 by 150 pixels and written as JPEG to
        // destUri. With return-data false, no bitmap comes back in the result intent, so
        // onCropResult reads the image from cropUri. The result returns under request code 12342.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true); // no face detection
        this.startActivityForResult(intent, 12342);
    }

    void onCropResult(int resultCode, Intent data) {
        // A cancelled crop may leave an earlier cut file, which is not taken.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap tempBitmap = null;
        try {
            // The crop is read back from the file at cropUri, not from the result intent.
            tempBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), cropUri);

            if (tempBitmap != null) {
                // headFile is set only after a readable bitmap, so uploadInfo attaches a photo
                // only once a crop has succeeded.
                headFile = new File(headCutPath);

                // Clearing first cancels any Glide load still aimed at headImage, so a late load
                // cannot replace the new crop.
                Glide.clear(headImage);

                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), tempBitmap);
                roundedBitmapDrawable.setCircular(true);
                headImage.setImageDrawable(roundedBitmapDrawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void uploadInfo() {
        String nonce = CommonUtil.generateRandomCode();

        List<SortableKeyValue> params = new LinkedList<SortableKeyValue>();

        // An empty signature is left out entirely, while mobile is always sent, as an empty string
        // when unset.
        if (!TextUtils.isEmpty(user.autograph)) {
            params.add(new SortableKeyValue("autograph", user.autograph ));
        }

        params.add(new SortableKeyValue("mobile", TextUtils.isEmpty(user.mobile) ? "" : user.mobile ));

        params.add(new SortableKeyValue("nonce_str", nonce));
        params.add(new SortableKeyValue("tid", user.id + ""));

        // The sign covers only the params listed so far. The photo part added to the multipart
        // body afterwards is outside the signed list.
        String sign = NetUtils.buildSign(params, ApiConfig.signKey);
        params.add(new SortableKeyValue("sign", sign));

        MultipartBuilder builder = NetUtils.buildMultipartBody(params);

        if (headFile != null) {
            builder.addFormDataPart("photo", "temphead.jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), headFile));
        }

        Request request = new Request.Builder()
                .url(ApiConfig.updateTrainerInfoUrl)
                .post(builder.build())
                .build();
        executeRequest(request, new MyInfoHttpCallback(this), true, getString(R.string.text_submit));

    }

    /**
     * 处理修改资料返回值
     *
     * @param response 返回的信息
     */
    void handleUpdateResponse(String response) {
        Logger.logDebug(TAG, response);
        hideLoading();

        UserInfoUpdateRespModel resp = NetUtils.fromJson(response, UserInfoUpdateRespModel.class);
        if (resp == null) {
            Toast.makeText(context, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
            return;
        }

        if (resp.respCode == 0) {
            Toast.makeText(context, resp.respInfo, Toast.LENGTH_SHORT).show();
            // The server's photo URL replaces the local one before the whole user, including the
            // edited mobile and signature, is saved. The caller then receives RESULT_OK with
            // changed set to true.
            user.photo = resp.photo;
            AppSettings.getDatabase(context).save(user);

            Intent data = new Intent();
            data.putExtra("changed", true);
            setResult(RESULT_OK, data);
            finish();
        } else {
            // On failure the screen stays open and the edits remain in memory, so saving can be
            // tried again.
            Toast.makeText(context, resp.respInfo, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 设置头像回调
     */
    class AvatarClickListener
    {

        /**
         * The dialog's OK button picks an image from the gallery with request 1, while Cancel,
         * below, takes a camera photo into photoUri with request 2.
         */
        public void onOkClick() {
            Intent albumIntent = new Intent(Intent.ACTION_PICK);
            albumIntent.setType("image/*");
            startActivityForResult(albumIntent, 1);

            dismissDialog();
        }

        public void onCancelClick() {
            try {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(cameraIntent, 2);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // finally dismisses the dialog even when the camera intent fails to start.
                dismissDialog();
            }
        }

        private void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * 手机修改回调
     */
    class MobileCallback {


        public void onConfirm(String input) {
            mobileView.setText(input);
            user.mobile = input;
        }

    }

    /**
     * 个性签名修改回调
     */
    class AutographCallback {

        /**
         * The new signature is kept only in memory until the next successful upload.
         */
        public void onConfirm(String input) {
            autographView.setText(input);
            user.autograph = input;
        }

    }

    /**
     * 头像
     */
    class AvatarTarget extends BitmapImageViewTarget
    {

        public AvatarTarget(ImageView imageView) {
            super(imageView);
        }

        /**
         * Wraps the loaded bitmap in a circular drawable so the avatar is drawn as a circle.
         */
        @Override
        protected void setResource(Bitmap resource) {
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
            roundedBitmapDrawable.setCircular(true);
            getView().setImageDrawable(roundedBitmapDrawable);
        }
    }

}
