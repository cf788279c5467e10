/*
 * Holds an error code and message. toString prints both only after a caller sets showDetail to
 * true, which the constructor leaves false; otherwise it returns the default Object string.
 */
package app.model;

public final class SquareError {

    public int errCode;

    public String errMsg;

    public boolean showDetail;

    public SquareError(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        if (showDetail) {
            return "SquareError{errCode=" + errCode + ", errMsg='" + errMsg
                    + "', hashCode='" + super.toString() + "'}";
        } else {
            return super.toString();
        }
    }
}
