package app.main.core.ui.chip.listener;

import u91cu91cu923u941u932u94du91c.u921u94du94bu93e.u91cu923u91cu941u923u921u923u91c.u923u91cu93eu93e.u924u932u91c.u924u930u94d.AdContext;

/** Told when the user deletes the item (an ad card) at a list position. */
public interface OnDeleteListener extends AdContext {
}
