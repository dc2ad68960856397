/*
 * Shows the comment list as three tabs. initViews reads the latest stored user and builds tab
 * titles from its comment count, good rate and bad rate. Each tab is backed by a
 * CommentListFragment_ built with type all, good or bad. The ViewPager holds those fragments, and
 * the TabPageIndicator draws the titles over it.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.orm.UserModel;
import com.zalnenex.xiaomuxc.prefs.AppSettings;
import com.zalnenex.xiaomuxc.ui.activity.BaseActivity;
import com.zalnenex.xiaomuxc.ui.adapter.FragmentTabAdapter;
import com.zalnenex.xiaomuxc.ui.fragment.BaseFragment;
import com.zalnenex.xiaomuxc.ui.fragment.me.CommentListFragment_;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 评论列表
 *
 */
public class CommentListActivity extends BaseActivity {

    private static final String TAG = CommentListActivity.class.getSimpleName();

    /**
     * 返回钮
     */
    ImageButton backButton;

    /**
     * 头部
     */
    TextView titleView;

    Button rightButton;

    TabPageIndicator tabIndicator;

    /**
     * viewpager
     */
    ViewPager viewPager;

    FragmentTabAdapter tabAdapter;

    void initContext() {
        context = this;
    }

    void initViews() {
        titleView.setText(R.string.title_comment_list);
        rightButton.setVisibility(View.INVISIBLE);

        /**
         * 展示评论的信息
         */
        UserModel user = AppSettings.getLatestUser(context);

        tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), context);

        // Titles and fragments share index order, so title i labels fragment i. The newline puts
        // each value above its label; a count of 12 reads 12 on one line and 评论数 below it.
        tabAdapter.setTitles(new String[] {
                user.commentNum + "\n评论数",
                user.goodCommentPercent + "\n好评率",
                user.badCommentPercent + "\n差评率",
        });


        tabAdapter.setFragments(new BaseFragment[] {
                CommentListFragment_.builder().withType("all").build(),
                CommentListFragment_.builder().withType("good").build(),
                CommentListFragment_.builder().withType("bad").build(),

        });

        viewPager.setAdapter( tabAdapter);

        // With three pages, a limit of 2 keeps every tab's fragment alive even from the first or
        // last tab, so switching tabs does not rebuild one.
        viewPager.setOffscreenPageLimit(2);
        // The adapter must already be set on the pager before the indicator binds to it. Tab 0,
        // the all-comments list, is selected first.
        tabIndicator.setViewPager(viewPager, 0);
    }

    void closeActivity() {
        finish();
    }

}
