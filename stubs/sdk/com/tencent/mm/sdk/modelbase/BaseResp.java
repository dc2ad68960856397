// Stand-in for the WeChat SDK's BaseResp (share service, not served by any registry): the answer
// WeChat hands back to the app's WXEntryActivity.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    /**
     * Only three codes are defined here, while the SDK's ErrCode also has ERR_COMM,
     * ERR_SENT_FAILED and ERR_UNSUPPORT.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;

    public String errStr;

    public String transaction;
}
