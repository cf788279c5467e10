/*
 * Holds the inherited flag and three more booleans, each with a getter and setter; FilterSettings
 * builds its default with mask 15, which sets all four to false.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PictureOptions extends FlagBase {

    public boolean option1;
    public boolean option2;
    public boolean option3;

    // Each set bit of mask replaces the matching parameter with its default value.
    public PictureOptions(boolean option1, boolean option2, boolean option3, boolean option4, int mask,
                          DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 follow parameter order, so mask 8 makes only the fourth argument
        // false.
        this((mask & 1) != 0 ? false : option1, (mask & 2) != 0 ? false : option2,
                (mask & 4) != 0 ? false : option3, (mask & 8) != 0 ? false : option4);
    }

    public PictureOptions(boolean option1, boolean option2, boolean option3, boolean option4) {
        // Parameter names are shifted against the fields: the first argument becomes the inherited
        // flag, the second goes to field option1, the third to option2 and the fourth to option3.
        super(option1);
        this.option1 = option2;
        this.option2 = option3;
        this.option3 = option4;
    }

    public final boolean getOption1() {
        return this.option1;
    }

    public final void setOption1(boolean flag) {
        this.option1 = flag;
    }

    public final boolean getOption2() {
        return this.option2;
    }

    public final void setOption2(boolean flag) {
        this.option2 = flag;
    }

    public final boolean getOption3() {
        return this.option3;
    }

    public final void setOption3(boolean value) {
        this.option3 = value;
    }
}
