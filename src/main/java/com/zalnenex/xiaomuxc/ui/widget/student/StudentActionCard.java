/*
 * 学员卡片的实现: shows one StudentModel with two actions. bindStudent stores the student and listener,
 * fills the views assigned by StudentActionCardInflated, and starts an asynchronous Glide load
 * that ActionAvatarTarget draws as a circle. Taps on the two buttons reach onPrimaryClick and
 * onSecondaryClick through the click listener classes. Each of these passes the stored student to
 * the StudentActionListener.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.StudentModel;

import java.util.Calendar;

/**
 * 学员展示视图 StudentModel, 两个操作按钮回调 StudentActionListener
 */
public class StudentActionCard extends LinearLayout {
    private static final String TAG = StudentActionCard.class.getSimpleName();
    /**
     * Package-private because ActionAvatarTarget reads its resources to build the circular
     * drawable.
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

    StudentModel student;

    StudentActionListener listener;

    public StudentActionCard(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * student and price_id must be non-null, and the views must be assigned, so
     * create the card with StudentActionCardInflated.create. Unmatched sex or license values leave
     * the current icon.
     */
    public void bindStudent(StudentModel student, StudentActionListener listener) {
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
                    .into(new ActionAvatarTarget(this, this.avatar));
        }
        nameView.setText(this.student.username);

        if ("C1".equals(this.student.license_type)) {
            licenseIcon.setImageResource(R.drawable.c1_icon);
        }

        fieldView.setText(this.student.field_name);

        if (!TextUtils.isEmpty(this.student.birth)) {
            // Age uses only the first four characters as a year, so the month and day of birth are
            // ignored. A string shorter than four characters, or one that is not numeric there,
            // throws.
            String year = this.student.birth.substring(0, 4);
            int intYear = Integer.parseInt(year);
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);
            String age = nowYear - intYear + "岁";
            ageView.setText(age);
        } else {
            ageView.setText("");
        }

        // The price text is shown exactly as stored, with no formatting.
        priceView.setText(this.student.enroll_price);

        // Only sex values 1 and 2 change the icon.
        if (this.student.sex == 1) {
            genderIcon.setImageResource(R.drawable.man_icon);
        }

        if (this.student.sex == 2) {
            genderIcon.setImageResource(R.drawable.woman_icon);
        }

        // price_id "1" selects the free icon and "2" selects the gonexue drawable.
        if (this.student.price_id.equals("1")) {
            priceIcon.setImageResource(R.drawable.free);
        }
        if (this.student.price_id.equals("2")) {
            priceIcon.setImageResource(R.drawable.gonexue);
        }

    }


    /**
     * Requires bindStudent to have run first, because listener is null until then.
     */
    void onPrimaryClick() {
        listener.onPrimaryAction(student);
    }

    void onSecondaryClick() {
        listener.onSecondaryAction(student);
    }
}
