package app.pager.guide.resource.material.pager;

import androidx.fragment.app.Fragment;

/**
 * A store page loaded once, when first shown: its listeners are registered on creation and
 * unregistered, with its views released, when destroyed.
 */
public abstract class LazyStorePageFragment extends Fragment {
    private boolean dataLoaded;

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public abstract void onLazyLoad();

    public abstract void registerListener();

    public abstract void unregisterListener();

    public abstract void onRelease();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        onLazyLoad();
    }

    @Override
    public void onDestroy() {
        unregisterListener();
        onRelease();
        super.onDestroy();
    }
}
