/*
 * Holds the inherited flag and eight more booleans for an effect, each readable through a getter.
 * The nine-argument constructor stores them in order, and the masked one first replaces any chosen
 * subset with false. FilterSettings uses the masked form with 511 to build its all-default blur.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EffectOptions extends FlagBase {

    public boolean option1;
    public boolean option2;
    public boolean option3;
    public boolean option4;
    public boolean option5;
    public boolean bloom;
    public boolean option7;
    public boolean tint;

    // Each set bit of mask replaces the matching parameter with its default value.
    public EffectOptions(
            boolean flag,
            boolean option1,
            boolean option2,
            boolean option3,
            boolean option4,
            boolean option5,
            boolean bloom,
            boolean option7,
            boolean tint,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bits follow parameter order, from 1 for flag up to 0x100 for tint, nine bits in all, so
        // 511 defaults every value; mask 0x40 alone forces only bloom to false and keeps the other
        // eight as given.
        this((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? false : option1, (mask & 4) != 0 ? false : option2,
                (mask & 8) != 0 ? false : option3, (mask & 0x10) != 0 ? false : option4,
                (mask & 0x20) != 0 ? false : option5, (mask & 0x40) != 0 ? false : bloom,
                (mask & 0x80) != 0 ? false : option7, (mask & 0x100) == 0 ? tint : false);
    }

    public EffectOptions(
            boolean flag,
            boolean option1,
            boolean option2,
            boolean option3,
            boolean option4,
            boolean option5,
            boolean bloom,
            boolean option7,
            boolean tint
    ) {
        // The flag goes to FlagBase; the other eight arguments are stored one to one in their
        // matching fields.
        super(flag);
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.bloom = bloom;
        this.option7 = option7;
        this.tint = tint;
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

    public final void setOption3(boolean option) {
        this.option3 = option;
    }

    public final boolean getOption4() {
        return this.option4;
    }

    public final void setOption4(boolean option4) {
        this.option4 = option4;
    }

    public final boolean getOption5() {
        return this.option5;
    }

    public final void setOption5(boolean option5) {
        this.option5 = option5;
    }

    public final boolean getBloom() {
        return this.bloom;
    }

    public final void setBloom(boolean value) {
        this.bloom = value;
    }

    public final boolean getOption7() {
        return this.option7;
    }

    public final void setOption7(boolean value) {
        this.option7 = value;
    }

    /**
     * tint is read through an is-style name rather than a get-style one.
     */
    public final boolean isTint() {
        return this.tint;
    }
}
