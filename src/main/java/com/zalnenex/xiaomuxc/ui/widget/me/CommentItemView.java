/*
 * Comment row that fills its username, time, content, read-only rating and a row of tag labels
 * from a CommentModel. Its child view fields stay null until CommentItemView_ inflates the layout
 * and assigns them, so bindComment must only run on an instance made through that subclass, for
 * example via its build method.
 */
package com.zalnenex.xiaomuxc.ui.widget.me;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.R;
import com.zalnenex.xiaomuxc.model.CommentModel;
import com.zalnenex.xiaomuxc.model.CommentTagModel;

public class CommentItemView extends LinearLayout {
    TextView usernameText;

    TextView ctimeText;

    TextView contentText;

    RatingBar ratingBar;

    LinearLayout tagContainer;

    private Context context;

    public CommentItemView(Context context) {
        super(context);
        this.context = context;
    }

    private static final String TAG = CommentItemView.class.getSimpleName();

    /**
     * Can be called again on the same view; text fields are overwritten and the tag row is rebuilt
     * each time.
     */
    public void bindComment(CommentModel item) {
        usernameText.setText(item.username);
        ctimeText.setText(item.ctime);
        contentText.setText(item.content);
        ratingBar.setRating(item.score);
        // Disabled so the bar only displays the stored score and the user cannot change it.
        ratingBar.setEnabled(false);
        // Each dp size is scaled by the screen density and truncated to whole pixels; for example
        // 3dp at density 1.5 gives 4.5, stored as 4.
        int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
        int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
        int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
        int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
        int marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics());
        // A null or empty flag list takes the else branch.
        if (item.flag != null && item.flag.size() > 0) {
            tagContainer.setVisibility(VISIBLE);
            // Clears labels left from an earlier binding so a reused row does not pile up tags.
            tagContainer.removeAllViews();
            for (CommentTagModel tag : item.flag) {
                TextView textView = new TextView(context);
                textView.setText(tag.title);
                textView.setTextColor(context.getResources().getColor(R.color.color_white));
                textView.setBackgroundResource(R.color.item_tag);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every label, including the last, gets the same right margin, which spaces the
                // tags apart.
                params.setMargins(0, 0, marginRight, 0);
                textView.setLayoutParams(params);
                tagContainer.addView(textView);
            }
        } else {
            // GONE rather than INVISIBLE, so a comment without tags leaves no empty strip.
            tagContainer.setVisibility(GONE);
        }
    }

}
