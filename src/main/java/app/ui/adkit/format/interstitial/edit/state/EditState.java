package app.ui.adkit.format.interstitial.edit.state;

public class EditState {
}
