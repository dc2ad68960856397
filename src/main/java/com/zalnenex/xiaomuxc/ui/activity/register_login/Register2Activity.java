/*
 * Collects a coach's registration details (name, birthday, ID address, teaching years, school,
 * field, sex and service type) and three cropped photos, then posts them as one signed multipart
 * request. Input dialogs, list screens and the photo steps each write into fields here. A photo
 * goes from the source choice into a fixed cut file through a crop, and is then decoded into its
 * view; cardStep records which of the three photos those separate results belong to. Values
 * survive recreation through the saved-state bundle, and refreshUi redraws them once views are
 * bound. submitRegistration validates, signs and sends, and onRegisterResponse moves on when
 * respCode is 0.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.http.ApiConfig;
import com.zalnenex.xiaomuxc.http.SortableKeyValue;
import com.zalnenex.xiaomuxc.http.resp.RegisterRespModel;
import com.zalnenex.xiaomuxc.model.FieldModel;
import com.zalnenex.xiaomuxc.model.SchoolModel;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.dialog.DialogUtils;
import com.zalnenex.xiaomuxc.ui.fragment.DatePickerFragment;
import com.zalnenex.xiaomuxc.ui.fragment.DatePickerFragment_;
import com.zalnenex.xiaomuxc.util.CommonUtil;
import com.zalnenex.xiaomuxc.util.Logger;
import com.zalnenex.xiaomuxc.util.NetUtils;
import com.zalnenex.xiaomuxc.util.StorageUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/*
  注册步骤2
 */
public class Register2Activity extends BaseActivity {
    private final static String TAG = RegisterActivity.class.getSimpleName();

    TextView nameText;
    TextView birthdayText;
    TextView addressText;
    TextView trainYearsText;
    TextView schoolText;
    TextView fieldText;
    TextView fieldAddressText;
    ImageView certPhotoBadge;
    ImageView certPhotoView;
    ImageView frontCardBadge;
    ImageView backCardBadge;
    ImageView backCardView;
    ImageView frontCardView;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    RadioButton serverRadio1;
    RadioButton serverRadio2;
    TextView titleText;
    Button submitButton;
    ImageButton backButton;

    String password;
    String realName;
    String birthday;
    SchoolModel schoolModel;
    FieldModel fieldModel;

    String mobile;
    String idAddress;
    String trainYears;
    /**
     * The three have flags are saved in state but the matching File fields are not, so after
     * recreation the files are rebuilt only when refreshUi reloads the cut images.
     */
    boolean haveFrontCard;
    boolean haveBackCard;
    boolean haveCert;
    Dialog dialog;
    private Uri certRawUri, certCutUri;
    private String certCutPath;

    private Uri frontRawUri, frontCutUri;
    private String frontCutPath;

    private Uri backRawUri, backCutUri;
    private String backCutPath;


    /**
     * Tells which photo the current pick or crop is for: 1 is the front card, 2 the back card and
     * 3 the certificate. It is set before the source dialog opens and read by the gallery, camera
     * and crop results, which is why it is saved under "cardidFlag".
     */
    int cardStep;
    /**
     * These File fields are set only by the load methods after a successful decode, and
     * submitRegistration reads null as "photo not provided".
     */
    File frontCardFile;
    File backCardFile;
    File certFile;


    /**
     * Each photo gets one fixed raw path and one fixed cut path under the picture directory, so
     * every retake overwrites the same files. This must run before refreshUi, because the load
     * methods read the cut URIs; it also sets context, which the dialogs and toasts use.
     */
    void initImagePaths() {
        context = this;
        certRawUri = Uri.parse("file://" + StorageUtils.getPicDir(context) + "/tcard.jpg");
        certCutPath = StorageUtils.getPicDir(context) + "/tcard_cut.jpg";
        certCutUri = Uri.parse("file://" + certCutPath);

        frontRawUri = Uri.parse("file://" + StorageUtils.getPicDir(context) + "/icard1.jpg");
        frontCutPath = StorageUtils.getPicDir(context) + "/icard1_cut.jpg";
        frontCutUri = Uri.parse("file://" + frontCutPath);

        backRawUri = Uri.parse("file://" + StorageUtils.getPicDir(context) + "/icard2.jpg");
        backCutPath = StorageUtils.getPicDir(context) + "/icard2_cut.jpg";
        backCutUri = Uri.parse("file://" + backCutPath);
    }

