package app.core.module.editor.sticker.common;

/** An event of the picker, by code (101, 103: the picker was closed or reset). */
public class PickerData {
    public int code;
}
