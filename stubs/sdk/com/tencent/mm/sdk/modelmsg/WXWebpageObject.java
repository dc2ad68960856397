// Stand-in for the WeChat SDK's WXWebpageObject (share service, not served by any registry).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements IMediaObject {

    public String webpageUrl;
}
