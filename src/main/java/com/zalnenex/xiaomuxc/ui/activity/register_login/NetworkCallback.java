package com.zalnenex.xiaomuxc.ui.activity.register_login;

import java.io.IOException;

class NetworkCallback implements com.d.a.k {
    final Register2Activity activity;

    NetworkCallback(Register2Activity context) {
        activity = context;
    }

    /**
     * Routes both outcomes back into Register2Activity: the IOException path to showFailure, the
     * other to onRegisterResponse.
     */
    @Override
    public void a(com.d.a.ao request, IOException e) {
        activity.showFailure(e.getLocalizedMessage());
    }

    @Override
    public void a(com.d.a.av response) throws IOException {
        activity.onRegisterResponse(response.g().f());
    }
}
