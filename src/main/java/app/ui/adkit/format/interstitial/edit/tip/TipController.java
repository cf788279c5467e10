package app.ui.adkit.format.interstitial.edit.tip;

public class TipController {
}
