package app.state.edit;

/** The cutout model's current background item: the key of the element it stands for. */
public class BackgroundItemKey {
    public String key;
}
