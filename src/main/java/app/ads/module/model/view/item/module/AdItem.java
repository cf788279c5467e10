package app.ads.module.model.view.item.module;

import android.view.View;

/** An entry of a resource tab that shows a view of its own (a mission or an ad): its row type and view. */
public interface AdItem {
    int getType();

    View view();
}
