package app.main.module.feature.operation.model;

/** An operation of the editor: its type and the target it works on. */
public class OperationTask {
    public int type;
    public String target;
}
