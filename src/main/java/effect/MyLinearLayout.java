/*
 * A LinearLayout that can take touch input away from its children: while the touchEvent flag is
 * true, it intercepts every event and handles it itself.
 */
package effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    private boolean touchEvent = false;

    public boolean isTouchEvent() {
        return touchEvent;
    }

    public void setTouchEvent(boolean touchEvent) {
        this.touchEvent = touchEvent;
    }

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Once this returns true, Android sends the child a cancel and delivers the rest of the
     * gesture to onTouchEvent here; touchEvent defaults to false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // touchEvent 为 true 时拦截事件
        return touchEvent || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
