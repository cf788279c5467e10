package app.ui.immersive;

/**
 * Base of the feed adapters: a list with its load-state footer (DataAdapter) whose rows are made
 * and bound in onCreateHolder and onBindHolder.
 */
public abstract class BaseFeedAdapter<T> extends DataAdapter<T> {
}
