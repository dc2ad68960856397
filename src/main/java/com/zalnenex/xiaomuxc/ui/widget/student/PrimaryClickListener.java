/*
 * Forwards clicks on the primary_action view to onPrimaryClick of the StudentActionCardInflated
 * that owns it.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.view.View;

class PrimaryClickListener
        implements View.OnClickListener {

    final StudentActionCardInflated card;

    PrimaryClickListener(StudentActionCardInflated card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.onPrimaryClick();
    }

}
