/*
 * Holds one public static string that any code can read or reassign.
 */
package app.sdk.ads.DownloadTask.DownloadTask.AppContext2.util;

public class DownloadTask {


    public static String value = "";

}
