package com.zalnenex.xiaomuxc.ui.activity.me;

import java.io.IOException;

class MyInfoHttpCallback implements com.d.a.k {
    final MyInfoActivity activity;

    MyInfoHttpCallback(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.d.a.ao request, IOException e) {
        // On failure, the localized exception message is shown.
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        // The success result goes to handleUpdateResponse.
        activity.handleUpdateResponse(response.g().f());
    }
}
