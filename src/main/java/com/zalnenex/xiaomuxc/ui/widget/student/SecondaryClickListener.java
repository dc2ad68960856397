/*
 * Forwards clicks on the secondary_action view to onSecondaryClick of the
 * StudentActionCardInflated that owns it.
 */
package com.zalnenex.xiaomuxc.ui.widget.student;

import android.view.View;

class SecondaryClickListener
        implements View.OnClickListener {

    final StudentActionCardInflated card;

    SecondaryClickListener(StudentActionCardInflated card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.onSecondaryClick();
    }

}
