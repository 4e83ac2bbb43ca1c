package utils;

import com.example.administrator.xzysoftv.R;

/**
 * Constellations are numbered 1 (白羊座) to 12 (双鱼座), the same ids as the API's astro and
 * horoscope parameters.
 */
public class IntToConstellation {

    /**
     * This is package-private for ConstellationToInt. The order fixes the numbers, and all four
     * arrays follow it.
     */
    static final String[] CHINESE = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private static final String[] ENGLISH = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    private static final int[] IMAGES = {R.mipmap.satr01, R.mipmap.satr02, R.mipmap.satr03, R.mipmap.satr04,
            R.mipmap.satr05, R.mipmap.satr06, R.mipmap.satr07, R.mipmap.satr08, R.mipmap.satr09,
            R.mipmap.satr10, R.mipmap.satr11, R.mipmap.satr12};
    private static final int[] ICONS = {R.mipmap.xzs01, R.mipmap.xzs02, R.mipmap.xzs03, R.mipmap.xzs04,
            R.mipmap.xzs05, R.mipmap.xzs06, R.mipmap.xzs07, R.mipmap.xzs08, R.mipmap.xzs09,
            R.mipmap.xzs10, R.mipmap.xzs11, R.mipmap.xzs12};

    /**
     * id must be 1 to 12. 5 gives CHINESE[4], 狮子座, while 0 or 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getConstellationChFromInt(int id) {
        return CHINESE[id - 1];
    }

    public static String getConstellationEnFromInt(int id) {
        return ENGLISH[id - 1];
    }

    /** The constellation's picture. */
    public static int getConstellationToImageID(int id) {
        return IMAGES[id - 1];
    }

    /** The constellation's small icon, shown beside its name in a fortune's rows. */
    public static int getConstellationToImageID2(int id) {
        return ICONS[id - 1];
    }
}
