package app.editor.sticker.ui.mask.loader;

import app.model.item.AppContext2;

/** The mask edit's page: the entry of the background mask. */
public class ApiResult {
    public AppContext2 identity = new AppContext2(21101);

    public AppContext2 getIdentity() {
        return identity;
    }
}
