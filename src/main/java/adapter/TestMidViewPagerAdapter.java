/*
 * Builds eight pager pages, each showing titles and images taken from one Test object, and starts
 * TestSecondActivity when an entry is tapped. Page p reads child-list entries p*5 through p*5+5
 * for its six text views and pic entries p*5 through p*5+4 for its five images. Each click handler
 * captures its page position and a slot number. It sends the tapped entry's tid, that slot id, the
 * whole child list and the page position. Pages are inflated fresh on each instantiate and dropped
 * on destroy, and setPrimaryItem tracks the page currently shown.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.demo.R;
import com.example.administrator.xzysoftv.Activity.TestSecondActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import entity.test.Test;

import java.io.Serializable;

public class TestMidViewPagerAdapter extends PagerAdapter {

    private Test test = null;
    private View group = null;
    private Context mContext;

    /**
     * These view fields are reassigned on every instantiateItem, so after several pages they refer
     * to the most recently built page. The click listeners capture position and test, not these
     * fields, so each page's taps still act on their own entries.
     */
    TextView testView1;
    TextView testView2;
    TextView testView4;
    TextView testView6;
    TextView testView8;
    TextView testView10;
    SimpleDraweeView image1;
    SimpleDraweeView image3;
    SimpleDraweeView image5;
    SimpleDraweeView image7;
    SimpleDraweeView image9;
    /**
     * Leaves mContext and test null. instantiateItem dereferences both, so pages can only be built
     * after the two-argument constructor has set them.
     */
    public TestMidViewPagerAdapter() {
    }
    public TestMidViewPagerAdapter(Context mContext, Test test) {
        this.mContext=mContext;
        this.test = test;
    }

    @Override
    public int getCount() {
        // With eight pages, the child list needs at least 41 entries (page 7 reads 7*5+5 = 40) and
        // the pic list at least 40 (7*5+4 = 39), or instantiateItem throws
        // IndexOutOfBoundsException.
        return 8;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not cached; the removed view is discarded, and a new one is inflated if the
        // pager returns to that position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and attached by addView just before returning, as PagerAdapter
        // expects from instantiateItem.
        View view = LayoutInflater.from(mContext).inflate(R.layout.test_mid_layout, null);
        testView1= (TextView) view.findViewById(R.id.test_text1);
                // Text slot k on page p reads child index p*5 + k; for example, page 2's six
                // titles come from indices 10 to 15.
                testView1.setText(test.getPsychtests().getPsychtests_childList().get(position*5).getTitle());
        testView2= (TextView) view.findViewById(R.id.test_text2);
                testView2.setText(test.getPsychtests().getPsychtests_childList().get(position*5+1).getTitle());
        testView4= (TextView) view.findViewById(R.id.test_text4);
                testView4.setText(test.getPsychtests().getPsychtests_childList().get(position*5+2).getTitle());
        testView6= (TextView) view.findViewById(R.id.test_text6);
                testView6.setText(test.getPsychtests().getPsychtests_childList().get(position*5+3).getTitle());
        testView8= (TextView) view.findViewById(R.id.test_text8);
                testView8.setText(test.getPsychtests().getPsychtests_childList().get(position*5+4).getTitle());
        testView10= (TextView) view.findViewById(R.id.test_text10);
                testView10.setText(test.getPsychtests().getPsychtests_childList().get(position*5+5).getTitle());
        image1= (SimpleDraweeView) view.findViewById(R.id.test_image1);
                // Each image URI is a fixed base URL with the pic entry appended; page 2's five
                // images use pic indices 10 to 14.
                image1.setImageURI(Uri.parse("http://m.horoscope-images.example/app/xingzuoyunshi/images/taluo/"+test.getPic().get(position*5)));
        image3= (SimpleDraweeView) view.findViewById(R.id.test_image3);
                image3.setImageURI(Uri.parse("http://m.horoscope-images.example/app/xingzuoyunshi/images/taluo/"+test.getPic().get(position*5+1)));
        image5= (SimpleDraweeView) view.findViewById(R.id.test_image5);
                image5.setImageURI(Uri.parse("http://m.horoscope-images.example/app/xingzuoyunshi/images/taluo/"+test.getPic().get(position*5+2)));
        image7= (SimpleDraweeView) view.findViewById(R.id.test_image7);
                image7.setImageURI(Uri.parse("http://m.horoscope-images.example/app/xingzuoyunshi/images/taluo/"+test.getPic().get(position*5+3)));
        image9= (SimpleDraweeView) view.findViewById(R.id.test_image9);
                image9.setImageURI(Uri.parse("http://m.horoscope-images.example/app/xingzuoyunshi/images/taluo/"+test.getPic().get(position*5+4)));


        // Listeners go on image1 and on testView2 through testView10, carrying ids 0 to 5 in that
        // order. In every handler the tid comes from child index position*5 + id, so the receiver
        // can locate the entry from the position and id extras alone.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,TestSecondActivity.class);
                intent.putExtra("tid",Integer.valueOf(test.getPsychtests().getPsychtests_childList().get(position*5).getTid()));
                intent.putExtra("id",0);
                // The cast requires the child list object to be Serializable at runtime; otherwise
                // the tap throws ClassCastException before the activity starts.
                intent.putExtra("Psychtests",(Serializable)test.getPsychtests().getPsychtests_childList());
                intent.putExtra("position",position);

                mContext.startActivity(intent);
            }
        });
        testView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,TestSecondActivity.class);
                intent.putExtra("tid",Integer.valueOf(test.getPsychtests().getPsychtests_childList().get(position*5+1).getTid()));
                intent.putExtra("id",1);
                intent.putExtra("Psychtests",(Serializable)test.getPsychtests().getPsychtests_childList());
                intent.putExtra("position",position);

                mContext.startActivity(intent);
            }
        });
        testView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,TestSecondActivity.class);
                intent.putExtra("tid",Integer.valueOf(test.getPsychtests().getPsychtests_childList().get(position*5+2).getTid()));
                intent.putExtra("id",2);
                intent.putExtra("Psychtests",(Serializable)test.getPsychtests().getPsychtests_childList());
                intent.putExtra("position",position);

                mContext.startActivity(intent);
            }
        });
        testView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,TestSecondActivity.class);
                intent.putExtra("tid",Integer.valueOf(test.getPsychtests().getPsychtests_childList().get(position*5+3).getTid()));
                intent.putExtra("id",3);
                intent.putExtra("Psychtests",(Serializable)test.getPsychtests().getPsychtests_childList());
                intent.putExtra("position",position);

                mContext.startActivity(intent);
            }
        });
        testView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,TestSecondActivity.class);
                intent.putExtra("tid",Integer.valueOf(test.getPsychtests().getPsychtests_childList().get(position*5+4).getTid()));
                intent.putExtra("id",4);
                intent.putExtra("Psychtests",(Serializable)test.getPsychtests().getPsychtests_childList());
                intent.putExtra("position",position);

                mContext.startActivity(intent);
            }
        });
        testView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,TestSecondActivity.class);
                intent.putExtra("tid",Integer.valueOf(test.getPsychtests().getPsychtests_childList().get(position*5+5).getTid()));
                intent.putExtra("id",5);
                intent.putExtra("Psychtests",(Serializable)test.getPsychtests().getPsychtests_childList());
                intent.putExtra("position",position);
                mContext.startActivity(intent);
            }

        });

        container.addView(view);
        // Logged after addView, so each built page's position shows up once per instantiation.
        Log.e("TAG","position="+position);
        return view;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stores the page the pager reports as current so getPrimaryItem can return it; it is null
        // before the first call.
        group = (View) object;
    }

    public View getPrimaryItem() {
        return group;
    }
}
