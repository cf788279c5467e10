/*
 * Combines the base flag handed to FlagBase with one extra boolean and two FourFlags sets,
 * touchRectUpdateLabel and showRectUpdateLabel. The extra flag has a getter and setter. The two
 * sets are read through getters and changed through their own setters.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ToggleLabels extends FlagBase  {
    public boolean flag;
    @NotNull
    public FourFlags touchRectUpdateLabel;
    @NotNull
    public FourFlags showRectUpdateLabel;

    public ToggleLabels(boolean base, boolean flag, @NotNull FourFlags touchRectUpdateLabel, @NotNull FourFlags showRectUpdateLabel) {
        super(base);
        Intrinsics.checkNotNullParameter(touchRectUpdateLabel, "touchRectUpdateLabel");
        Intrinsics.checkNotNullParameter(showRectUpdateLabel, "showRectUpdateLabel");
        this.flag = flag;
        this.touchRectUpdateLabel = touchRectUpdateLabel;
        this.showRectUpdateLabel = showRectUpdateLabel;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    @NotNull
    public final FourFlags getTouchRectUpdateLabel() {
        return this.touchRectUpdateLabel;
    }

    @NotNull
    public final FourFlags getShowRectUpdateLabel() {
        return this.showRectUpdateLabel;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with false or an all-false FourFlags
    public ToggleLabels(boolean base, boolean flag, FourFlags touchRectUpdateLabel, FourFlags showRectUpdateLabel, int mask, DefaultConstructorMarker marker) {
        // Each default builds its own FourFlags with mask 15, so all four flags are false. The two
        // label sets never share one object; for example, mask 12 gives two fresh sets.
        this((mask & 1) != 0 ? false : base, (mask & 2) != 0 ? false : flag,
                (mask & 4) != 0 ? new FourFlags(false, false, false, false, 15, null) : touchRectUpdateLabel,
                (mask & 8) != 0 ? new FourFlags(false, false, false, false, 15, null) : showRectUpdateLabel);
    }
}
