package app.main.core.ui.feature.adapter;

import app.ui.preview.feed.LoadMoreView;

/**
 * The result page of a saved picture as its presenter sees it: next actions, sharing, the
 * loading, toast and error layers, and the template recommendations.
 */
public interface SavedResultView extends LoadMoreView {
    void shareToSocial(String path);

    void openCamera();

    void openCollage();

    void openSelectPhoto();

    void openFunction(String functionType);

    void openGallery(boolean makeHeader);

    void showErrorView();

    void showErrorWithMessage(String message);

    void exitToHome();

    void showTemplateDialog(String path);

    void shareImage(String path);

    void onShareCancelled();

    void hideLoading();

    void hideToast();

    void retry();

    void showLoading();

    void showToast();

    void onTemplateClick(String id);
}
