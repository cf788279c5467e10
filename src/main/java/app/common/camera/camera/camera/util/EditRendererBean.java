package app.common.camera.camera.camera.util;

/** The edit state an edit page holds; handed on only. */
public class EditRendererBean {
}
