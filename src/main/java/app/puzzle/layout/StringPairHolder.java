/*
 * Mutable pair of strings, first and second, each read and written through plain getters and
 * setters; both start null.
 */
package app.puzzle.layout;

public class StringPairHolder {
    public String first;
    public String second;

    public StringPairHolder() {
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

}
