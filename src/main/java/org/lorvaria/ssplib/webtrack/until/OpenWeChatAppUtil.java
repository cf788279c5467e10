package org.lorvaria.ssplib.webtrack.until;

/** What the web add-fans tracking needs to know about WeChat. */
public final class OpenWeChatAppUtil {
    public static final Companion Companion = new Companion();

    private static volatile boolean wechatLoginStatus;

    private OpenWeChatAppUtil() {
    }

    public static final class Companion {
        Companion() {
        }

        public String getWECHAT_PACKGE_NAME() {
            return "com.tencent.mm";
        }

        /** Whether a web page reported the user as signed in to WeChat. */
        public boolean getWechatLoginStatus() {
            return wechatLoginStatus;
        }

        public void setWechatLoginStatus(boolean loggedIn) {
            wechatLoginStatus = loggedIn;
        }
    }
}
