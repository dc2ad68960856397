/*
 * 学员卡片: shows a StudentModel with one add button. bindStudent fills the views assigned by
 * StudentCardInflated and sets the button from isAdd. A tap goes through AddClickListener to
 * onActionClick, which sends the stored student to the StudentClickListener. The avatar loads
 * asynchronously into AvatarTarget, which draws it as a circle.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.StudentModel;

import java.util.Calendar;

public class StudentCard extends LinearLayout {
    private static final String TAG = StudentCard.class.getSimpleName();
    /**
     * Package-private because AvatarTarget reads its resources to build the circular drawable.
     */
    Context context;

    TextView nameView;
    TextView ageView;
    TextView priceView;
    TextView fieldView;
    ImageView avatar;
    ImageView genderIcon;
    ImageView priceIcon;
    ImageView licenseIcon;
    Button actionButton;

    StudentModel student;

    StudentClickListener listener;
    public StudentCard(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * student and price_id must be non-null, and the view fields must be assigned,
     * so create the card with StudentCardInflated.create. Icons change only for matching values;
     * other values leave the current image.
     */
    public void bindStudent(StudentModel student, StudentClickListener listener) {
        this.student = student;
        this.listener = listener;
        // With an empty photo no request is made, and the avatar keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(this.student.photo)) {
            Glide.with(context)
                    .load(this.student.photo)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.logo)
                    .into(new AvatarTarget(this, this.avatar));
        }
        nameView.setText(this.student.username);

        if ("C1".equals(this.student.license_type)) {
            licenseIcon.setImageResource(R.drawable.c1_icon);
        }

        fieldView.setText(this.student.field_name);
        // Age is the current year minus the first four characters of birth, so the month and day
        // are ignored. A value that is too short or not numeric throws.
        if (!TextUtils.isEmpty(this.student.birth)) {
            String year = this.student.birth.substring(0, 4);
            int intYear = Integer.parseInt(year);
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);
            String age = nowYear - intYear + "岁";
            ageView.setText(age);
        } else {
            ageView.setText("");
        }
        priceView.setText(this.student.enroll_price);

        if (this.student.sex == 1) {
            genderIcon.setImageResource(R.drawable.man_icon);
        }

        if (this.student.sex == 2) {
            genderIcon.setImageResource(R.drawable.woman_icon);
        }

        // Only "1" (free) and "2" (gonexue) change the price icon.
        if (this.student.price_id.equals("1")) {
            priceIcon.setImageResource(R.drawable.free);
        }
        if (this.student.price_id.equals("2")) {
            priceIcon.setImageResource(R.drawable.gonexue);
        }

        // An added student gets grey "added" text and a disabled button, so onActionClick cannot
        // be triggered from it. Otherwise the button is blue and enabled.
        if (this.student.isAdd) {
            actionButton.setText(R.string.added);
            actionButton.setTextColor(context.getResources().getColor(R.color.grey));
            actionButton.setEnabled(false);
        } else {
            actionButton.setText(R.string.add);
            actionButton.setTextColor(context.getResources().getColor(R.color.style_blue));
            actionButton.setEnabled(true);
        }
    }

    /**
     * Requires bindStudent to have run first, because listener is null until then.
     */
    void onActionClick() {
        listener.onStudentAction(student);
    }
}
