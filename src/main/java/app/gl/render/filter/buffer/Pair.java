package app.gl.render.filter.buffer;

/** Two values, the first of them three (PairAccessors reads the three). */
public final class Pair {
    public final Triple first;

    public Pair(Triple first) {
        this.first = first;
    }

    public final Triple getFirst() {
        return first;
    }

    public static final class Triple {
        public final StringUtils value;
        public final StringUtils second;
        public final StringUtils third;

        public Triple(StringUtils value, StringUtils second, StringUtils third) {
            this.value = value;
            this.second = second;
            this.third = third;
        }

        public final StringUtils getValue() {
            return value;
        }

        public final StringUtils getSecond() {
            return second;
        }

        public final StringUtils getThird() {
            return third;
        }
    }
}
