package app.ui.model;

/** A screen's model node; handed between screens only. */
public class ScreenModel {
}
