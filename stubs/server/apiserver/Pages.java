// Stand-in for the app's backend, which can't be had: the plain HTML pages of the API server
// stand-in (/page/<name>). The rules page and the ad page hold a link to another page of the
// server, a tel: link and a native://share link, the three kinds the app's web screen handles.
package apiserver;

import apiserver.ApiServer.Req;

import java.util.Set;

/**
 * Builds the HTML for /page/<name> with the title repeated as a heading, and answers the splash-ad
 * page for any name but the three fixed ones, falling back to the seeded ad when the ad is off.
 */
final class Pages {

    static boolean has(String name) {
        return Set.of("registerRule", "appointRule", "chat", "ad").contains(name);
    }

    static String html(String name, Req r, Store store) {
        String links = "<p><a href=\"" + r.base + "page/registerRule\">用户注册服务协议</a></p>"
                + "<p><a href=\"tel:4000000000\">客服电话 400-000-0000</a></p>"
                + "<p><a href=\"native://share\">分享给好友</a></p>";
        switch (name) {
            case "registerRule":
                return page("用户注册服务协议", "<p>一、教练注册需提供真实姓名、身份证照片和教练证照片，审核通过后方可接受预约。</p>"
                        + "<p>二、教练应按时上课，不得无故取消学员预约。</p>"
                        + "<p>三、平台保护用户个人信息，不向第三方提供。</p>");
            case "appointRule":
                return page("预约规则", "<p>1. 教练每天可开放次日起7天内的时段，学员预约后该时段锁定。</p>"
                        + "<p>2. 学员迟到或缺课，教练可屏蔽其2日预约权限。</p>"
                        + "<p>3. 上课前15分钟提醒教练。</p>" + links);
            case "chat":
                return page("在线客服", "<p>您好，请问有什么可以帮您？</p>");
            default:
                Store.Ad ad;
                synchronized (store) {
                    ad = store.ad != null ? store.ad : store.seedAd;
                }
                return page(ad.title, "<p><img src=\"" + r.abs(ad.thumb) + "\" width=\"180\"></p><p>" + ad.share_subtitle + "</p>"
                        + "<p><a href=\"" + r.base + "page/appointRule\">查看预约规则</a></p>"
                        + "<p><a href=\"tel:4000000000\">咨询电话 400-000-0000</a></p>"
                        + "<p><a href=\"native://share\">分享活动</a></p>");
        }
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
