package utils;

import java.util.Arrays;

/**
 * From a constellation's Chinese name to its number (1 to 12, 0 for an unknown name) and its
 * dates.
 */
public class ConstellationToInt {

    /**
     * The order is the same as IntToConstellation.CHINESE, so number n has DATES[n - 1].
     */
    private static final String[] DATES = {"3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22",
            "7.23-8.22", "8.23-9.22", "9.23-10.23", "10.24-11.22", "11.23-12.21", "12.22-1.19",
            "1.20-2.18", "2.19-3.20"};

    public static int getConstellationToInt(String name) {
        // indexOf gives -1 for an unknown name or null, so the result is 0.
        return Arrays.asList(IntToConstellation.CHINESE).indexOf(name) + 1;
    }

    /**
     * The name must be one of the twelve. For 0 the lookup DATES[-1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getConstellationToDate(String name) {
        return DATES[getConstellationToInt(name) - 1];
    }
}
