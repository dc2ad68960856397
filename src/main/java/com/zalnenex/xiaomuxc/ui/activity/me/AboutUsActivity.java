/*
 * Shows the about-us screen. initViews hides the unused right header button, sets the title and
 * shows the installed version name with a V in front, and dialHotline opens the dialer with a
 * fixed number.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.util.AppInfoUtils;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity
{

    TextView titleView;

    ImageButton backButton;

    TextView versionView;

    Button callButton;

    void initContext() {
        context = this;
    }

    void initViews() {
        callButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.title_about_us);

        versionView.setText("V" + AppInfoUtils.getVersionName(context));
    }

    void closeActivity() {
        finish();
    }

    void dialHotline() {
        // ACTION_DIAL only fills the number into the dialer, and the user still places the call,
        // so no call permission is needed.
        Intent call = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:4000000000"));
        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(call);
    }

}
