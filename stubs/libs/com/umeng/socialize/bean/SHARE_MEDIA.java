/*
 * Stand-in for the UMeng share SDK's platform list (no registry serves the SDK): the platforms the
 * app offers, with the names the share panel shows.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    /** The platform's name on the share panel. */
    public String label() {
        return label;
    }
}
