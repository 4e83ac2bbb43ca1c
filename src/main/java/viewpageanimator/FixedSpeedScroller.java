package viewpageanimator;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller that takes its own duration for every scroll, whatever duration it is asked for, so
 * that a ViewPager turns its pages at one speed.
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * The duration is in milliseconds.
     */
    private int mDuration = 250;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * The new duration applies from the next scroll on.
     */
    public void setMDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration asked for, which ViewPager derives from distance and speed, is ignored.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
