package widget;

/** A hint the editor may show: its key and whether it was shown already. */
public class HintItem {
    public String key;
    public boolean shown;
}
