package app.store.core.module.material.tab.topic;

import android.os.Bundle;

/** Makes the page of a store tab. */
public final class StoreTabPageFactory {
    private StoreTabPageFactory() {
    }

    public static StoreTabPageFragment create(int id, String name, int materialType) {
        StoreTabPageFragment page = new StoreTabPageFragment();
        Bundle args = new Bundle();
        args.putInt(StoreTabPageFragment.KEY_ID, id);
        args.putString(StoreTabPageFragment.KEY_NAME, name);
        args.putInt(StoreTabPageFragment.KEY_TYPE, materialType);
        page.setArguments(args);
        return page;
    }
}
