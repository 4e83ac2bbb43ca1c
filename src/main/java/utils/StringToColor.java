package utils;

/**
 * A colour's Chinese name, such as 红色 or 浅蓝色, as "#RRGGBB" for Color.parseColor; white for a
 * name it does not know.
 */
public class StringToColor {

    /**
     * The first match in this order wins. 粉红色 gives pink, 金黄色 gives gold, and 浅蓝色 gives pure blue
     * because shade words are ignored.
     */
    private static final String[][] COLORS = {{"粉", "#FFC0CB"}, {"紫", "#800080"}, {"红", "#FF0000"},
            {"橙", "#FFA500"}, {"金", "#FFD700"}, {"黄", "#FFFF00"}, {"绿", "#008000"}, {"青", "#00FFFF"},
            {"蓝", "#0000FF"}, {"棕", "#8B4513"}, {"咖啡", "#6F4E37"}, {"银", "#C0C0C0"}, {"灰", "#808080"},
            {"黑", "#000000"}, {"白", "#FFFFFF"}};

    /**
     * name must not be null.
     */
    public static String getColor(String name) {
        for (String[] color : COLORS) {
            if (name.contains(color[0])) {
                return color[1];
            }
        }
        return "#FFFFFF";
    }
}
