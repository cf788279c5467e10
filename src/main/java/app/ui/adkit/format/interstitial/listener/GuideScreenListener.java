package app.ui.adkit.format.interstitial.listener;

import app.ui.data.ScreenNode;
import app.ui.screen.Screen;

/**
 * Screen whose onDismiss is redeclared from Screen, adding enabled state and a bound ScreenNode.
 */
public interface GuideScreenListener extends Screen {
    void onShow();

    boolean isEnabled();

    ScreenNode getScreenNode();
    void onDismiss();

    void onPause();

    void onBind(ScreenNode key);

    /** The template screen's host: told of the template picked, asked for the one in use. */
    void onTemplateChanged(ScreenNode node);

    ScreenNode getCurrentTemplate();

    boolean isSimplePlay();

    /** The guide screen's add-photo and save buttons. */
    void onAddPhoto();

    void onSave();
}
