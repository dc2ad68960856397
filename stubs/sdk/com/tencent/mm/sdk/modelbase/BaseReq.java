// Stand-in for the WeChat SDK's BaseReq (share service, not served by any registry).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
