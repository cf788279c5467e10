/*
 * Names the unlock kind a watermark entry carries, with NONE as its default.
 */
package app.shadow.ui.adapter;

public enum TapItem {
   NONE,
   INTEREST_AD,
   SUBSCRIBE,
   BOTH
}
