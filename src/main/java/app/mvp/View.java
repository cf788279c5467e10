package app.mvp;

import android.content.Context;

/** A page as its presenter sees it: its context and the loading state of the whole page. */
public interface View {
    Context getContext2();

    void showPageLoading();
}
