package utils;

import com.example.administrator.xzysoftv.R;

/**
 * The picture of a direction such as 东南 or 正北; 0 (no picture) for text that names none.
 */
public class PositionToImageID {

    /**
     * direction must not be null.
     */
    public static int PositionToImageID(String direction) {
        // The two-character directions come first, so 东南 does not stop at 东.
        if (direction.contains("东南")) return R.mipmap.fw_dongnan;
        if (direction.contains("东北")) return R.mipmap.fw_dongbei;
        if (direction.contains("西南")) return R.mipmap.fw_xinan;
        if (direction.contains("西北")) return R.mipmap.fw_xibei;
        if (direction.contains("东")) return R.mipmap.fw_dong;
        if (direction.contains("南")) return R.mipmap.fw_nan;
        if (direction.contains("西")) return R.mipmap.fw_xi;
        // 正北 matches here.
        if (direction.contains("北")) return R.mipmap.fw_bei;
        // 0 is not a valid resource id.
        return 0;
    }
}
