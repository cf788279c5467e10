package app.ui.adkit.format.tool.cut.option;

public class CutOption {
}
