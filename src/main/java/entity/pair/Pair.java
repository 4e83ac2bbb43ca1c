/*
 * Holds the pairing reply as plain fields read through getters; nothing here sets them, so any
 * part absent from the reply stays null. The class and both nested types implement Serializable,
 * so the whole object tree can be written into an Intent extra.
 */
package entity.pair;

import java.io.Serializable;

/**
 * get_astro_pair_new's answer: the two constellations' names, four scores (numeric strings, 0 to
 * 10) and two texts. Passed on to PairSecondActivity as an extra.
 */
public class Pair implements Serializable {

    private String y_astro;
    private String t_astro;
    private Exponent exponent;
    private Pair_doc pair_doc;

    public String getY_astro() {
        return y_astro;
    }

    public String getT_astro() {
        return t_astro;
    }

    public Exponent getExponent() {
        return exponent;
    }

    public Pair_doc getPair_doc() {
        return pair_doc;
    }

    /**
     * Nested types must be Serializable too; a field of a non-serializable type would make writing
     * the extra fail.
     */
    public static class Exponent implements Serializable {

        private String love;
        private String auo;
        private String wed;
        private String kinship;

        public String getLove() {
            return love;
        }

        public String getAuo() {
            return auo;
        }

        public String getWed() {
            return wed;
        }

        public String getKinship() {
            return kinship;
        }
    }

    public static class Pair_doc implements Serializable {

        private String love;
        private String message;

        public String getLove() {
            return love;
        }

        public String getMessage() {
            return message;
        }
    }
}
