package com.jalrevik.studio.app.editor.sticker.loading;

import android.view.View;

/** The editor's loading view. */
public class LoadingController {
    public View loadingView;

    public void hide() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
