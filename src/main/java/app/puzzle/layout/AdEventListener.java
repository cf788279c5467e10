package app.puzzle.layout;

/**
 * A plain holder for two strings. Both stay null until their setters are called.
 */
public class AdEventListener {
    public String first;
    public String second;

    public AdEventListener() {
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
