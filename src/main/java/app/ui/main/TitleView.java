/*
 * Supplies its label by calling Messages.getText() on every request.
 */
package app.ui.main;

import app.cache2.Messages;
import engine.render.core.pipeline.DownloadTask;

public class TitleView extends DownloadTask {
    @Override
    public String getLabel() {
        return Messages.getText();
    }
}
