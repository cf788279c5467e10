package app.cutout.core.ui.editor.controller;

/** The result of the cutout request that the sticker view shows. */
public class CutoutRequestResult {
}
