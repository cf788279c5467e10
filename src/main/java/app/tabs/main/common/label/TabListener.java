package app.tabs.main.common.label;

/** A tab of a camera screen, handed to ActionSet.onSelect when it is selected. */
public interface TabListener {
}
