/*
 * Serves an endless image pager that cycles through twelve drawable ids. Every page except the one
 * at nowPoint is shrunk and faded. Tapping a page opens FateSecondActivity with a 1-based index.
 * Each page is inflated on demand, and its image view is handed to BitmapUtils when the page is
 * removed. setPrimaryItem records the page being shown so that getPrimaryItem can return it.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.administrator.demo.R;
import com.example.administrator.xzysoftv.Activity.FateSecondActivity;

import utils.BitmapUtils;

public class ImageViewPagerAdapter extends PagerAdapter {

    /**
     * Indexed with position % 12, so any array given to setImages needs at least 12 entries.
     */
    private int[] images = new int[12];
    private View mCurrentView;
    private Context mContext;

    /**
     * Read only when a page is built, so changing it affects pages instantiated afterward, not
     * ones already on screen.
     */
    private int nowPoint;

    public void setNowPoint(int nowPoint) {
        this.nowPoint = nowPoint;
    }

    public void setImages(int[] images) {
        this.images = images;
    }

    public ImageViewPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Reports Integer.MAX_VALUE pages so swiping practically never reaches an end; the modulo
        // in instantiateItem maps each position onto the twelve images.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
        Log.e("TAG", "destroyItem........>>>>>>>>");
        // Hands the removed page's image view to BitmapUtils.RecycleBitmap as each page leaves the
        // pager.
        BitmapUtils.RecycleBitmap(((View)object).findViewById(R.id.child_iv));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.viewpager_child_layout,null,false);
        ImageView iv= (ImageView) view.findViewById(R.id.child_iv);
        Log.e("TAG", "ViewSetBitmap........>>>>>>>>");
        //设置bitmap图片
        BitmapUtils.ViewSetBitmap(iv,mContext.getResources(), images[position % 12]);

        // Only the page whose position equals nowPoint keeps full size; every other page is drawn
        // at 70% scale and 70% opacity.
        if(nowPoint!=position){
            view.setScaleX(0.7f);
            view.setScaleY(0.7f);
            view.setAlpha(0.7f);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("TAGm","position="+position);
                Log.e("TAGm","nowposiint="+nowPoint);
                Intent intent=new Intent(mContext,FateSecondActivity.class);
                // Example: position 25 gives 25 % 12 = 1, which shows images[1] and sends
                // constellationID 2, so the extra always lies between 1 and 12.
                int constellationID=position%12;
                intent.putExtra("constellationID",constellationID+1);
                mContext.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public View getPrimaryItem() {
        return mCurrentView;
    }
}
