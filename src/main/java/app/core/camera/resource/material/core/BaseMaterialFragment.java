package app.core.camera.resource.material.core;

import androidx.fragment.app.Fragment;

/** The base of the material pages: a page is ready once it is shown to the user (resumed, with its view). */
public abstract class BaseMaterialFragment extends Fragment {

    public boolean isReady() {
        return isAdded() && isResumed() && getView() != null;
    }
}
