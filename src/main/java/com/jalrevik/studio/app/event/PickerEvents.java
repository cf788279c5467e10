package com.jalrevik.studio.app.event;

/** Events of the picker under the editor. */
public class PickerEvents {
    public interface Callback {
    }
}
