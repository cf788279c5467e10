/*
 * Keeps one layer's blend choice as an internal index, blendIndex, together with an opacity. It
 * translates that index to and from a position in a mode list, a BlendModeGroup blend mode for the
 * GL filter, and a PorterDuff paint mode. setBlendMode and getModeCode map between blendIndex and
 * a position in either the 19-entry advanced list or the 7-entry basic list, and they are exact
 * inverses over those positions. updateFrom derives the mode field from blendIndex through
 * porterDuffModeOf, and indexFor recovers a position from mode by replaying updateFrom on a
 * scratch instance. The fields are public and unchecked, so each lookup handles values it does not
 * list with a default or, in setBlendMode, by changing nothing.
 */
package app.blend.settings;

import android.graphics.PorterDuff;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.gl.filter.BlendModeGroup.BlendMode;

public class LayerBlendSettings {
    public int flag = 1;

    /**
     * Internal index from 0 to 20, read by getBlendMode and getPorterDuffMode, written by
     * setBlendMode and compared by equals.
     */
    public int blendIndex = 0;
    /**
     * Compared by equals and copied by copy; nothing in this class reads it otherwise or clamps it
     * to a range.
     */
    public int opacity = 100;

    /** The effects panel's blend: the PorterDuff.Mode ordinal, 0 for none. */
    public int mode = 0;
    /** The effects panel's strength, 0 to 100. */
    public int progress = 100;

    /**
     * Maps a few blendIndex values straight to a PorterDuff.Mode ordinal; every other index,
     * including 0, returns 0.
     */
    public static int toPorterDuffOrdinal(int blendIndex) {
        switch (blendIndex) {
            case 7:
                return PorterDuff.Mode.LIGHTEN.ordinal();
            case 8:
                return PorterDuff.Mode.DARKEN.ordinal();
            case 9:
                return PorterDuff.Mode.SCREEN.ordinal();
            case 10:
                return PorterDuff.Mode.ADD.ordinal();
            case 2:
                return PorterDuff.Mode.OVERLAY.ordinal();
            default:
                return 0;
        }
    }

    /**
     * Table from an index of 1 to 17 to a PorterDuff.Mode; 0, negatives and anything above 17
     * return null. getPorterDuffMode uses it with blendIndex and getMode uses it with mode.
     */
    public static PorterDuff.Mode porterDuffModeOf(int index) {
        switch (index) {
            case 0:
                return null;
            case 1:
                return PorterDuff.Mode.SRC;
            case 2:
                return PorterDuff.Mode.DST;
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 4:
                return PorterDuff.Mode.DST_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 6:
                return PorterDuff.Mode.DST_IN;
            case 7:
                return PorterDuff.Mode.SRC_OUT;
            case 8:
                return PorterDuff.Mode.DST_OUT;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 10:
                return PorterDuff.Mode.DST_ATOP;
            case 11:
                return PorterDuff.Mode.XOR;
            case 12:
                return PorterDuff.Mode.DARKEN;
            case 13:
                return PorterDuff.Mode.LIGHTEN;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            case 17:
                return PorterDuff.Mode.OVERLAY;
            default:
                return null;
        }
    }

    /**
     * Two settings are equal when blendIndex and opacity match; flag, mode and progress are
     * ignored, so two instances that differ only in the effects panel's values compare equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof LayerBlendSettings) {
            LayerBlendSettings blendSettings = (LayerBlendSettings) obj;
            if (blendSettings.blendIndex != blendIndex) {
                return false;
            }
            return blendSettings.opacity == opacity;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        // Gives Object's default class-and-hash text, not the field values.
        return super.toString();
    }

    /**
     * Indices 0, 3 and 16 share Normal, and any index not listed, such as -1 or 21, falls through
     * to the Normal after the switch.
     */
    public BlendMode getBlendMode() {
        switch (blendIndex) {
            case 0:
            case 3:
            case 16:
                return BlendMode.Normal;
            case 1:
                return BlendMode.ColorDodge;
            case 2:
                return BlendMode.LinearBurn;
            case 4:
                return BlendMode.LinearDodge;
            case 5:
                return BlendMode.SoftLight;
            case 6:
                return BlendMode.HardLight;
            case 7:
                return BlendMode.VividLight;
            case 8:
                return BlendMode.PinLight;
            case 9:
                return BlendMode.LinearLight;
            case 10:
                return BlendMode.HardMix;
            case 11:
                return BlendMode.Difference;
            case 12:
                return BlendMode.Darken;
            case 13:
                return BlendMode.Lighten;
            case 14:
                return BlendMode.Exclusion;
            case 15:
                return BlendMode.Screen;
            case 17:
                return BlendMode.Overlay;
            case 18:
                return BlendMode.Dissolve;
            case 19:
                return BlendMode.Multiply;
            case 20:
                return BlendMode.ColorBurn;

        }
        return BlendMode.Normal;
    }

    /**
     * Reads blendIndex through the same table, so for example blendIndex 12 gives DARKEN while 18,
     * 19 and 20 give null.
     */
    public PorterDuff.Mode getPorterDuffMode() {
        return porterDuffModeOf(blendIndex);
    }

