/*
 * Runs as the style-apply bucket node of one FilterEditSession. It logs the chosen sticker unless
 * the device reports low memory. After 200 ms on the editor's handler, it refreshes the session's
 * style screen if that screen is a FilterStyleScreen.
 */
package app.studio.core.feature.cutout.edit;

import app.common.sdk.lib.core.tracking.StyleApplyBucket;
import app.report.core.data.remote.client.DataLoadTool;
import app.ads.camera.api.DeviceChecker;
import app.studio.core.feature.cutout.edit.panel.FilterStyleScreen;
import app.cutout.edit.StickerEditor;

public class ApplyTask implements StyleApplyBucket.BucketNode
{
    public final FilterEditSession session;

    public ApplyTask(FilterEditSession session)
    {
        this.session = session;
    }

    @Override
    public void execute()
    {
        if (FilterEditSession.getSticker(session) != null &&
                !DeviceChecker.isLowMemory())
        {
            DataLoadTool.log(String.valueOf(FilterEditSession.getSticker(session)));
        }

        StickerEditor.getHandler(session.editor).postDelayed(() -> {
            // The style is read when the delayed block runs, not when it is posted, so a screen
            // chosen in the meantime is the one refreshed.
            if (FilterEditSession.getStyle(session) instanceof FilterStyleScreen)
            {
                ((FilterStyleScreen) FilterEditSession.getStyle(session)).refresh();
            }
        }, 200L);
    }
}
