package core.update;

/** An action of the update flow run with a parameter (a Context where it opens a page); true when it went through. */
public interface UpdateFlowAction {
    boolean call(Object param);
}
