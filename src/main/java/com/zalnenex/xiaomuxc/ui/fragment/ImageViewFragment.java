/*
 * Shows one image with a caption taken from the fragment arguments. It can also move on to the
 * login screen, finishing the host activity and storing false for first launch.
 */
package com.zalnenex.xiaomuxc.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.register_login.LoginActivity_;

public class ImageViewFragment extends BaseFragment {
    private static final String TAG = ImageViewFragment.class.getSimpleName();

    ImageView imageView;
    TextView titleView;

    int resId;
    String title;

    void readArguments() {
        activity = getActivity();
        resId = getArguments().getInt("resID");
        title = getArguments().getString("title");
    }

    void showImage() {
        // A resId of -1 skips the image, but the title is still set.
        if (resId != -1) imageView.setImageResource(resId);
        titleView.setText(title);
    }

    void startLogin() {
        openActivity(LoginActivity_.class);
        activity.finish();
        AppSettings.setFirstLaunch(activity, false);
    }

}
