// Stand-in for the Weibo SDK's BaseResponse (share service, not served by any registry): errCode 0
// is a completed share.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;

    public String errMsg;

    public String transaction;
}
