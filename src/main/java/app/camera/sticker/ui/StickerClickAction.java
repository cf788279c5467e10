/*
 * Runs when a sticker row is clicked. It places the row's sticker through the fragment, then moves
 * the check mark in the shared entry list from the first checked entry to the clicked position. It
 * calls notifyItemChanged on the adapter for each row it touched, so the adapter rebinds and
 * redraws those rows.
 */
package app.camera.sticker.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.camerax.sticker.model.Sticker;

/**
 * Update the status of the checked item.
 */
public final class StickerClickAction extends Lambda<Unit>
        implements Function0<Unit> {

    @NotNull
    public final StickerPlacementFragment fragment;

    @NotNull
    public final Sticker sticker;

    @NotNull
    public final List<StickerPlacementFragment.InputCallback> list;

    @NotNull
    public final SwatchAdapter adapter;

    /**
     * Row index captured when the row was bound; used both to index the list and to notify the
     * adapter.
     */
    public final int position;

    public StickerClickAction(@NotNull StickerPlacementFragment fragment,
                       @NotNull Sticker sticker,
                       @NotNull List<StickerPlacementFragment.InputCallback> list,
                       @NotNull SwatchAdapter adapter,
                       int position) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = fragment;
        this.sticker = sticker;
        this.list = list;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @NotNull
    public Unit invoke() {
        // Add the sticker to the image.
        StickerPlacementFragment.addStickerTo(fragment, sticker);
        // Find the previously checked item.
        Iterator<StickerPlacementFragment.InputCallback> iterator = list.iterator();
        // Counts entries until the first checked one, or ends at -1 if none is checked. For
        // example, with entries [unchecked, checked, unchecked] the loop stops at 1.
        int checkedposition = 0;
        while (true) {
            if (!iterator.hasNext()) {
                checkedposition = -1;
                break;
            }
            if (iterator.next().isChecked()) {
                break;
            }
            checkedposition++;
        }
        // Unchecks the previously checked item.
        if (checkedposition != -1) {
            // If the clicked row was already checked, it is cleared here and set again below, so
            // it stays checked and gets two change notices.
            list.get(checkedposition).setChecked(false);
            adapter.notifyItemChanged(checkedposition);
        }
        // Select the currently specified item.
        list.get(position).setChecked(true);
        adapter.notifyItemChanged(position);
        return Unit.INSTANCE;
    }
}
