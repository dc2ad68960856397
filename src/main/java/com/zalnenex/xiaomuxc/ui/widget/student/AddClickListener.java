/*
 * Forwards clicks on the action button of a StudentCardInflated to its onActionClick.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.view.View;

class AddClickListener
        implements View.OnClickListener {

    final StudentCardInflated card;

    AddClickListener(StudentCardInflated card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.onActionClick();
    }

}
