// Stand-in for the WeChat SDK's IMediaObject (share service, not served by any registry): what a
// WXMediaMessage carries.
package com.tencent.mm.sdk.modelmsg;

public interface IMediaObject {
}
