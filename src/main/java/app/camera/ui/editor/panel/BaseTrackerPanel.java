package app.camera.ui.editor.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base view for tracker panels; item clicks are passed to TrackerPanelClickHandler.
 */
public abstract class BaseTrackerPanel extends FrameLayout implements TrackerPanelHost {
    /**
     * Stored by setNoSetting and never read in this class.
     */
    public boolean noSetting;
    public BaseTrackerPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoSetting(boolean noSetting){
        this.noSetting = noSetting;
    }

    @Override
    public void onItemClick(int position){
        TrackerPanelClickHandler.onItemClick(this, position);
    }

}
