package app.proxy.util.naming;

/**
 * Stand-in for the video cache library's file-name generator (AndroidVideoCache, not served by a
 * registry here): names the cache file of a url.
 */
public interface FileNameGenerator {
    String generate(String url);
}