    /**
     * This runs after the views are bound and copies restored values back into them. All badges
     * start hidden and only a successful photo load shows one again.
     */
    void refreshUi() {
        titleText.setText(R.string.register_user);
        submitButton.setVisibility(View.INVISIBLE);
        certPhotoBadge.setVisibility(View.INVISIBLE);
        frontCardBadge.setVisibility(View.INVISIBLE);
        backCardBadge.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(realName)) {
            nameText.setText(realName);
        }
        if (!TextUtils.isEmpty(birthday)) {
            birthdayText.setText(birthday);
        }
        if (!TextUtils.isEmpty(idAddress)) {
            addressText.setText(idAddress);
        }
        if (!TextUtils.isEmpty(trainYears)) {
            trainYearsText.setText(trainYears);
        }

        if (schoolModel != null) {
            schoolText.setText(schoolModel.title);
        }

        if (fieldModel != null) {
            fieldText.setText(fieldModel.title);
            fieldAddressText.setText(fieldModel.address);
        }

        // A photo is reloaded from its cut file only when its flag says one was taken; if the load
        // fails, the badge stays hidden and the File stays null.
        if (haveFrontCard) {
            loadFrontPhoto();
        }
        if (haveBackCard) {
            loadBackPhoto();
        }
        if (haveCert) {
            loadCertPhoto();
        }
    }

    void goBack() {
        onBackPressed();
    }

    void onNextClicked() {
        submitRegistration();
    }

    void emptyHook() {

    }

    void showNameDialog() {
        DialogUtils.showInputDialog(
                context,
                "姓名",
                "请输入姓名",
                realName,
                InputType.TYPE_CLASS_TEXT,
                new NameInputListener(this));
    }

    /**
     * A stored birthday that parses replaces the fixed defaults, with the month taken from
     * Calendar.MONTH, which is zero-based. On a ParseException the defaults are kept and the
     * picker still opens.
     */
    void showBirthdayPicker() {
        int year = 1970;
        int month = 3;
        int day = 6;
        if (!TextUtils.isEmpty(this.birthday)) {
            try {
                Date date = CommonUtil.dateFormat.parse(this.birthday);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerFragment datePickerFragment =
                DatePickerFragment_.builder()
                        .setYear(year)
                        .setMonth(month)
                        .setDay(day)
                        .build();

        datePickerFragment.setOnDateSetListener(new BirthDateSetListener(this));
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }


    void showAddressDialog() {
        DialogUtils.showInputDialog(
                context,
                "地址",
                "请输入身份证地址",
                idAddress,
                InputType.TYPE_CLASS_TEXT,
                new AddressInputListener(this));
    }

    void showTrainYearsDialog() {
        DialogUtils.showInputDialog(
                context,
                "教龄",
                "请输入教龄年限",
                trainYears,
                InputType.TYPE_CLASS_NUMBER,
                new TrainYearsInputListener(this));
    }


    /**
     * The current school is passed so the list can start from it; the result comes back under
     * request code 2839, which the subclass routes to onSchoolResult.
     */
    void openSchoolList() {
        Bundle extras = new Bundle();
        extras.putSerializable("schoolModel", schoolModel);
        startActivityForResultWithExtras(SchoolListActivity_.class, extras, 2839);
    }

    /**
     * A null intent or a missing extra keeps the earlier school and leaves the text unchanged.
     */
    void onSchoolResult(int resultCode, Intent data) {
        if (data != null) {
            schoolModel = (SchoolModel) data.getSerializableExtra("schoolModel");
            if (schoolModel != null) {
                schoolText.setText(schoolModel.title);
            }
        }
    }

    /**
     * Fields are listed per school id, so a school must be chosen first; without one the user only
     * gets a toast and no screen opens.
     */
    void openFieldList() {
        if (schoolModel != null) {
            Bundle extras = new Bundle();
            extras.putInt("schoolId", schoolModel.schoolId);
            extras.putSerializable("fieldModel", fieldModel);
            startActivityForResultWithExtras(FieldListActivity_.class, extras, 29900);
        } else {
            Toast.makeText(context, "请先选择驾校", Toast.LENGTH_SHORT).show();
        }

    }

    void onFieldResult(int resultCode, Intent data) {
        if (data != null) {
            fieldModel = (FieldModel) data.getSerializableExtra("fieldModel");
            if (fieldModel != null) {
                fieldText.setText(fieldModel.title);
                fieldAddressText.setText(fieldModel.address);
            }
        }
    }

    /**
     * Each take method records its step before opening the chooser, because the results that
     * follow carry no sign of which photo they are for.
     */
    void takeCertPhoto() {
        cardStep = 3;
        showPhotoChoice(certRawUri, certCutUri);
    }

    void takeFrontPhoto() {
        cardStep = 1;
        showPhotoChoice(frontRawUri, frontCutUri);
    }

    void takeBackPhoto() {
        cardStep = 2;
        showPhotoChoice(backRawUri, backCutUri);
    }

    /**
     * These keys must match the ones the subclass reads in restoreSavedState. Cut paths and File
     * fields are not saved; they come back from initImagePaths and the have flags.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("cardidFlag", cardStep);
        outState.putString("name", realName);
        outState.putString("birthday", birthday);
        outState.putString("address", idAddress);
        outState.putString("tyears", trainYears);
        outState.putSerializable("schoolModel", schoolModel);
        outState.putSerializable("fieldModel", fieldModel);
        outState.putBoolean("have1", haveFrontCard);
        outState.putBoolean("have2", haveBackCard);
        outState.putBoolean("have3", haveCert);
        super.onSaveInstanceState(outState);
    }

    /**
     * The dialog is kept in the dialog field; the crop target is chosen later from cardStep, not
     * from this call.
     */
    void showPhotoChoice(Uri rawUri, Uri cutUri) {
        dialog = DialogUtils.showCustomDialog(context, new PhotoSourceClickListener(this, rawUri));
    }


    /**
     * The picked image is cropped into the cut file of the current step. Any exception, including
     * one thrown when data is null, ends in the crop-failed toast.
     */
    void onGalleryResult(int resultCode, Intent data) {
        try {
            if (cardStep == 1) {
                cropImage(data.getData(), frontCutUri);
            } else if (cardStep == 2) {
                cropImage(data.getData(), backCutUri);
            } else if (cardStep == 3) {
                cropImage(data.getData(), certCutUri);
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_LONG).show();
        }
    }

    void onCameraResult(int resultCode, Intent data) {
        // A cancelled camera leaves no new photo to crop.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The crop reads the fixed raw file of the current step instead of anything in the
        // returned intent.
        try {
            if (cardStep == 1) {
                cropImage(frontRawUri, frontCutUri);
            } else if (cardStep == 2) {
                cropImage(backRawUri, backCutUri);
            } else if (cardStep == 3) {
                cropImage(certRawUri, certCutUri);
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.crop_failed, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * This asks the system crop activity for a 4:3 crop scaled to 320x240 and saved as a JPEG at
     * cutUri. Because return-data is false, the image is read back from that file rather than from
     * the result intent. The result comes back under code 12321, which the subclass routes to
     * onCropResult.
     */
    public void cropImage(Uri rawUri, Uri cutUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(rawUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 4);
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 240);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cutUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 12321);
    }


    /**
     * On success the cut file of the current step is decoded; a step outside 1 to 3 does nothing.
     */
    void onCropResult(int resultCode, Intent data) {
        // A cancelled crop may leave an earlier cut file, which is not taken.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (cardStep == 1) {
            loadFrontPhoto();
        } else if (cardStep == 2) {
            loadBackPhoto();
        } else if (cardStep == 3) {
            loadCertPhoto();
        }
    }

    /**
     * The cut file is decoded first; only a non-null bitmap sets haveCert, certFile, the image and
     * the badge. A missing or unreadable file throws into the catch and leaves all of them as they
     * were.
     */
    void loadCertPhoto() {
        try {
            Bitmap cutBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), certCutUri);
            if (cutBitmap != null) {
                haveCert = true;
                certFile = new File(certCutPath);
                certPhotoView.setImageBitmap(cutBitmap);
                certPhotoBadge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same decode-then-set order as loadCertPhoto, using the front paths and
     * haveFrontCard.
     */
    void loadFrontPhoto() {
        try {
            Bitmap cutBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), frontCutUri);
            if (cutBitmap != null) {
                haveFrontCard = true;
                frontCardFile = new File(frontCutPath);
                frontCardView.setImageBitmap(cutBitmap);
                frontCardBadge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same decode-then-set order as loadCertPhoto, using the back paths and
     * haveBackCard.
     */
    void loadBackPhoto() {
        try {
            Bitmap cutBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), backCutUri);
            if (cutBitmap != null) {
                haveBackCard = true;
                backCardFile = new File(backCutPath);
                backCardView.setImageBitmap(cutBitmap);
                backCardBadge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a null or empty string this shows tips and returns false; chained with ||, the first
     * failure stops the remaining checks.
     */
    boolean checkNotEmpty(String string, String tips) {
        if (TextUtils.isEmpty(string)) {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    void submitRegistration() {
        // Checks run in order and stop at the first miss, so only one toast appears. School and
        // field are checked through text: a null model gives "" and fails, while any model passes
        // because even an id of 0 gives "0".
        if (!checkNotEmpty(mobile, "手机号不能为空")
                || !checkNotEmpty(password, "密码不能为空")
                || !checkNotEmpty(realName, "真实姓名不能为空")
                || !checkNotEmpty(birthday, "生日不能为空")
                || !checkNotEmpty(idAddress, "身份证地址不能为空")
                || !checkNotEmpty(trainYears, "教龄不能为空")
                || !checkNotEmpty(schoolModel == null ? "" : schoolModel.schoolId + "", "所属驾校不能为空")
                || !checkNotEmpty(fieldModel == null ? "" : fieldModel.fieldId + "", "场地不能为空")) {
            return;
        }

        // The photo files are checked only after all the text values pass.
        if (frontCardFile == null) {
            Toast.makeText(context, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
            return;
        }

        if (backCardFile == null) {
            Toast.makeText(context, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
            return;
        }

        if (certFile == null) {
            Toast.makeText(context, "请上传教练证照片", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sex is 0 when neither radio is checked, 1 for male and 2 for female; the female check
        // comes last, so it wins if both are set.
        int sex = 0;
        if (maleRadio.isChecked()) {
            sex = 1;
        }

        if (femaleRadio.isChecked()) {
            sex = 2;
        }

        // The service type is C1 unless the second radio is checked.
        String serverType1 = "C1";
        if (serverRadio1.isChecked()) {
            serverType1 = "C1";
        }

        if (serverRadio2.isChecked()) {
            serverType1 = "C2";
        }

        // hashed into a local so a repeated submit does not hash the password again
        String passwordMd5 = CommonUtil.encodeString(password);
        // A new random nonce is drawn on each submit, so repeated submits sign different parameter
        // sets.
        String nonceStr = CommonUtil.generateRandomCode();

        List<SortableKeyValue> paramEntries = new LinkedList<>();
        paramEntries.add(new SortableKeyValue("mobile", mobile));
        paramEntries.add(new SortableKeyValue("passwd", passwordMd5));
        paramEntries.add(new SortableKeyValue("realname", realName));
        paramEntries.add(new SortableKeyValue("sex", sex + ""));
        // Slashes in the birthday become dashes before sending; for example, 1990/05/01 is sent as
        // 1990-05-01.
        paramEntries.add(new SortableKeyValue("birth", birthday.replace('/', '-')));
        paramEntries.add(new SortableKeyValue("IDAddress", idAddress));
        paramEntries.add(new SortableKeyValue("serverType", serverType1));
        paramEntries.add(new SortableKeyValue("trainerYear", trainYears));
        paramEntries.add(new SortableKeyValue("schoolId", schoolModel.schoolId + ""));
        paramEntries.add(new SortableKeyValue("fieldId", fieldModel.fieldId + ""));
        paramEntries.add(new SortableKeyValue("nonce_str", nonceStr));

        // The sign covers exactly the entries added above, keyed with ApiConfig.signKey. It is
        // appended afterwards so it is not part of its own input, and any entry added to
        // paramEntries after this line is not covered by it.
        String sign = NetUtils.buildSign(paramEntries, ApiConfig.signKey);
        paramEntries.add(new SortableKeyValue("sign", sign));


        // The text parameters, sign included, become form parts first; then the three cut JPEG
        // files are attached as correct, opposite and photo.
        MultipartBuilder multipartBuilder = NetUtils.buildMultipartBody(paramEntries);
        MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
        multipartBuilder.addFormDataPart("correct", "f1.jpg", RequestBody.create(MEDIA_TYPE_JPEG, frontCardFile));
        multipartBuilder.addFormDataPart("opposite", "f2.jpg", RequestBody.create(MEDIA_TYPE_JPEG, backCardFile));
        multipartBuilder.addFormDataPart("photo", "f3.jpg", RequestBody.create(MEDIA_TYPE_JPEG, certFile));

        RequestBody requestBody = multipartBuilder.build();
        Request request = new Request.Builder()
                .url(ApiConfig.registerUrl)
                .post(requestBody)
                .build();
        executeRequest(request, new Register2Callback(this), true, getString(R.string.text_submit));
    }

    /**
     * Loading is hidden before parsing, so every branch ends it. A response that fails to parse
     * shows the parse-error toast, respCode 0 opens Register3Activity_, and any other code shows
     * the server's respInfo.
     */
    void onRegisterResponse(String response) {
        Logger.logError(TAG, " response:" + response);
        hideLoading();
        RegisterRespModel respModel = NetUtils.fromJson(response, RegisterRespModel.class);
        if (respModel == null) {
            Toast.makeText(context, R.string.error_parse_response, Toast.LENGTH_SHORT).show();
        } else {
            if (respModel.respCode == 0) {
                // 注册成功
                navigateTo(Register3Activity_.class);
            } else {
                Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
