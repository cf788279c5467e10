package sdk.internal.data.net.api.filter;

/**
 * A colour lookup table of a filter: the filter's id, the table's file and, once read, its bytes.
 */
public class LutFilterInfo {
    public String id;
    public String path;
    public byte[] data;

    public LutFilterInfo(String id, String path) {
        this.id = id;
        this.path = path;
    }
}
