/*
 * Forwards every click, from any view it is set on, to editMobile on the MyInfoActivity_ given at
 * construction.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class MyInfoMobileClickListener implements View.OnClickListener {
    final MyInfoActivity_ activity;

    MyInfoMobileClickListener(MyInfoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click calls editMobile.
        activity.editMobile();
    }
}
