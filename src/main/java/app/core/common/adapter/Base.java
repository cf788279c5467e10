package app.core.common.adapter;

/** A list adapter of the template home (its rows and click as the built BaseAdapter's). */
public abstract class Base<T> extends app.ui.immersive.BaseAdapter<T> {
}
