/*
 * Final registration screen: it sets the common title, hides the header's right button, and its
 * next action returns to the login screen.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;

/*
  注册步骤3
 */
public class Register3Activity extends BaseActivity {

    TextView titleText;
    Button submitButton;
    ImageButton backButton;

    void initImagePaths() {

    }

    void refreshUi() {
        titleText.setText(R.string.register_user);
        submitButton.setVisibility(View.INVISIBLE);
    }

    void goBack() {
        onBackPressed();
    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing login screen in the task, so
     * the registration steps are removed when login is already on the stack.
     */
    void onNextClicked() {
        startActivityWithFlags(LoginActivity_.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    void emptyHook() {

    }
}
