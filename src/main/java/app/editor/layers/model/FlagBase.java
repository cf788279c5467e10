/*
 * Base for the option classes, holding one boolean flag that each subclass passes to its
 * constructor.
 */
package app.editor.layers.model;

public class FlagBase {
    public boolean flag;

    public FlagBase(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
