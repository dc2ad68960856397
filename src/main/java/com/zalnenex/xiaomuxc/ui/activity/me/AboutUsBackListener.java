/*
 * Click listener that closes the AboutUsActivity_ it was given, through that activity's
 * closeActivity, when the attached view is tapped.
 */
package com.zalnenex.xiaomuxc.ui.activity.me;

import android.view.View;

class AboutUsBackListener
    implements View.OnClickListener
{

    final AboutUsActivity_ activity;

    AboutUsBackListener(AboutUsActivity_ aboutusactivity_)
    {
        activity = aboutusactivity_;
    }

    @Override
    public void onClick(View view)
    {
        activity.closeActivity();
    }
}
