package app.core.camera.resource.material;

import com.mmxjandroid.txcameracts.R;

/** The material pages' texts. */
public final class MaterialPageStrings {
    public static final int no_network = R.string.no_network;
    public static final int store_load_failed = R.string.store_load_failed;

    private MaterialPageStrings() {
    }
}
