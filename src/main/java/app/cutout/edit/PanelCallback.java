package app.cutout.edit;

/** The callback a studio sticker editor's panels report to. */
public interface PanelCallback {
}
