package adjust;

/** The shape of a blur's region ({@link ToastUtil#shapeType}); no caller names a shape. */
public enum AdRequestHelper {
}
