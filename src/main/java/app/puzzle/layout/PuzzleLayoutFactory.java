/*
 * Turns a numeric layout choice into a new CollageLayout, and passes the same gap to whichever
 * constructor it picks. create picks one layout from a type and an index, and createAll joins the
 * two preset groups into one list. Each call builds new instances, so callers never share a layout
 * object.
 */
package app.puzzle.layout;

import java.util.ArrayList;
import java.util.List;

import app.kit.core.module.puzzle.layer.CollageLayout;

import app.puzzle.layout.template.guideline.preset.TwoPhotoLayout;
import app.puzzle.layout.preset.StraightLayoutPresets;
import app.layout.guideline.puzzle.template.preset.BasicSplitLayoutPreset;
import app.puzzle.layout.preset.FourPhotoCollageLayout;
import app.puzzle.layout.template.guideline.preset.EightPieceLayout;
import app.puzzle.layout.preset.SevenPhotoLayout;
import app.layout.guideline.puzzle.template.preset.ThreeAreaPuzzleLayout;
import app.layout.guideline.preset.SplitLayoutPreset;
import app.layout.guideline.puzzle.template.preset.FivePiecePuzzleLayout;
import collage.core.puzzle.layout.model.straight.SixPieceLayout;

import app.puzzle.layout.variant.OneVariantLayout;
import app.puzzle.layout.variant.ThreeVariantLayout;
import app.puzzle.layout.variant.TwoVariantLayout;
import app.puzzle.layout.variant.VariantLayoutHelper;

public class PuzzleLayoutFactory {

    public static CollageLayout create(int type, int i, int gap) {
        CollageLayout layer2;
        if (type == 0) {
            // When type is 0, i picks a variant by piece count: create(0, 3, g) gives
            // ThreeVariantLayout, and i values of 0, 4 or any other number outside 1 to 3 fall
            // back to OneVariantLayout.
            switch (i) {
                case 1:
                    layer2 = new OneVariantLayout(gap);
                    break;
                case 2:
                    layer2 = new TwoVariantLayout(gap);
                    break;
                case 3:
                    layer2 = new ThreeVariantLayout(gap);
                    break;
                default:
                    layer2 = new OneVariantLayout(gap);
                    break;
            }
            return layer2;
        }

        // For any non-zero type, i picks a preset from 0 to 9. Both 0 and 1 give
        // the 1-1 preset BasicSplitLayoutPreset, and so does any unknown index.
        switch (i){
            // type is only compared with 0, so create(5, 7, g) and create(-1, 7, g) both give
            // SevenPhotoLayout.
            case 0:
                layer2 = new BasicSplitLayoutPreset(gap);
                break;
            case 1:
                layer2 = new BasicSplitLayoutPreset(gap);
                break;
            case 2:
                layer2 = new TwoPhotoLayout(gap);
                break;
            case 3:
                layer2 = new ThreeAreaPuzzleLayout(gap);
                break;
            case 4:
                layer2 = new FourPhotoCollageLayout(gap);
                break;
            case 5:
                layer2 = new FivePiecePuzzleLayout(gap);
                break;
            case 6:
                layer2 = new SixPieceLayout(gap);
                break;
            case 7:
                layer2 = new SevenPhotoLayout(gap);
                break;
            case 8:
                layer2 = new EightPieceLayout(gap);
                break;
            case 9:
                layer2 = new SplitLayoutPreset(gap);
                break;
            default:
                layer2 = new BasicSplitLayoutPreset(gap);
                break;
        }

        return layer2;
    }

    /**
     * The order matters. The StraightLayoutPresets layouts come first, then the variant layouts, and list
     * positions follow that order.
     */
    public static List<CollageLayout> createAll(int gap) {
        List<CollageLayout> configurationList = new ArrayList<>();
        // createAll adds each helper's list whole and in its own order, so the straight presets
        // take positions 0 up to their count minus 1 and the variants come after them.
        configurationList.addAll(StraightLayoutPresets.create(gap));
        configurationList.addAll(VariantLayoutHelper.create(gap));
        return configurationList;
    }
}
