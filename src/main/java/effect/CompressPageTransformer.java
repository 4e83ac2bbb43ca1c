/*
 * Shrinks and dims ViewPager pages linearly with their distance from the centre, reaching 70% size
 * and opacity one page width away.
 */
package effect;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CompressPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float v) {
        if (v < -1) {
            view.setScaleX(0.7f);
        }else if (v <= 0) {
            //变黑
            view.setAlpha(1 - (-v) * 0.3f);
            //缩小动画
            view.setScaleX(1 - (-v) * 0.3f);
            view.setScaleY(1 - (-v) * 0.3f);
        }else if (v <= 1) {
            //变黑
            view.setAlpha(1 - (v) * 0.3f);
            //缩小动画
            view.setScaleX(1 - (v) * 0.3f);
            view.setScaleY(1 - (v) * 0.3f);
            //将前层提到最前
            view.bringToFront();
        }else{
            view.setScaleX(0.7f);
        }
    }
}