    // maps a position in the advanced or basic mode list to blendIndex
    public void setBlendMode(int mode, boolean isAdvance) {
        // Positions outside 0 to 18 for the advanced list or 0 to 6 for the basic list match no
        // case and leave blendIndex unchanged. Example: advanced position 5 sets 19, basic
        // position 5 sets 3.
        if (isAdvance) {
            switch (mode) {
                case 0:
                    blendIndex = 0;
                    break;
                case 1:
                    blendIndex = 15;
                    break;
                case 2:
                    blendIndex = 17;
                    break;
                case 3:
                    blendIndex = 12;
                    break;
                case 4:
                    blendIndex = 13;
                    break;
                case 5:
                    blendIndex = 19;
                    break;
                case 6:
                    blendIndex = 20;
                    break;
                case 7:
                    blendIndex = 1;
                    break;
                case 8:
                    blendIndex = 2;
                    break;
                case 9:
                    blendIndex = 4;
                    break;
                case 10:
                    blendIndex = 5;
                    break;
                case 11:
                    blendIndex = 6;
                    break;
                case 12:
                    blendIndex = 7;
                    break;
                case 13:
                    blendIndex = 8;
                    break;
                case 14:
                    blendIndex = 9;
                    break;
                case 15:
                    blendIndex = 10;
                    break;
                case 16:
                    blendIndex = 11;
                    break;
                case 17:
                    blendIndex = 14;
                    break;
                case 18:
                    blendIndex = 18;
                    break;
            }
        } else {
            switch (mode) {
                case 0:
                    blendIndex = 0;
                    break;
                case 1:
                    blendIndex = 17;
                    break;
                case 2:
                    blendIndex = 12;
                    break;
                case 3:
                    blendIndex = 13;
                    break;
                case 4:
                    blendIndex = 15;
                    break;
                case 5:
                    blendIndex = 3;
                    break;
                case 6:
                    blendIndex = 16;
                    break;
            }
        }
    }

    /**
     * All five fields are ints, so the copy shares no state with the original.
     */
    public LayerBlendSettings copy() {
        LayerBlendSettings tmp = new LayerBlendSettings();
        tmp.flag = flag;
        tmp.blendIndex = blendIndex;
        tmp.opacity = opacity;
        tmp.mode = mode;
        tmp.progress = progress;
        return tmp;
    }

    // inverse of setBlendMode: the list position for the current blendIndex
    public int getModeCode(boolean advance) {
        // Starts at 0 so indices with no list entry map to position 0: in the advanced list 0, 3
        // and 16, in the basic list every index other than 3, 12, 13, 15, 16 and 17. Example:
        // blendIndex 19 gives advanced position 5, matching what setBlendMode sets for that
        // position.
        int blendMode = 0;
        if (advance) {
            switch (blendIndex) {
                case 1:
                    blendMode = 7;
                    break;
                case 2:
                    blendMode = 8;
                    break;
                case 4:
                    blendMode = 9;
                    break;
                case 5:
                    blendMode = 10;
                    break;
                case 6:
                    blendMode = 11;
                    break;
                case 7:
                    blendMode = 12;
                    break;
                case 8:
                    blendMode = 13;
                    break;
                case 9:
                    blendMode = 14;
                    break;
                case 10:
                    blendMode = 15;
                    break;
                case 11:
                    blendMode = 16;
                    break;
                case 12:
                    blendMode = 3;
                    break;
                case 13:
                    blendMode = 4;
                    break;
                case 14:
                    blendMode = 17;
                    break;
                case 15:
                    blendMode = 1;
                    break;
                case 17:
                    blendMode = 2;
                    break;
                case 18:
                    blendMode = 18;
                    break;
                case 19:
                    blendMode = 5;
                    break;
                case 20:
                    blendMode = 6;
                    break;
            }
        } else {
            // The basic list checks 3, 12 and 13 before the switch; the result is the same as one
            // switch over all six indices.
            if (blendIndex == 3) {
                blendMode = 5;
            } else if (blendIndex == 12) {
                blendMode = 2;
            } else if (blendIndex == 13) {
                blendMode = 3;
            } else {
                switch (blendIndex) {
                    case 15:
                        blendMode = 4;
                        break;
                    case 16:
                        blendMode = 6;
                        break;
                    case 17:
                        blendMode = 1;
                        break;
                }
            }
        }
        return blendMode;
    }

    /** Sets mode from a position of the panel's mode list (the advanced list in beauty mode). */
    public void updateFrom(int position, boolean isBeautyMode) {
        setBlendMode(position, isBeautyMode);
        PorterDuff.Mode porterDuff = getPorterDuffMode();
        // Stores the ordinal of the PorterDuff mode looked up by blendIndex, or 0 when that lookup
        // is null. Example: basic position 2 sets blendIndex 12, which gives DARKEN, so mode
        // becomes DARKEN's ordinal; advanced position 5 sets blendIndex 19, which has no
        // PorterDuff mode, so mode becomes 0.
        mode = porterDuff == null ? 0 : porterDuff.ordinal();
    }

    /** The position of mode in the panel's mode list; 0 when the list has no such mode. */
    public int indexFor(boolean isBeautyMode) {
        // A fresh scratch instance is used so the search never changes this object's blendIndex or
        // mode.
        LayerBlendSettings probe = new LayerBlendSettings();
        // The bounds 19 and 7 are the sizes of the advanced and basic lists that setBlendMode
        // accepts, so every probe position sets a blendIndex.
        for (int position = 0; position < (isBeautyMode ? 19 : 7); position++) {
            probe.updateFrom(position, isBeautyMode);
            // The first match wins. Mode 0 is produced by position 0, and in the advanced list
            // also by positions 5, 6 and 18, so mode 0 always returns position 0.
            if (probe.mode == mode) {
                return position;
            }
        }
        return 0;
    }

    /** The paint mode of this blend; null draws normally. */
    public PorterDuff.Mode getMode() {
        // Passes mode through porterDuffModeOf, the same 1-to-17 table used for blendIndex, so any
        // mode outside 1 to 17 gives null.
        return porterDuffModeOf(mode);
    }
}
