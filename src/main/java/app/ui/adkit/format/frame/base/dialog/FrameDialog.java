package app.ui.adkit.format.frame.base.dialog;

public class FrameDialog {
}
