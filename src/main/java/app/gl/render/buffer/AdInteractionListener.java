package app.gl.render.buffer;

public final class AdInteractionListener {

    public TapItem tapItem;

    /**
     * The tap item is initialised once here, so every tap goes to it.
     */
    public AdInteractionListener() {
        TapItem tapItem = new TapItem();
        this.tapItem = tapItem;
        tapItem.init(new Base64Codec(null, null, null, 7, null));
    }

    public final void tap(int staticId) {
        this.tapItem.tap(staticId);
    }
}
