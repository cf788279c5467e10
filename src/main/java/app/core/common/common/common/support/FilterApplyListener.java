package app.core.common.common.common.support;

/** The filter picker's second listener, the one that applies a filter; the picker only keeps it. */
public interface FilterApplyListener {
}
