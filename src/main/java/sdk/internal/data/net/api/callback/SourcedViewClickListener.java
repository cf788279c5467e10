package sdk.internal.data.net.api.callback;

import android.view.View;

/**
 * Reports a view click together with the source it came from.
 */
public interface SourcedViewClickListener {
    void onViewClick(String from, View view);
}
