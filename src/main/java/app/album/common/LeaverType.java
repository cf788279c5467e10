/*
 * Declares three constants whose ordinals run 0, 1, 2 in order.
 */
package app.album.common;

/**
 * 层级类型
 *
 */
public enum LeaverType {

    FIREST_LEAVER, SECOND_LEAVER, THIRED_LEAVER

}
