package app.photo.editor.module.dialog;

/** A {@link core.ads.camera.module.fragment.BaseDialogFragment} whose layout is {@link #getLayoutId()}. */
public abstract class BaseDialogFragment extends core.ads.camera.module.fragment.BaseDialogFragment {
    public abstract int getLayoutId();

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }
}
