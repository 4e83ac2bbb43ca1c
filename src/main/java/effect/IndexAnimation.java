/*
 * Slides a view up into its place from one own height below, over 800 ms, as soon as the view is
 * set.
 */
package effect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class IndexAnimation {

    private View view;

    public void setView(View view) {
        this.view = view;
        AnimationAction();
    }


    private void AnimationAction(){

        int time = 800;
        AnimationSet as = new AnimationSet(true);//实例化动画集

        // Y moves from 1.0 to 0.0 of the view's own height while X stays 0, so a 100 px tall view
        // starts 100 px lower.
        TranslateAnimation moveOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f);

        moveOut.setDuration(time);
        as.addAnimation(moveOut);//添加移动效果到动画集中
        view.startAnimation(moveOut);
    }
}
