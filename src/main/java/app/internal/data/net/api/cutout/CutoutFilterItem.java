package app.internal.data.net.api.cutout;

/**
 * A filter of the cut-out editor's list: its id, name, icon kind (0 bundled, 1 remote) and address,
 * whether it is paid, and its download state.
 */
public class CutoutFilterItem {
    public int id;
    public String name;
    public int type;
    public String url;
    public boolean needBuy;
    public boolean loading;
    public int progress;
}
