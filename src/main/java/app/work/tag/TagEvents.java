package app.work.tag;

/** The broadcast that tells the app a new tag version was stored. */
public class TagEvents {
    public static final String ACTION = TagUpdateAction.TAG;
}
