package app.work.work.work;

import java.util.Map;

/** The tag server's answer: the tag version (status), its message, the address asked and the tags. */
public class TagResponse {
    public int status;
    public String message;
    public String url;
    public Map<String, String> headers;
}
