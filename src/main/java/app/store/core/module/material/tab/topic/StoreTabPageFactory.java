package app.store.core.module.material.tab.topic;

import android.os.Bundle;

/** Makes the page of a store tab. */
public final class StoreTabPageFactory {
    private StoreTabPageFactory() {
    }

    public static AdErrorInfo create(int id, String name, int materialType) {
        AdErrorInfo page = new AdErrorInfo();
        Bundle args = new Bundle();
        args.putInt(AdErrorInfo.KEY_ID, id);
        args.putString(AdErrorInfo.KEY_NAME, name);
        args.putInt(AdErrorInfo.KEY_TYPE, materialType);
        page.setArguments(args);
        return page;
    }
}
