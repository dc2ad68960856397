/*
 * Drives the send-code button of ForgetPwdActivity during a countdown: each tick shows the
 * remaining time, and finishing restores the get-code label and makes the button clickable again.
 */
package com.zalnenex.xiaomuxc.ui.activity.register_login;

class ForgetPwdCountdownTimer extends android.os.CountDownTimer {
    final com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity activity;

    public ForgetPwdCountdownTimer(com.zalnenex.xiaomuxc.ui.activity.register_login.ForgetPwdActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {
        activity.sendCodeButton.setText(com.zalnenex.xiaomuxc.R.string.login_get_code);
        activity.sendCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millis)
    {
        // Integer division truncates to whole seconds, so 59500 ms left shows formatDuration(59).
        activity.sendCodeButton.setText(com.zalnenex.xiaomuxc.util.CommonUtil.formatDuration(millis / 1000));
    }

}
