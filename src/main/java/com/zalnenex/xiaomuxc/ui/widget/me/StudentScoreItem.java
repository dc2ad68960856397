/*
 * Card for one student's score summary: a circular avatar loaded with Glide, name, gender and
 * subject icons, and total, average and pass-rate lines. The child views are assigned by
 * StudentScoreItem_ after inflation, and bindStudentScore reads them, so it must run after that
 * step.
 */
package com.zalnenex.xiaomuxc.ui.widget.me;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.StudentScoreModel;

public class StudentScoreItem extends LinearLayout {

    ImageView avatar;

    ImageView subjectIcon;

    ImageView genderIcon;

    TextView nameText;

    TextView totalText;

    TextView avgScoreText;

    TextView passPercentText;

    StudentScoreModel data;

    /**
     * Kept for resources and Glide; AvatarTarget also reads it.
     */
    Context context;

    public StudentScoreItem(Context context) {
        super(context);
        this.context = context;
    }

    public StudentScoreItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public StudentScoreItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private static final String TAG = StudentScoreItem.class.getSimpleName();

    public void bindStudentScore(StudentScoreModel studentScore) {
        this.data = studentScore;
        // With a null or empty photo no request is made and the avatar keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(data.photo)) {
            Glide.with(context).load(data.photo).asBitmap().centerCrop().placeholder(R.mipmap.icon_avatar_student_default)
                    .into(new AvatarTarget(this, this.avatar));
        }
        nameText.setText(data.username);
        // Only 1 and 2 choose an icon; any other value leaves the gender icon as it was.
        if (data.sex == 1) {
            genderIcon.setImageResource(R.mipmap.man);
        }
        if (data.sex == 2) {
            genderIcon.setImageResource(R.mipmap.female);
        }
        // Only types 1 and 4 have icons here; other types leave the subject icon unchanged.
        if (data.kemu_type == 1) {
            subjectIcon.setImageResource(R.mipmap.icon_k1);
        }
        if (data.kemu_type == 4) {
            subjectIcon.setImageResource(R.mipmap.icon_k4);
        }

        // Plain text replace rather than formatting: a total of 12 turns every "%d" in the label
        // into "12", and other placeholders stay as they are.
        String total = context.getString(R.string.txt_total).replace("%d", data.total + "");
        totalText.setText(total);

        // The value is appended straight after the label with no formatting of its own.
        String avg = context.getString(R.string.txt_avg_score) + data.avg_score;
        avgScoreText.setText(avg);

        String pass = context.getString(R.string.txt_pass_percent) + data.pass_percent;
        passPercentText.setText(pass);
    }
}
