/*
 * Row that shows one score entry: which attempt it was, when it was taken and the score. The text
 * views are set by ScoreItemView_ after inflation, so bindScore must run on an instance built
 * there.
 */
package com.zalnenex.xiaomuxc.ui.widget.me;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnenex.xiaomuxc.model.ScoreModel;

public class ScoreItemView extends LinearLayout {
    TextView timeText;

    TextView scoreText;

    TextView rankText;

    ScoreModel data;

    private Context context;

    public ScoreItemView(Context context) {
        super(context);
        this.context = context;
    }

    private static final String TAG = ScoreItemView.class.getSimpleName();

    public void bindScore(ScoreModel score) {
        this.data = score;
        // Rank 3 becomes "第3次", and a score of 85 becomes "85分" below.
        String rank = "第" + data.rank + "次";
        this.rankText.setText(rank);
        this.timeText.setText(data.ctime);
        this.scoreText.setText(data.score + "分");
    }


}
