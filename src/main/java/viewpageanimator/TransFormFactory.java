package viewpageanimator;

import android.support.v4.view.ViewPager;

import effect.CompressPageTransformer;

/**
 * The page turns by number; 1 shrinks and fades the pages beside the current one. Other numbers
 * give no transformer.
 */
public class TransFormFactory {

    /**
     * Any type but 1 gives null, so a caller must cope with having no transformer.
     */
    public static ViewPager.PageTransformer getTransFormer(int type) {
        switch (type) {
            case 1:
                return new CompressPageTransformer();
            default:
                return null;
        }
    }
}
