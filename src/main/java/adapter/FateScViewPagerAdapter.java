/*
 * Builds the swipeable pages of a horoscope reading for one period, each page a vertical stack of
 * cards filled from a Fate object. The caller stores the data and period code with setFate.
 * getCount then reports four or six pages. Each instantiateItem call inflates an empty page, picks
 * one section builder from the position and the period, and that builder inflates
 * fate_sc_introduce_layout cards and appends them to the page's LinearLayout. Every builder reads
 * the shared mContext, fate and timeType fields, so setFate must run before any page is created.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.administrator.demo.R;

import entity.fate.Fate;

import utils.ConstellationToInt;
import utils.IntToConstellation;
import utils.PositionToImageID;
import utils.StringToColor;

/**
 * Pages are plain views that serve as their own keys. No view is cached or recycled, so every
 * instantiateItem call inflates and fills a fresh page from whatever fate and timeType hold at
 * that moment.
 */
public class FateScViewPagerAdapter extends PagerAdapter{
    /**
     * Used for every inflation, every TextView built in code and every colour lookup; it is kept
     * for the adapter's whole lifetime.
     */
    private Context mContext;
    /**
     * Source of all page text and scores; null until setFate is called. Builders dereference long
     * getter chains on it without checks, so a page created before setFate, or any null link in a
     * chain, throws NullPointerException.
     */
    private Fate fate;
    /**
     * Drives both the page count and the branch every builder takes. Any value outside 1 to 5,
     * including the initial 0, still yields six pages, but no builder has a branch for it, so
     * those pages come out empty.
     */
    private int timeType;//时间类型 1今日 2明日 3本周 4本月 5本年
    /**
     * Only keeps the context. Until setFate runs, timeType is 0, so getCount reports six pages
     * that would all be empty.
     */
    public FateScViewPagerAdapter(Context context){
        this.mContext = context;
    }
    /**
     * Sets the data and the period together so builders never mix one period's data with another
     * period's layout. It does not notify the pager, so a ViewPager already showing pages keeps
     * its old views and count until the caller calls notifyDataSetChanged.
     */
    public void setFate(Fate fate,int timeType){
        this.fate = fate;
        this.timeType = timeType;
    }
    @Override
    public int getCount() {
        // Day, tomorrow and month each have four sections: overall, love, career and wealth. Week
        // (3) and year (5) have six, as does any unrecognised code. The week adds happiness and
        // health/travel pages, and the year adds health/travel and lucky-method pages.
        if(timeType == 1 || timeType == 2 || timeType == 4)
            return 4;
        return 6;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so a reference
        // comparison is enough to match a view to its key.
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the page is not yet attached and any layout params on
        // the XML root are dropped; it is added to the container just before returning.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_viewpager_item,null);
        // Every section builder appends its cards to this LinearLayout, and the order of its
        // addView calls is the top-to-bottom order on screen.
        LinearLayout viewGroup = (LinearLayout)layout.findViewById(R.id.fate_viewpager_viewgroup);
        // Because && binds tighter than ||, the third test reads (position 2 and not week) or
        // (position 3 and week). Traced through the chain, the week gives overall, love,
        // happiness, career, wealth, health/travel. The year gives overall, love, career, wealth,
        // health/travel, lucky method. Day, tomorrow and month give overall, love, career, wealth
        // at positions 0 to 3.
        if(position==0){
            all_ys_layout(viewGroup);
        }else if(position==1){
            love_ys_layout(viewGroup);
        }else if(position==2&&timeType!=3||position==3&&timeType==3){
           work_ys_layout(viewGroup);
        }else if(position==2){
            ha_ys_layout(viewGroup);
        }else if(position==3||position==4&&timeType==3){
            money_ys_layout(viewGroup);
        }else if((timeType==3&&position==5)||(timeType==5&&position==4)){
            jkly_ys_layout(viewGroup);
        }else if(timeType==5&&position==5){
            goodluck_ys_layout(viewGroup);
        }
        // The page must be in the container before it is returned so the pager can lay it out;
        // destroyItem later removes this same view.
        container.addView(layout);
        return layout;
    }
    //好运方法与幸运月份
    private void goodluck_ys_layout(ViewGroup viewGroup) {
        // Builds two unrated cards: the lucky-method text and a three-row list of lucky months for
        // love, career and wealth. Like every card here, it is an inflated
        // fate_sc_introduce_layout whose icon and title are set and whose frame receives a body
        // view.
        View layout11 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView11 = (ImageView)layout11.findViewById(R.id.introduce_image_iv);
        TextView textView11=(TextView)layout11.findViewById(R.id.introduce_tv);
        View rb11 = layout11.findViewById(R.id.ratingBar);
        ViewGroup viewGroup11 = (ViewGroup) layout11.findViewById(R.id.fate_sc_introduce_frame);
        // The same body-text styling recurs in every builder: colour blue_89 from resources, 5 px
        // padding on each side, 2 px of extra line spacing with a multiplier of 1, and text size
        // 20 in scaled pixels.
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5,5,5,5);
        tv.setLineSpacing(2f,1f);
        tv.setTextSize(20f);
        // The lucky-method text comes from the event part of fate, not from the yearly luck part
        // that the months below use.
        tv.setText(fate.getEvent().getA3().getContent());
        viewGroup11.addView(tv);
        imageView11.setImageResource(R.mipmap.ys_img19);
        textView11.setText("好运方法");
        // GONE removes the rating bar from layout entirely, so the title row has no empty gap
        // where a score would be.
        rb11.setVisibility(View.GONE);
        //幸运月份
        View layout33 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView33 = (ImageView)layout33.findViewById(R.id.introduce_image_iv);
        TextView textView33=(TextView)layout33.findViewById(R.id.introduce_tv);
        View rb33 = layout33.findViewById(R.id.ratingBar);
        ViewGroup viewGroup33 = (ViewGroup) layout33.findViewById(R.id.fate_sc_introduce_frame);
        imageView33.setImageResource(R.mipmap.ys_img20);
        textView33.setText("幸运月份");
        rb33.setVisibility(View.GONE);
        // Reuses the six-slot fate_sc_style grid. It hides the containers whose ids end in 3, 5
        // and 6, and fills items 1, 2 and 4 with the love, career and wealth months.
        View fateScTabLayout33 =LayoutInflater.from(mContext).inflate(R.layout.fate_sc_style,null);
        View fate_layout6=fateScTabLayout33.findViewById(R.id.fate_sc_style2_1);
        View fate_layout7=fateScTabLayout33.findViewById(R.id.fate_sc_style2_2);
        View fate_layout8=fateScTabLayout33.findViewById(R.id.fate_sc_style2_4);
        fateScTabLayout33.findViewById(R.id.fate_style2_layout_3).setVisibility(View.GONE);
        fateScTabLayout33.findViewById(R.id.fate_style2_layout_5).setVisibility(View.GONE);
        fateScTabLayout33.findViewById(R.id.fate_style2_layout_6).setVisibility(View.GONE);
        // The three month texts are written to the log at error level before being shown; they are
        // read again by the same getter chains for the display below.
        Log.e("恋爱幸运月=",fate.getLuck().getLove().getA1().getA2().getDoc());
        Log.e("事业幸运月=",fate.getLuck().getWork().getA1().getA2().getDoc());
        Log.e("财富幸运月=",fate.getLuck().getMoney().getA1().getA2().getDoc());
        ((TextView)fate_layout6.findViewById(R.id.fate_style1_tv)).setText("恋爱幸运月 : "+fate.getLuck().getLove().getA1().getA2().getDoc());
        ((TextView)fate_layout7.findViewById(R.id.fate_style1_tv)).setText("事业幸运月 : "+fate.getLuck().getWork().getA1().getA2().getDoc());
        ((TextView)fate_layout8.findViewById(R.id.fate_style1_tv)).setText("财富幸运月 : "+fate.getLuck().getMoney().getA1().getA2().getDoc());
        // The months grid goes into the second card's frame before either card is attached to the
        // page.
        viewGroup33.addView(fateScTabLayout33);
        // Lucky method is added first and lucky months second, which fixes their order on the
        // page.
        viewGroup.addView(layout11);
        viewGroup.addView(layout33);
    }
    //健康旅游运势
    private void jkly_ys_layout(ViewGroup viewGroup) {
        // The week branch builds three cards from the week contents: health, travel, and a
        // travel-luck grid. The else branch is reached only for the year, at position 4, and
        // builds health, travel and relationship cards from the yearly luck contents.
        if(timeType==3){
            //本周健康
            View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
            TextView textView1=(TextView)layout1.findViewById(R.id.introduce_tv);
            View rb1 = layout1.findViewById(R.id.ratingBar);
            ViewGroup viewGroup1 = (ViewGroup) layout1.findViewById(R.id.fate_sc_introduce_frame);
            TextView tv2 = new TextView(mContext);
            tv2.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv2.setPadding(5, 5, 5, 5);
            tv2.setLineSpacing(2f,1f);
            tv2.setTextSize(20f);
            // Health for the week is a plain string, while travel below is an object with separate
            // description, needs, lucky item and dress fields.
            tv2.setText(fate.getWeek().getContents().getHealth());
            viewGroup1.addView(tv2);
            imageView1.setImageResource(R.mipmap.ys_img16);
            textView1.setText("本周健康运说明");
            rb1.setVisibility(View.GONE);
            //本周旅游运
            View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView2 = (ImageView)layout2.findViewById(R.id.introduce_image_iv);
            TextView textView2=(TextView)layout2.findViewById(R.id.introduce_tv);
            View rb2 = layout2.findViewById(R.id.ratingBar);
            ViewGroup viewGroup2 = (ViewGroup) layout2.findViewById(R.id.fate_sc_introduce_frame);
            imageView2.setImageResource(R.mipmap.ys_img17);
            textView2.setText("本周旅游运说明");
            rb2.setVisibility(View.GONE);
            TextView tv3 = new TextView(mContext);
            tv3.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv3.setPadding(5, 5, 5, 5);
            // The same 2 px extra spacing as elsewhere, written with an int multiplier of 1 that
            // widens to float.
            tv3.setLineSpacing(2.0f,1);
            tv3.setTextSize(20f);
            tv3.setText(fate.getWeek().getContents().getTravel().getDesc());
            viewGroup2.addView(tv3);
            //旅游开运
            View layout3 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView3 = (ImageView)layout3.findViewById(R.id.introduce_image_iv);
            TextView textView3=(TextView)layout3.findViewById(R.id.introduce_tv);
            View rb3 = layout3.findViewById(R.id.ratingBar);
            ViewGroup viewGroup3 = (ViewGroup) layout3.findViewById(R.id.fate_sc_introduce_frame);
            imageView3.setImageResource(R.mipmap.ys_img18);
            textView3.setText("本周旅游开运");
            rb3.setVisibility(View.GONE);
            // Uses the fate_sc_style grid with the horizontal2 container hidden. Items 1 to 3 each
            // get a label in fate_style1_tv and the matching travel value in fate_style1_tv2.
            View fateScTabLayout3 =LayoutInflater.from(mContext).inflate(R.layout.fate_sc_style,null);
            View fate_layout12=fateScTabLayout3.findViewById(R.id.fate_sc_style2_1);
            View fate_layout13=fateScTabLayout3.findViewById(R.id.fate_sc_style2_2);
            View fate_layout14=fateScTabLayout3.findViewById(R.id.fate_sc_style2_3);
            fateScTabLayout3.findViewById(R.id.horizontal2).setVisibility(View.GONE);
            ((TextView)fate_layout12.findViewById(R.id.fate_style1_tv)).setText("旅游必备 : ");
            ((TextView)fate_layout12.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getContents().getTravel().getNeeds());
            ((TextView)fate_layout13.findViewById(R.id.fate_style1_tv)).setText("开运物 : ");
            ((TextView)fate_layout13.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getContents().getTravel().getLuck_item());
            ((TextView)fate_layout14.findViewById(R.id.fate_style1_tv)).setText("开运服饰 : ");
            ((TextView)fate_layout14.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getContents().getTravel().getDress());
            // The grid goes into the third card's frame before the three cards are attached.
            viewGroup3.addView(fateScTabLayout3);
            // Cards are attached in reading order: health, travel description, travel luck.
            viewGroup.addView(layout1);
            viewGroup.addView(layout2);
            viewGroup.addView(layout3);
        }else{
            // Year health card. Like the two cards after it, it hides the rating bar because the
            // yearly luck contents provide text only.
            View layout11 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView11 = (ImageView)layout11.findViewById(R.id.introduce_image_iv);
            TextView textView11=(TextView)layout11.findViewById(R.id.introduce_tv);
            View rb11 = layout11.findViewById(R.id.ratingBar);
            ViewGroup viewGroup11 = (ViewGroup) layout11.findViewById(R.id.fate_sc_introduce_frame);
            TextView tv = new TextView(mContext);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setLineSpacing(2f,1f);
            tv.setTextSize(20f);
            tv.setText(fate.getLuck().getContent().getHealth());
            viewGroup11.addView(tv);
            imageView11.setImageResource(R.mipmap.ys_img16);
            textView11.setText("健康运势");
            rb11.setVisibility(View.GONE);
            View layout22 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView22 = (ImageView)layout22.findViewById(R.id.introduce_image_iv);
            TextView textView22=(TextView)layout22.findViewById(R.id.introduce_tv);
            View rb22 = layout22.findViewById(R.id.ratingBar);
            ViewGroup viewGroup22 = (ViewGroup) layout22.findViewById(R.id.fate_sc_introduce_frame);
            imageView22.setImageResource(R.mipmap.ys_img17);
            textView22.setText("旅游运势");
            rb22.setVisibility(View.GONE);
            TextView tv2 = new TextView(mContext);
            tv2.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv2.setPadding(5,5,5,5);
            tv2.setLineSpacing(2f,1f);
            tv2.setTextSize(20f);
            tv2.setText(fate.getLuck().getContent().getTrval());
            viewGroup22.addView(tv2);
            // Relationship card, filled from the person text of the yearly luck contents; it is
            // built exactly like the two cards above.
            View layout33 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView33 = (ImageView)layout33.findViewById(R.id.introduce_image_iv);
            TextView textView33=(TextView)layout33.findViewById(R.id.introduce_tv);
            View rv33 = layout33.findViewById(R.id.ratingBar);
            ViewGroup viewGroup33 = (ViewGroup) layout33.findViewById(R.id.fate_sc_introduce_frame);
            imageView33.setImageResource(R.mipmap.ys_img17);
            textView33.setText("人际运势");
            rv33.setVisibility(View.GONE);
            TextView tv3 = new TextView(mContext);
            tv3.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv3.setPadding(5,5,5,5);
            tv3.setLineSpacing(2f,1f);
            tv3.setTextSize(20f);
            tv3.setText(fate.getLuck().getContent().getPerson());
            viewGroup33.addView(tv3);
            // The three year cards are attached in the order health, travel, relationships.
            viewGroup.addView(layout11);
            viewGroup.addView(layout22);
            viewGroup.addView(layout33);
        }
    }
    //财运
    private void money_ys_layout(ViewGroup viewGroup) {
        // Day and tomorrow delegate to a three-card builder. Week and month each get one rated
        // card. The year gets one card whose score is written into the title text instead.
        if(timeType ==1||timeType ==2)     //今日、明日
            money_layout_1(viewGroup);
        else if(timeType==3){//本周财运
            //照例是指数
            View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
            TextView textView1 = (TextView) layout1.findViewById(R.id.introduce_tv);
            RatingBar rb1 = (RatingBar) layout1.findViewById(R.id.ratingBar);
            ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
            imageView1.setImageResource(R.mipmap.ys_img10);
            textView1.setText("本周财运指数 :");
            // Integer.valueOf parses the score string, and the result unboxes and widens to the
            // float that setRating takes, so "4" gives a rating of 4.0. A non-numeric or null
            // string throws NumberFormatException and this page is not built.
            rb1.setRating(Integer.valueOf(fate.getWeek().getPoints().getFortune()));
            //说明
            TextView tv = new TextView(mContext);
            tv.setLineSpacing(2f, 1f);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setTextSize(20f);
            tv.setText(fate.getWeek().getContents().getFortune());
            viewGroup1.addView(tv);
            // Only one card is added for the week's wealth section; its frame holds the week
            // fortune text under the rated title.
            viewGroup.addView(layout1);
        }else if(timeType==4){//本月财运
            //照例来个指数
            View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
            TextView textView1 = (TextView) layout1.findViewById(R.id.introduce_tv);
            RatingBar rb1 = (RatingBar) layout1.findViewById(R.id.ratingBar);
            ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
            imageView1.setImageResource(R.mipmap.ys_img10);
            textView1.setText("本月财运指数 :");
            // The same parse-and-rate step as the week branch, reading the month points instead.
            rb1.setRating(Integer.valueOf(fate.getMonth().getPoints().getFortune()));
            //来个说明
            TextView tv = new TextView(mContext);
            tv.setLineSpacing(2f, 1f);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setTextSize(20f);
            // Month fortune text is a single string here, unlike month career and love, which are
            // split into sub-texts.
            tv.setText(fate.getMonth().getContents().getFortune());
            viewGroup1.addView(tv);
            viewGroup.addView(layout1);
        }else if(timeType==5){//星座年总运
            View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView2= (ImageView)layout2.findViewById(R.id.introduce_image_iv);
            TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
            View rb2 = layout2.findViewById(R.id.ratingBar);
            ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
            imageView2.setImageResource(R.mipmap.ys_img10);
            // The year has no star rating. The score is concatenated into the title, so a money
            // value of 80 shows as the label, then 80, then 分, and the rating bar is hidden.
            textView2.setText("财富运势 : "+fate.getIndex().getMoney()+"分");
            rb2.setVisibility(View.GONE);
            TextView tv = new TextView(mContext);
            tv.setLineSpacing(2f,1f);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setTextSize(20f);
            // The body joins the general yearly wealth text and the first month document with a
            // blank line between them.
            tv.setText(fate.getLuck().getContent().getMoney() + "\n\n" + fate.getLuck().getMoney().getA1().getA1().getDoc());
            viewGroup2.addView(tv);
            viewGroup.addView(layout2);
        }
    }
    //今日、明日财运
    private void money_layout_1(ViewGroup viewGroup) {
        // Builds three cards: a rated fortune card, a wealth-god card and a blessing card. The
        // first two titles are set near the end, by timeType. This method is called only when
        // timeType is 1 or 2, so its else branch always means tomorrow.
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout, null);
        ImageView imageView1 = (ImageView) layout1.findViewById(R.id.introduce_image_iv);
        TextView textView1 = (TextView) layout1.findViewById(R.id.introduce_tv);
        RatingBar rb1 = (RatingBar) layout1.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup) layout1.findViewById(R.id.fate_sc_introduce_frame);
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5, 5, 5, 5);
        tv.setLineSpacing(2f, 1f);
        tv.setTextSize(20f);
        // trim strips leading and trailing whitespace from the API text; a null string here throws
        // NullPointerException.
        tv.setText(fate.getDay().getContents().getFortune().trim());
        viewGroup1.addView(tv);
        imageView1.setImageResource(R.mipmap.ys_img10);
        // Day points serve both today and tomorrow; only the labels set below tell the two apart.
        rb1.setRating(Integer.valueOf(fate.getDay().getPoints().getFortune()));
        View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout, null);
        View rb2 = layout2.findViewById(R.id.ratingBar);
        rb2.setVisibility(View.GONE);
        ImageView imageView2 = (ImageView) layout2.findViewById(R.id.introduce_image_iv);
        TextView textView2 = (TextView) layout2.findViewById(R.id.introduce_tv);
        ViewGroup viewGroup2 = (ViewGroup) layout2.findViewById(R.id.fate_sc_introduce_frame);
        // The wealth-god and blessing cards share the same icon and both hide their rating bar.
        imageView2.setImageResource(R.mipmap.ys_img11);
        TextView tv2 = new TextView(mContext);
        tv2.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv2.setPadding(5, 5, 5, 5);
        tv2.setTextSize(20f);
        tv2.setLineSpacing(2f, 1f);
        // The wealth-god text comes from the day's extended fortune document and is trimmed the
        // same way as the main text.
        tv2.setText(fate.getDay().getExt_doc().getFortune().getRich_god().trim());
        viewGroup2.addView(tv2);
        View layout3 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout, null);
        View rb3 = layout3.findViewById(R.id.ratingBar);
        rb3.setVisibility(View.GONE);
        ImageView imageView3 = (ImageView) layout3.findViewById(R.id.introduce_image_iv);
        TextView textView3 = (TextView) layout3.findViewById(R.id.introduce_tv);
        ViewGroup viewGroup3 = (ViewGroup) layout3.findViewById(R.id.fate_sc_introduce_frame);
        imageView3.setImageResource(R.mipmap.ys_img11);
        TextView tv3 = new TextView(mContext);
        tv3.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv3.setPadding(5, 5, 5, 5);
        tv3.setLineSpacing(2f, 1f);
        tv3.setTextSize(20f);
        tv3.setText(fate.getDay().getExt_doc().getFortune().getBless_doc().trim());
        // This third title is fixed and is the same for today and tomorrow, unlike the two titles
        // chosen below.
        textView3.setText("财神说明庇佑说明");
        viewGroup3.addView(tv3);
        // Any value other than 1 takes the tomorrow labels; given the caller's check, that value
        // can only be 2.
        if(timeType ==1)
        {
            textView1.setText("今日财运指数 :");
            textView2.setText("今日财神");
        }else{
            textView1.setText("明日财运指数 :");
            textView2.setText("明日财神");
        }
        // The cards are attached in the order rating, wealth god, blessing.
        viewGroup.addView(layout1);
        viewGroup.addView(layout2);
        viewGroup.addView(layout3);
    }
    //欢爱运
    private void ha_ys_layout(ViewGroup viewGroup) {
        // Builds a single rated card. It is reached only for the week at position 2, so the week
        // title and week points are fixed here rather than chosen by timeType.
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
        TextView textView1 = (TextView) layout1.findViewById(R.id.introduce_tv);
        RatingBar rb1 = (RatingBar) layout1.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
        imageView1.setImageResource(R.mipmap.ys_img15);
        textView1.setText("本周欢爱运指数 :");
        // Happiness score parsed like the other ratings; a non-numeric value throws
        // NumberFormatException.
        rb1.setRating(Integer.valueOf(fate.getWeek().getPoints().getHappy()));
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5,5,5,5);
        tv.setLineSpacing(2f,1f);
        tv.setTextSize(20f);
        tv.setText(fate.getWeek().getContents().getHappy());
        viewGroup1.addView(tv);
        viewGroup.addView(layout1);
    }
    //事业运
    private void work_ys_layout(ViewGroup viewGroup) {
        // Mirrors the wealth builder: day and tomorrow delegate, week and month add one rated card
        // each, and the year adds one text-scored card.
        if(timeType ==1||timeType ==2)     //今日、明日
            work_layout_1(viewGroup);
        else if(timeType==3){       //星座本周
            View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
            TextView textView1 = (TextView) layout1.findViewById(R.id.introduce_tv);
            RatingBar rb1 = (RatingBar) layout1.findViewById(R.id.ratingBar);
            ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
            imageView1.setImageResource(R.mipmap.ys_img09);
            textView1.setText("本周事业运指数 :");
            // The week career score drives the stars; the week career text fills the frame below
            // it.
            rb1.setRating(Integer.valueOf(fate.getWeek().getPoints().getCareer()));
            TextView tv = new TextView(mContext);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setTextSize(20f);
            tv.setLineSpacing(2f,1f);
            tv.setText(fate.getWeek().getContents().getCareer());
            viewGroup1.addView(tv);
            viewGroup.addView(layout1);
        }else if(timeType==4){
            //工作运说明
            View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
            TextView textView1 = (TextView)layout1.findViewById(R.id.introduce_tv);
            RatingBar rb1 = (RatingBar)layout1.findViewById(R.id.ratingBar);
            ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
            imageView1.setImageResource(R.mipmap.ys_img09);
            textView1.setText("本月事业运指数 :");
            rb1.setRating(Integer.valueOf(fate.getMonth().getPoints().getCareer()));
            // The month career text is split for two audiences and rebuilt below as two headed
            // paragraphs separated by a blank line.
            TextView tv3 = new TextView(mContext);
            tv3.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv3.setPadding(5,5,5,5);
            tv3.setTextSize(20f);
            tv3.setLineSpacing(2f,1f);
            // Result shape: the office-worker heading, a newline, its text, a blank line, the
            // student heading, a newline, its text.
            tv3.setText("上班族 :\n" +
                    fate.getMonth().getContents().getCareer().getEmployee() +
                    "\n\n学生 :\n" +
                    fate.getMonth().getContents().getCareer().getStudent());
            viewGroup1.addView(tv3);
            viewGroup.addView(layout1);
        }else if(timeType==5){        //星座年总运
            View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView2= (ImageView)layout2.findViewById(R.id.introduce_image_iv);
            TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
            View rb2 = layout2.findViewById(R.id.ratingBar);
            ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
            imageView2.setImageResource(R.mipmap.ys_img09);
            // As in the year wealth card, the score goes into the title with the 分 suffix, and the
            // rating bar is hidden.
            textView2.setText("事业运势 : "+ fate.getIndex().getWork()+"分");
            rb2.setVisibility(View.GONE);
            TextView tv = new TextView(mContext);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setLineSpacing(2f,1f);
            tv.setTextSize(20f);
            // Joins the general yearly career text and the first career month document with a
            // blank line.
            tv.setText(fate.getLuck().getContent().getWork() + "\n\n" + fate.getLuck().getWork().getA1().getA1().getDoc());
            viewGroup2.addView(tv);
            viewGroup.addView(layout2);
        }
    }

    //今日、明日事业运
    private void work_layout_1(ViewGroup viewGroup) {
        //事业运指数
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        // Builds two cards: the rated career text and a luck card whose frame holds the five-row
        // fate_sc_style3 index table. Titles are set at the end by timeType, which is 1 or 2 here.
        ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
        TextView textView1 = (TextView)layout1.findViewById(R.id.introduce_tv);
        RatingBar rb1 = (RatingBar)layout1.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5,5,5,5);
        tv.setTextSize(20f);
        tv.setLineSpacing(2f, 1f);
        tv.setText(fate.getDay().getContents().getCareer());
        viewGroup1.addView(tv);
        imageView1.setImageResource(R.mipmap.ys_img09);
        // The day career score is parsed to a star rating; the same day points serve tomorrow.
        rb1.setRating(Integer.valueOf(fate.getDay().getPoints().getCareer()));
        View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView2 = (ImageView)layout2.findViewById(R.id.introduce_image_iv);
        TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
        View rb2 = layout2.findViewById(R.id.ratingBar);
        rb2.setVisibility(View.GONE);
        ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
        //开运工作指数
        imageView2.setImageResource(R.mipmap.ys_img02);
        // fate_sc_style3 holds five rows. Each row has a label view (suffix _1), a percentage view
        // (_2) and an explanation view (_3); the five career indexes below fill them in order.
        View sc_work_layout = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_style3,null);
        ((TextView)sc_work_layout.findViewById(R.id.text1_1)).setText("顺心指数 :");
        ((TextView)sc_work_layout.findViewById(R.id.text2_1)).setText("压力指数 :");
        ((TextView)sc_work_layout.findViewById(R.id.text3_1)).setText("应变指数 :");
        ((TextView)sc_work_layout.findViewById(R.id.text4_1)).setText("服从指数 :");
        ((TextView)sc_work_layout.findViewById(R.id.text5_1)).setText("积极指数 :");

        ((TextView)sc_work_layout.findViewById(R.id.text1_2)).setText(fate.getDay().getExt_doc().getCareer().getShunxin().getNum()+"%");
        ((TextView)sc_work_layout.findViewById(R.id.text1_3)).setText(fate.getDay().getExt_doc().getCareer().getShunxin().getDoc());
        // The right padding grows with the percentage: 30 + 3 × num pixels. A num of 60 gives 30 +
        // 180 = 210 px, and a num of 0 gives 30. The string is parsed here, so a non-numeric num
        // throws NumberFormatException after the text above is already set.
        sc_work_layout.findViewById(R.id.text1_2).setPadding(10,0,30+3*Integer.valueOf(fate.getDay().getExt_doc().getCareer().getShunxin().getNum()),0);

        ((TextView)sc_work_layout.findViewById(R.id.text2_2)).setText(fate.getDay().getExt_doc().getCareer().getYali().getNum()+"%");
        ((TextView)sc_work_layout.findViewById(R.id.text2_3)).setText(fate.getDay().getExt_doc().getCareer().getYali().getDoc());
        // Same 30 + 3 × num rule for the pressure row; a num of 20 gives 90 px.
        sc_work_layout.findViewById(R.id.text2_2).setPadding(10,0,30+3*Integer.valueOf(fate.getDay().getExt_doc().getCareer().getYali().getNum()),0);

        ((TextView)sc_work_layout.findViewById(R.id.text3_2)).setText(fate.getDay().getExt_doc().getCareer().getYingbian().getNum()+"%");
        ((TextView)sc_work_layout.findViewById(R.id.text3_3)).setText(fate.getDay().getExt_doc().getCareer().getYingbian().getDoc());
        // Same rule for the adaptability row.
        sc_work_layout.findViewById(R.id.text3_2).setPadding(10,0,30+3*Integer.valueOf(fate.getDay().getExt_doc().getCareer().getYingbian().getNum()),0);

        ((TextView)sc_work_layout.findViewById(R.id.text4_2)).setText(fate.getDay().getExt_doc().getCareer().getFucong().getNum()+"%");
        ((TextView)sc_work_layout.findViewById(R.id.text4_3)).setText(fate.getDay().getExt_doc().getCareer().getFucong().getDoc());
        // Same rule for the obedience row.
        sc_work_layout.findViewById(R.id.text4_2).setPadding(10,0,30+3*Integer.valueOf(fate.getDay().getExt_doc().getCareer().getFucong().getNum()),0);

        ((TextView)sc_work_layout.findViewById(R.id.text5_2)).setText(fate.getDay().getExt_doc().getCareer().getJiji().getNum()+"%");
        ((TextView)sc_work_layout.findViewById(R.id.text5_3)).setText(fate.getDay().getExt_doc().getCareer().getJiji().getDoc());
        // Same rule for the last row; all five rows share the same base of 30.
        sc_work_layout.findViewById(R.id.text5_2).setPadding(10,0,30+3*Integer.valueOf(fate.getDay().getExt_doc().getCareer().getJiji().getNum()),0);

        // The filled table goes into the luck card's frame before the title text is chosen.
        viewGroup2.addView(sc_work_layout);
        // Value 1 gives today's labels; the only other value this method receives is 2, for
        // tomorrow.
        if(timeType ==1) {
            textView1.setText("今日事业运指数 :");
            textView2.setText("今日开运");
        }else {
            textView1.setText("明日事业运指数 :");
            textView2.setText("明日开运");
        }
        // Rated career card first, luck table second.
        viewGroup.addView(layout1);
        viewGroup.addView(layout2);
    }

    //爱情运
    private void love_ys_layout(ViewGroup viewGroup) {
        // Day and tomorrow share one builder, and week and month each have their own. The year is
        // handled inline with a single text-scored card.
        if(timeType ==1||timeType ==2)     //今日、明日
            love_layout_1(viewGroup);
        else if(timeType==3)    //星座本周总运
            love_layout_2(viewGroup);
        else if(timeType==4){   //星座本月总运

            love_layout_3(viewGroup);
        }else if(timeType==5){        //星座年总运
            View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView2= (ImageView)layout2.findViewById(R.id.introduce_image_iv);
            TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
            View rb2 = layout2.findViewById(R.id.ratingBar);
            ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
            // The year love card uses the same heart icon as the other love cards but shows the
            // score in its title.
            imageView2.setImageResource(R.mipmap.ys_img08);
            textView2.setText("恋爱运势 : "+fate.getIndex().getLove()+"分");
            rb2.setVisibility(View.GONE);
            TextView tv = new TextView(mContext);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setTextSize(20f);
            tv.setLineSpacing(2f,1f);
            // Joins the general yearly love text and the first love month document with a blank
            // line between them.
            tv.setText(fate.getLuck().getContent().getLove()+"\n\n"+fate.getLuck().getLove().getA1().getA1().getDoc());
            viewGroup2.addView(tv);
            viewGroup.addView(layout2);
        }
    }

    //本月星座爱情指数
    private void love_layout_3(ViewGroup viewGroup) {
        //本月爱情指数
        View l_v1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        // Builds one rated card for the month whose body gives separate texts for people without
        // and with a partner.
        ImageView iv3 = (ImageView)l_v1.findViewById(R.id.introduce_image_iv);//ys_img08.png
        TextView tv3 = (TextView)l_v1.findViewById(R.id.introduce_tv);
        RatingBar ratingBar3 = (RatingBar)l_v1.findViewById(R.id.ratingBar);
        ViewGroup viewGroup3 = (ViewGroup)l_v1.findViewById(R.id.fate_sc_introduce_frame);
        iv3.setImageResource(R.mipmap.ys_img08);
        tv3.setText("本月爱情运指数 :");
        // Month love score parsed to stars like the other ratings.
        ratingBar3.setRating(Integer.valueOf(fate.getMonth().getPoints().getLove()));
        TextView tv4 = new TextView(mContext);
        tv4.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv4.setPadding(5,5,5,5);
        tv4.setLineSpacing(2f,1f);
        tv4.setTextSize(20f);
        // Both texts are placed under their own headings with a blank line between them, the
        // no-partner text first.
        String luckly = "单人爱情际遇 :\n" +
                fate.getMonth().getContents().getLove().getNo_lover() +
                "\n\n双人爱情际遇 :\n" +
                fate.getMonth().getContents().getLove().getHas_lover();
        tv4.setText(luckly);
        viewGroup3.addView(tv4);
        viewGroup.addView(l_v1);
    }
    // 本周星座爱情指数

    private void love_layout_2(ViewGroup viewGroup) {
        //本周爱情指数
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        // Builds two cards: a rated week-love card, and an unrated card whose title carries the
        // love-book text inline and whose frame holds a matching-sign row.
        ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);//ys_img08.png
        TextView textView1 = (TextView)layout1.findViewById(R.id.introduce_tv);
        RatingBar ratingBar1 = (RatingBar)layout1.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
        imageView1.setImageResource(R.mipmap.ys_img08);
        textView1.setText("本周爱情运指数 :");
        // Week love score parsed to stars; a non-numeric value throws NumberFormatException.
        ratingBar1.setRating(Integer.valueOf(fate.getWeek().getPoints().getLove()));
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5,5,5,5);
        tv.setTextSize(20f);
        tv.setLineSpacing(2f,1f);
        // The week love contents are an object; its description fills this card, and its love_book
        // and horo_match fields are used by the second card.
        tv.setText(fate.getWeek().getContents().getLove().getDesc());
        viewGroup1.addView(tv);
        //本周爱情秘籍
        View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView2 = (ImageView)layout2.findViewById(R.id.introduce_image_iv);//ys_img14.png 秘籍
        TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
        View rv2 = layout2.findViewById(R.id.ratingBar);
        rv2.setVisibility(View.GONE);
        ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
        imageView2.setImageResource(R.mipmap.ys_img14);
        // The love-book text is concatenated straight into the title, so this card's frame holds
        // only the sign row added below.
        textView2.setText("爱情秘籍 : "+fate.getWeek().getContents().getLove().getLove_book());
        //速配星座
        View star = LayoutInflater.from(mContext).inflate(R.layout.fate_style1,null);
        ((TextView)star.findViewById(R.id.fate_style1_tv)).setText("速配星座 : ");
        ((TextView)star.findViewById(R.id.fate_style1_tv)).setTextSize(24);
        ((TextView)star.findViewById(R.id.fate_style1_tv)).setTextColor(mContext.getResources().getColor(R.color.white_f9));
        // The label is enlarged to 24 and coloured white_f9 with 2 px left padding. The icon set
        // next is found in two steps: the sign name goes to ConstellationToInt for an index, which
        // IntToConstellation.getConstellationToImageID2 turns into a drawable id. The same name is
        // shown as text.
        star.findViewById(R.id.fate_style1_tv).setPadding(2,0,0,0);
        ((ImageView)star.findViewById(R.id.fate_style1_iv)).setImageResource(IntToConstellation.getConstellationToImageID2(ConstellationToInt.getConstellationToInt(fate.getWeek().getContents().getLove().getHoro_match())));
        ((TextView)star.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getContents().getLove().getHoro_match());
        // The sign row becomes the second card's only body view.
        viewGroup2.addView(star);
        viewGroup.addView(layout1);
        viewGroup.addView(layout2);
    }

    //今日、明日爱情运
    private void love_layout_1(ViewGroup viewGroup) {
        //爱情运指数
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        // Builds two cards: the rated day-love text and a luck card holding the five-row
        // fate_sc_style2 table. The titles are chosen at the end by timeType, 1 or 2.
        ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
        TextView textView1 = (TextView)layout1.findViewById(R.id.introduce_tv);
        RatingBar rb1 = (RatingBar)layout1.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5,5,5,5);
        tv.setTextSize(20f);
        tv.setLineSpacing(2f,1f);
        tv.setText(fate.getDay().getContents().getLove());
        viewGroup1.addView(tv);
        imageView1.setImageResource(R.mipmap.ys_img08);
        // The day love score is parsed to stars; tomorrow uses the same day points.
        rb1.setRating(Integer.valueOf(fate.getDay().getPoints().getLove()));
        //开运
        View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView2 = (ImageView)layout2.findViewById(R.id.introduce_image_iv);
        TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
        View rb2 = layout2.findViewById(R.id.ratingBar);
        rb2.setVisibility(View.GONE);
        ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
        imageView2.setImageResource(R.mipmap.ys_img02);
        // In fate_sc_style2, views tv1 to tv5 take each love index's text and tv1_1 to tv5_1 its
        // percentage, in the same five-item order.
        View sc_love_layout =LayoutInflater.from(mContext).inflate(R.layout.fate_sc_style2,null);
        ((TextView) sc_love_layout.findViewById(R.id.tv1)).setText(fate.getDay().getExt_doc().getLove().getGudan().getDoc());
        ((TextView) sc_love_layout.findViewById(R.id.tv2)).setText(fate.getDay().getExt_doc().getLove().getLangm().getDoc());
        ((TextView) sc_love_layout.findViewById(R.id.tv3)).setText(fate.getDay().getExt_doc().getLove().getMeili().getDoc());
        ((TextView) sc_love_layout.findViewById(R.id.tv4)).setText(fate.getDay().getExt_doc().getLove().getNight().getDoc());
        ((TextView) sc_love_layout.findViewById(R.id.tv5)).setText(fate.getDay().getExt_doc().getLove().getXieho().getDoc());
        
        ((TextView) sc_love_layout.findViewById(R.id.tv1_1)).setText(fate.getDay().getExt_doc().getLove().getGudan().getNum()+"%");
        ((TextView) sc_love_layout.findViewById(R.id.tv2_1)).setText(fate.getDay().getExt_doc().getLove().getLangm().getNum()+"%");
        ((TextView) sc_love_layout.findViewById(R.id.tv3_1)).setText(fate.getDay().getExt_doc().getLove().getMeili().getNum()+"%");
        ((TextView) sc_love_layout.findViewById(R.id.tv4_1)).setText(fate.getDay().getExt_doc().getLove().getNight().getNum()+"%");
        ((TextView) sc_love_layout.findViewById(R.id.tv5_1)).setText(fate.getDay().getExt_doc().getLove().getXieho().getNum()+"%");

        // The right padding is 3 × num pixels with no base, unlike the career rows' 30 + 3 × num.
        // A num of 50 gives 150 px, and a num of 0 gives no right padding. A non-numeric num
        // throws NumberFormatException.
        sc_love_layout.findViewById(R.id.tv1_1).setPadding(5,0,3*Integer.valueOf(fate.getDay().getExt_doc().getLove().getGudan().getNum()),0);
        // Same 3 × num rule for the second love index.
        sc_love_layout.findViewById(R.id.tv2_1).setPadding(5,0,3*Integer.valueOf(fate.getDay().getExt_doc().getLove().getLangm().getNum()),0);
        sc_love_layout.findViewById(R.id.tv3_1).setPadding(5,0,3*Integer.valueOf(fate.getDay().getExt_doc().getLove().getMeili().getNum()),0);
        sc_love_layout.findViewById(R.id.tv4_1).setPadding(5,0,3*Integer.valueOf(fate.getDay().getExt_doc().getLove().getNight().getNum()),0);
        // Same rule for the fifth index; all five rows share it.
        sc_love_layout.findViewById(R.id.tv5_1).setPadding(5,0,3*Integer.valueOf(fate.getDay().getExt_doc().getLove().getXieho().getNum()),0);
        // The filled table is placed in the luck card's frame.
        viewGroup2.addView(sc_love_layout);
        // Value 1 gives today's labels; otherwise this is tomorrow.
        if(timeType ==1) {
            textView1.setText("今日爱情运指数 :");
            textView2.setText("今日开运");
        }else {
            textView1.setText("明日爱情运指数 :");
            textView2.setText("明日开运");
        }
        // Rated love card first, luck table second.
        viewGroup.addView(layout1);
        viewGroup.addView(layout2);
    }
    //整体运势说明+开运
    private void all_ys_layout(LinearLayout viewGroup) {
        // Logs the period code at error level each time an overall page is built, before branching
        // on it.
        Log.e("all_ys_layout timeType=",""+timeType);
        if(timeType ==1||timeType ==2)     //今日、明日
            all_layout_1(viewGroup);
        else if(timeType==3)    //星座本周总运
            all_layout_2(viewGroup);
        else if(timeType==4){   //星座本月总运
            all_layout_3(viewGroup);
        }else if(timeType==5){        //星座年总运
            // Builds two unrated cards. The first title carries the year's short verdict text, and
            // the second title carries the overall score with the 分 suffix. Both bodies are filled
            // from the same general yearly text.
            View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
            TextView textView1 = (TextView)layout1.findViewById(R.id.introduce_tv);
            View rb1 = layout1.findViewById(R.id.ratingBar);
            ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
            imageView1.setImageResource(R.mipmap.ys_img02);
            textView1.setText("本年短评 : "+fate.getLuck().getSort());
            rb1.setVisibility(View.GONE);
            TextView tv = new TextView(mContext);
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv.setPadding(5,5,5,5);
            tv.setTextSize(20f);
            tv.setLineSpacing(2f,1f);
            tv.setText(fate.getLuck().getContent().getAll());
            viewGroup1.addView(tv);
            View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
            ImageView imageView2= (ImageView)layout2.findViewById(R.id.introduce_image_iv);
            TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
            View rb2 = layout2.findViewById(R.id.ratingBar);
            ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
            imageView2.setImageResource(R.mipmap.ys_img01);
            // Score concatenated into the title, e.g. 75 shows as the label, then 75, then 分.
            textView2.setText("整体运势 : "+fate.getIndex().getAll()+"分");
            rb2.setVisibility(View.GONE);
            TextView tv2 = new TextView(mContext);
            tv2.setTextColor(mContext.getResources().getColor(R.color.blue_89));
            tv2.setPadding(5,5,5,5);
            tv2.setTextSize(20f);
            tv2.setLineSpacing(2f,1f);
            tv2.setText(fate.getLuck().getContent().getAll());
            viewGroup2.addView(tv2);
            // Short-verdict card first, then the scored overall card.
            viewGroup.addView(layout1);
            viewGroup.addView(layout2);
        }
    }
    //今日、明日整体运势
    private void all_layout_1(LinearLayout viewGroup) {
        // Builds two cards: the rated overall day text and a luck card holding the five used slots
        // of the fate_sc_style grid. Titles are set at the end by timeType, 1 or 2.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.introduce_image_iv);
        imageView.setImageResource(R.mipmap.ys_img01);
        TextView textView = (TextView) layout.findViewById(R.id.introduce_tv);
        RatingBar ratingBar = (RatingBar) layout.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup) layout.findViewById(R.id.fate_sc_introduce_frame);
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5, 5, 5, 5);
        tv.setTextSize(20f);
        tv.setLineSpacing(2f,1f);
        tv.setText(fate.getDay().getContents().getAll());
        viewGroup1.addView(tv);
        // The overall day score is parsed to stars; a non-numeric value throws
        // NumberFormatException.
        ratingBar.setRating(Integer.valueOf(fate.getDay().getPoints().getAll()));
        //开运
        View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout, null);
        ImageView imageView2 = (ImageView) layout2.findViewById(R.id.introduce_image_iv);
        imageView2.setImageResource(R.mipmap.ys_img02);
        TextView textView2 = (TextView) layout2.findViewById(R.id.introduce_tv);
        View rb2 = layout2.findViewById(R.id.ratingBar);
        rb2.setVisibility(View.GONE);
        ViewGroup viewGroup2 = (ViewGroup) layout2.findViewById(R.id.fate_sc_introduce_frame);
        // Grid slots 1 to 5 get lucky number, lucky colour, helpful sign, lucky direction and
        // lucky time.
        View fateScTabLayout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_style, null);
        View fate_layout1 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_1);
        View fate_layout2 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_2);
        View fate_layout3 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_3);
        View fate_layout4 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_4);
        View fate_layout5 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_5);
        // INVISIBLE keeps the unused sixth slot's space in the layout, unlike the GONE used for
        // other hidden views here.
        fateScTabLayout1.findViewById(R.id.fate_style2_layout_6).setVisibility(View.INVISIBLE);
        ((TextView) fate_layout1.findViewById(R.id.fate_style1_tv)).setText("幸运数字 : ");
        ((TextView) fate_layout2.findViewById(R.id.fate_style1_tv)).setText("幸运颜色 : ");
        ((TextView) fate_layout3.findViewById(R.id.fate_style1_tv)).setText("贵人星座 : ");
        ((TextView) fate_layout4.findViewById(R.id.fate_style1_tv)).setText("开运方位 : ");
        ((TextView) fate_layout5.findViewById(R.id.fate_style1_tv)).setText("吉时 : ");
        // The colour slot's image view becomes a swatch of at least 40 × 20.
        fate_layout2.findViewById(R.id.fate_style1_iv).setMinimumWidth(40);
        fate_layout2.findViewById(R.id.fate_style1_iv).setMinimumHeight(20);
        // The colour name from the API goes through StringToColor.getColor and then
        // Color.parseColor. Color.parseColor throws IllegalArgumentException if the string it gets
        // is not a colour format it accepts, and this page would then fail to build.
        fate_layout2.findViewById(R.id.fate_style1_iv).setBackgroundColor(Color.parseColor(StringToColor.getColor(fate.getDay().getLuckly_color())));
        ((TextView) fate_layout1.findViewById(R.id.fate_style1_tv2)).setText(fate.getDay().getNumbers());
        // The lucky numbers text is drawn over the ys_img03 image; the week builder uses the same
        // background for its numbers and lucky days.
        fate_layout1.findViewById(R.id.fate_style1_tv2).setBackgroundResource(R.mipmap.ys_img03);
        ((TextView) fate_layout2.findViewById(R.id.fate_style1_tv2)).setText(fate.getDay().getLuckly_color());
        ((TextView) fate_layout3.findViewById(R.id.fate_style1_tv2)).setText(fate.getDay().getFriends());
        ((TextView) fate_layout4.findViewById(R.id.fate_style1_tv2)).setText(fate.getDay().getDirection());
        ((ImageView) fate_layout4.findViewById(R.id.fate_style1_iv)).setImageResource(PositionToImageID.PositionToImageID(fate.getDay().getDirection()));
        ((TextView) fate_layout5.findViewById(R.id.fate_style1_tv2)).setText(fate.getDay().getLuckly_time());
        // The grid goes into the luck card's frame before the titles are set.
        viewGroup2.addView(fateScTabLayout1);
        // Value 1 gives today's labels; the caller only passes 1 or 2.
        if(timeType ==1) {
            textView.setText("今日整体运势 :");
            textView2.setText("今日开运");
        }else {
            textView.setText("明日整体运势 :");
            textView2.setText("明日开运");
        }
        // Rated overall card first, luck grid second.
        viewGroup.addView(layout);
        viewGroup.addView(layout2);
    }
    //星座本周运势
    private void all_layout_2(LinearLayout viewGroup) {
        // Builds two cards for the week: a rated overall text card and a luck card using all six
        // grid slots. The slots hold number, colour, lucky day, helpful sign, harmful sign and
        // direction; titles come from the layout, since none is set here.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.introduce_image_iv);
        imageView.setImageResource(R.mipmap.ys_img01);
        TextView textView = (TextView) layout.findViewById(R.id.introduce_tv);
        RatingBar ratingBar = (RatingBar) layout.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup) layout.findViewById(R.id.fate_sc_introduce_frame);
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5, 5, 5, 5);
        tv.setTextSize(20f);
        tv.setLineSpacing(2f,1f);
        tv.setText(fate.getWeek().getContents().getAll());
        viewGroup1.addView(tv);
        // The week overall score is parsed to stars like the day version.
        ratingBar.setRating(Integer.valueOf(fate.getWeek().getPoints().getAll()));
        View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView2 = (ImageView)layout2.findViewById(R.id.introduce_image_iv);
        imageView2.setImageResource(R.mipmap.ys_img02);
        TextView textView2 = (TextView) layout2.findViewById(R.id.introduce_tv);
        View rb2 = layout2.findViewById(R.id.ratingBar);
        rb2.setVisibility(View.GONE);
        ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
        View fateScTabLayout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_style, null);
        View fate_layout1 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_1);
        View fate_layout2 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_2);
        View fate_layout3 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_3);
        View fate_layout4 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_4);
        View fate_layout5 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_5);
        // All six slots are used, so none is hidden, unlike the day grid, which hides the sixth.
        View fate_layout6 = fateScTabLayout1.findViewById(R.id.fate_sc_style2_6);
        ((TextView) fate_layout1.findViewById(R.id.fate_style1_tv)).setText("幸运数字 : ");
        ((TextView) fate_layout2.findViewById(R.id.fate_style1_tv)).setText("幸运颜色 : ");
        ((TextView) fate_layout3.findViewById(R.id.fate_style1_tv)).setText("幸运吉日 : ");
        ((TextView) fate_layout4.findViewById(R.id.fate_style1_tv)).setText("贵人星座 : ");
        ((TextView) fate_layout5.findViewById(R.id.fate_style1_tv)).setText("小人星座 : ");
        ((TextView) fate_layout6.findViewById(R.id.fate_style1_tv)).setText("开运方向 : ");
        // Same 40 × 20 colour swatch as the day grid, this time fed from the week colours and
        // subject to the same parseColor failure.
        fate_layout2.findViewById(R.id.fate_style1_iv).setMinimumWidth(40);
        fate_layout2.findViewById(R.id.fate_style1_iv).setMinimumHeight(20);
        fate_layout2.findViewById(R.id.fate_style1_iv).setBackgroundColor(Color.parseColor(StringToColor.getColor(fate.getWeek().getColors())));
        ((TextView) fate_layout1.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getNumbers());
        // Numbers and lucky days both use the ys_img03 background image.
        fate_layout1.findViewById(R.id.fate_style1_tv2).setBackgroundResource(R.mipmap.ys_img03);
        ((TextView) fate_layout2.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getColors());
        ((TextView) fate_layout3.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getGoodday());
        // The helpful and harmful sign icons that follow use the same name-to-index-to-drawable
        // lookup as the matching-sign row in the week love page.
        fate_layout3.findViewById(R.id.fate_style1_tv2).setBackgroundResource(R.mipmap.ys_img03);
        ((TextView) fate_layout4.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getFriends());
        ((ImageView) fate_layout4.findViewById(R.id.fate_style1_iv)).setImageResource(IntToConstellation.getConstellationToImageID2(ConstellationToInt.getConstellationToInt(fate.getWeek().getFriends())));
        ((TextView) fate_layout5.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getEnemies());
        ((ImageView) fate_layout5.findViewById(R.id.fate_style1_iv)).setImageResource(IntToConstellation.getConstellationToImageID2(ConstellationToInt.getConstellationToInt(fate.getWeek().getEnemies())));
        ((TextView) fate_layout6.findViewById(R.id.fate_style1_tv2)).setText(fate.getWeek().getDirection());
        ((ImageView) fate_layout6.findViewById(R.id.fate_style1_iv)).setImageResource(PositionToImageID.PositionToImageID(fate.getWeek().getDirection()));
        // The luck grid goes into the second card's frame.
        viewGroup2.addView(fateScTabLayout1);
        // Rated overall card first, luck grid second.
        viewGroup.addView(layout);
        viewGroup.addView(layout2);
    }
    //本月总运开运
    private void all_layout_3(LinearLayout viewGroup) {
        //本月总运说明
        View layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout, null);
        // Builds two cards for the month: a rated overall text card and a six-slot luck grid. The
        // slots are helper direction, leisure, lucky item, most annoying sign, most caring sign
        // and wealth sign.
        ImageView imageView1 = (ImageView)layout1.findViewById(R.id.introduce_image_iv);
        imageView1.setImageResource(R.mipmap.ys_img01);
        TextView textView1 = (TextView)layout1.findViewById(R.id.introduce_tv);
        RatingBar ratingBar = (RatingBar)layout1.findViewById(R.id.ratingBar);
        ViewGroup viewGroup1 = (ViewGroup)layout1.findViewById(R.id.fate_sc_introduce_frame);
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(R.color.blue_89));
        tv.setPadding(5,5,5,5);
        tv.setTextSize(20f);
        tv.setLineSpacing(2f,1f);
        tv.setText(fate.getMonth().getContents().getAll());
        viewGroup1.addView(tv);
        textView1.setText("本月整体幸运指数 :");
        // The month overall score is parsed to stars; a non-numeric value throws
        // NumberFormatException.
        ratingBar.setRating(Integer.valueOf(fate.getMonth().getPoints().getAll()));
        //本月开运
        View layout2 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_introduce_layout,null);
        ImageView imageView2 = (ImageView)layout2.findViewById(R.id.introduce_image_iv);
        imageView2.setImageResource(R.mipmap.ys_img02);
        TextView textView2 = (TextView)layout2.findViewById(R.id.introduce_tv);
        // The month titles are fixed strings because only one month variant exists.
        textView2.setText("本月开运");
        View rb2 = layout2.findViewById(R.id.ratingBar);
        rb2.setVisibility(View.GONE);
        ViewGroup viewGroup2 = (ViewGroup)layout2.findViewById(R.id.fate_sc_introduce_frame);
        // The grid's direction slot gets its icon from PositionToImageID, and its three sign slots
        // use the name-to-index-to-drawable lookup.
        View fate_sc_tab_layout1 = LayoutInflater.from(mContext).inflate(R.layout.fate_sc_style,null);
        View fate_layout1 = fate_sc_tab_layout1.findViewById(R.id.fate_sc_style2_1);
        View fate_layout2 = fate_sc_tab_layout1.findViewById(R.id.fate_sc_style2_2);
        View fate_layout3 = fate_sc_tab_layout1.findViewById(R.id.fate_sc_style2_3);
        View fate_layout4 = fate_sc_tab_layout1.findViewById(R.id.fate_sc_style2_4);
        View fate_layout5 = fate_sc_tab_layout1.findViewById(R.id.fate_sc_style2_5);
        View fate_layout6 = fate_sc_tab_layout1.findViewById(R.id.fate_sc_style2_6);
        ((TextView) fate_layout1.findViewById(R.id.fate_style1_tv)).setText("贵人方位 : ");
        ((TextView) fate_layout2.findViewById(R.id.fate_style1_tv)).setText("休闲解压 : ");
        ((TextView) fate_layout3.findViewById(R.id.fate_style1_tv)).setText("开运物品 : ");
        ((TextView) fate_layout4.findViewById(R.id.fate_style1_tv)).setText("最烦人星座 : ");
        ((TextView) fate_layout5.findViewById(R.id.fate_style1_tv)).setText("最贴心星座 : ");
        ((TextView) fate_layout6.findViewById(R.id.fate_style1_tv)).setText("财神星座 : ");
        ((TextView) fate_layout1.findViewById(R.id.fate_style1_tv2)).setText(fate.getMonth().getDirection());
        ((ImageView) fate_layout1.findViewById(R.id.fate_style1_iv)).setImageResource(PositionToImageID.PositionToImageID(fate.getMonth().getDirection()));
        ((TextView) fate_layout2.findViewById(R.id.fate_style1_tv2)).setText(fate.getMonth().getLeisure());
        ((TextView) fate_layout3.findViewById(R.id.fate_style1_tv2)).setText(fate.getMonth().getLuck_item());
        ((TextView) fate_layout4.findViewById(R.id.fate_style1_tv2)).setText(fate.getMonth().getFrstar());
        ((ImageView) fate_layout4.findViewById(R.id.fate_style1_iv)).setImageResource(IntToConstellation.getConstellationToImageID2(ConstellationToInt.getConstellationToInt(fate.getMonth().getFrstar())));
        ((TextView) fate_layout5.findViewById(R.id.fate_style1_tv2)).setText(fate.getMonth().getTxstar());
        ((ImageView) fate_layout5.findViewById(R.id.fate_style1_iv)).setImageResource(IntToConstellation.getConstellationToImageID2(ConstellationToInt.getConstellationToInt(fate.getMonth().getTxstar())));
        ((TextView) fate_layout6.findViewById(R.id.fate_style1_tv2)).setText(fate.getMonth().getCsstar());
        ((ImageView) fate_layout6.findViewById(R.id.fate_style1_iv)).setImageResource(IntToConstellation.getConstellationToImageID2(ConstellationToInt.getConstellationToInt(fate.getMonth().getCsstar())));
        // The filled grid goes into the luck card's frame.
        viewGroup2.addView(fate_sc_tab_layout1);
        // Rated overall card first, luck grid second.
        viewGroup.addView(layout1);
        viewGroup.addView(layout2);
    }
        /**
         * Removes exactly the page view that instantiateItem added, the key object being that
         * view. Nothing is kept, so returning to a position rebuilds the page from the current
         * fate and timeType.
         */
        @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
