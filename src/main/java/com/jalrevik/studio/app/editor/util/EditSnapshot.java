package com.jalrevik.studio.app.editor.util;

import com.jalrevik.studio.app.editor.info.BackgroundInfo;

/** What the editor keeps of its last state: the background's info. */
public class EditSnapshot {
    public BackgroundInfo backgroundInfo;
}
