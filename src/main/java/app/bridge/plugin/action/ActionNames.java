/*
 * Collects the string names of sixteen bridge actions as static constants, so callers can share
 * one spelling instead of repeating the literal text; each value is the camel-case form of its
 * constant's name.
 */
package app.bridge.plugin.action;

/**
 * The action names.
 */
public class ActionNames{
    public static String ACTION_GET_CLOUD_PROP_FILE_ATTRIBUTE = "getCloudPropFileAttribute";

    public static String ACTION_GET_TEXT_FILE_CONTENT = "getTextFileContent";

    public static String ACTION_GET_CLOUD_ATTRIBUTE = "getCloudAttribute";

    /**
     * Unlike the other entries, this value adds an Action suffix that its constant name lacks.
     */
    public static String ACTION_CUSTOM = "customAction";

    public static String ACTION_PLAY_AUDIO = "playAudio";

    public static String ACTION_PLAY_VIDEO = "playVideo";

    public static String ACTION_CLOSE_PAGE = "closePage";

    public static String ACTION_EMAIL_TO = "emailTo";

    public static String ACTION_GET_VERSION_CODE = "getVersionCode";

    public static String ACTION_CHECK_IS_INSTALLED = "checkIsInstalled";

    public static String ACTION_GET_SYSTEM_INFO = "getSystemInfo";

    public static String ACTION_CLEAN_CACHE = "cleanCache";

    public static String ACTION_GET_VERSION_NAME = "getVersionName";

    public static String ACTION_GET_CLIENT_ID = "getClientId";

    public static String ACTION_COPY_CLIPBOARD = "copyClipboard";

    public static String ACTION_SHOW_TOAST = "showToast";

}
