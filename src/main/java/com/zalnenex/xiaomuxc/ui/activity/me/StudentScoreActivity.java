/*
 * Shows student scores as tabs. setupTabs hides the right header button, sets the title, and binds
 * a StudentScoreTabAdapter to the ViewPager and the tab indicator.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.adapter.me.StudentScoreTabAdapter;
import com.viewpagerindicator.TabPageIndicator;

public class StudentScoreActivity extends BaseActivity {
    private static final String TAG = StudentScoreActivity.class.getSimpleName();

    TextView titleView;
    ImageButton backButton;
    ViewPager viewPager;
    TabPageIndicator tabIndicator;
    Button rightButton;

    StudentScoreTabAdapter tabAdapter;

    void initData(){
        context = this;
    }

    void setupTabs(){
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.title_student_score);
        tabAdapter = new StudentScoreTabAdapter(getSupportFragmentManager(), context);
        viewPager.setAdapter(tabAdapter);
        // The indicator must be given the pager after the pager has its adapter; position 0
        // selects the first tab.
        tabIndicator.setViewPager(viewPager, 0);
    }

    void goBack(){
        finish();
    }
}
