/*
 * Plain data holder for one advertisement: its thumb, url and title, a login-required flag, and
 * share title, subtitle, image and url.
 */
package com.zalnenex.xiaomuxc.model;

public class AdModel extends BaseModel {

    private static final long serialVersionUID = -3909086613436386288L;
    public String id;
    public String thumb;
    public String url;
    public String title;
    public int is_require_login; //是否需要登录才跳转，0：否  1：是
    public int is_share;
    public String share_title;
    public String share_subtitle;
    public String share_image;
    public String share_url;
}
