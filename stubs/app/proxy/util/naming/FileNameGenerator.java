/*
 * Stand-in for the video cache library's file-name generator (AndroidVideoCache, not served by a
 * registry here): names the cache file of a url.
 */
package app.proxy.util.naming;

public interface FileNameGenerator {
    String generate(String url);
}
