/*
 * Shows the horoscope of one sign, passed in as an intent extra, for one of five periods picked
 * from a radio group on the left. Picking a period rebuilds the horizontal tab row of aspects and
 * updates the date header. It then either shows the cached Fate for that period or fetches it from
 * a web service, with the radio buttons disabled until the request ends. The ViewPager and the tab
 * row are kept in step: clicking a tab moves the pager, and selecting a page passes the matching
 * tab's view to the tab adapter. D-pad left and right step through the tabs.
 */
package com.example.administrator.xzysoftv.Activity;

import adapter.FateRecycleViewAdapter;
import adapter.FateScViewPagerAdapter;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.administrator.xzysoftv.MainApplication;
import com.example.administrator.xzysoftv.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import entity.ResultJson;
import entity.fate.Fate;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Calendar;

import network.ApiError;
import network.ApiRequest;
import network.ErrorListenerImpl;
import network.MyVolley;

import utils.BitmapUtils;
import utils.ConstellationToInt;
import utils.IntToConstellation;
import utils.MD5;
import utils.ToastUtils;
import utils.Unicode;

/**
 * Listens to both the period radio group and the pager. yx_type is the state shared by loadData,
 * its response callback, setAdapter and setHead, which all read it.
 */
public class FateSecondActivity extends MainActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private RadioGroup radioGroup_left;
    private ViewGroup root_layout;
    private RecyclerView recyclerView;
    private ViewPager viewPager;
    private FateRecycleViewAdapter fateRecycleViewAdapter;
    private FateScViewPagerAdapter fateScViewPagerAdapter;
    /**
     * Index of the highlighted tab. onCheckedChanged resets it to 0 on each period change, tab
     * clicks move it, and D-pad left and right step from it.
     */
    private int checkedPoint = 0;
    private int yx_type = 1;//1是今日运势，2明日，3本周，4本月，5今年
    /**
     * Parsed result per period, null until its request succeeds. A non-null one is reused instead
     * of fetching again for as long as this activity instance lives.
     */
    private Fate fate_today;
    private Fate fate_tomorrow;
    private Fate fate_week;
    private Fate fate_month;
    private Fate fate_year;
    /**
     * Sign code sent to the service, derived in onCreate from constellationID.
     */
    private int astro;
    /**
     * Sign index from the intent extra, 0 when the extra is absent; it drives the names, the date
     * range and the image shown.
     */
    private int constellationID;

    private ImageView fate_sc_iv;
    private TextView english_name;
    private TextView chinese_name;

    private TextView date;//星座运势的日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fate_second);

        // Decor view kept for dispatchKeyEvent, which looks up the focused view beneath it.
        rootView = getWindow().getDecorView();
        constellationID = getIntent().getIntExtra("constellationID", 0);
        // Converts the intent's index to the service's sign code in two steps: index to Chinese
        // name, then name to code.
        astro = ConstellationToInt.getConstellationToInt(IntToConstellation.getConstellationChFromInt(constellationID));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so views, listeners and radio icons are set up again after a
        // restart.
        findView();
        // Focus comes first: refreshUI disables the buttons while a period loads, and a disabled
        // button takes no focus.
        ViewgetFocus(findViewById(R.id.fate_sc_btn1));
        refreshUI();

        // The background is loaded on each start and released in onStop, so it is held only while
        // the activity is visible.
        BitmapUtils.ViewSetBitmap(root_layout, getResources(), R.mipmap.xzys1, 1920, 1080);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pairs with the ViewSetBitmap call in onStart, which loads the background again on the
        // next start.
        BitmapUtils.RecycleBitmap(root_layout);
    }

    /**
     * Fills the sign header and selects the first period. Checking button 1 fires onCheckedChanged
     * when the check actually changes, and that can start loadData. That request's success
     * callback uses fateScViewPagerAdapter, which is created at the end of this method.
     */
    private void refreshUI() {

        RadioButton radioButton = (RadioButton) findViewById(R.id.fate_sc_btn1);
        radioButton.setChecked(true);

        english_name.setText(IntToConstellation.getConstellationEnFromInt(constellationID));
        chinese_name.setText(IntToConstellation.getConstellationChFromInt(constellationID) + " (" + ConstellationToInt.getConstellationToDate(IntToConstellation.getConstellationChFromInt(constellationID)) + ")");
        fate_sc_iv.setImageResource(IntToConstellation.getConstellationToImageID(constellationID));

        setHead();
        fateScViewPagerAdapter = new FateScViewPagerAdapter(this);

    }

    /**
     * ^ 时间
     */

    private void setHead() {

        // Writes the date header for yx_type: one day for today and tomorrow, a Sunday-to-Saturday
        // span for the week, the month or the year. Calendar months are 0-based, hence the +1.
        int month;
        int day;
        int week;
        int year;
        int firstDay = 0;
        int lastDay = 0;
        Calendar calendar = Calendar.getInstance();
        if (yx_type == 1) {
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            date.setText(month + getString(R.string.yue) + day + getString(R.string.ri_yun_shi));
        } else if (yx_type == 2) {
            // Calendar.add rolls month and year over, so tomorrow after the last day of December
            // reads as 1/1.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            date.setText(month + getString(R.string.yue) + day + getString(R.string.ri_yun_shi));
        } else if (yx_type == 3) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            week = calendar.get(Calendar.DAY_OF_WEEK);
            // The week runs Sunday to Saturday: firstDay goes back to Sunday and lastDay forward
            // to Saturday, and either may leave the month. Example: Wednesday the 10th gives 7 to
            // 13; Thursday the 2nd gives -2 to 4, which checkDate wraps.
            switch (week) {
                case Calendar.SUNDAY:
                    firstDay = day;
                    lastDay = day + 6;
                    break;
                case Calendar.MONDAY:
                    firstDay = day - 1;
                    lastDay = day + 5;
                    break;
                case Calendar.TUESDAY:
                    firstDay = day - 2;
                    lastDay = day + 4;
                    break;
                case Calendar.WEDNESDAY:
                    firstDay = day - 3;
                    lastDay = day + 3;
                    break;
                case Calendar.THURSDAY:
                    firstDay = day - 4;
                    lastDay = day + 2;
                    break;
                case Calendar.FRIDAY:
                    firstDay = day - 5;
                    lastDay = day + 1;
                    break;
                case Calendar.SATURDAY:
                    firstDay = day - 6;
                    lastDay = day;
                    break;
            }
            // The week header is written inside checkDate, after the days have been moved into
            // real months.
            checkDate(year, month, firstDay, lastDay);
        } else if (yx_type == 4) {
            month = calendar.get(Calendar.MONTH) + 1;
            date.setText(month + getString(R.string.yue_yun_shi));
        } else if (yx_type == 5) {
            year = calendar.get(Calendar.YEAR);
            date.setText(year + getString(R.string.nian_yun_shi));
        }

    }

    /**
     * Turns a week span, given as days of one month, into month/day pairs written as "M/D-M/D"
     * plus a suffix. A firstDay below 1 borrows the length of the previous month. A lastDay past
     * the end of the current month subtracts that month's length and moves to the next month,
     * rolling December over to January.
     */
    private void checkDate(int year, int month, int firstDay, int lastDay) {

        int firstMonth = month;
        int lastMonth = month;
        if (firstDay < 1) {
            // The previous month has 31 days; month 1 means the previous month is December.
            // Example: Monday the 1st of January gives firstDay 0, which becomes 31 in month 12,
            // so the header reads 12/31-1/6.
            if (month - 1 == 1 || month - 1 == 3 || month - 1 == 5 || month - 1 == 7 || month - 1 == 8 || month - 1 == 10 || month == 1) {
                firstDay = firstDay + 31;
                if (month == 1) {
                    firstMonth = 12;
                } else {
                    firstMonth--;
                }
            }
            if (month - 1 == 4 || month - 1 == 6 || month - 1 == 9 || month - 1 == 11) {
                firstDay = firstDay + 30;
                firstMonth--;
            }
            // February has 29 days in a leap year: divisible by 4 and not by 100, or by 400.
            if (month - 1 == 2) {
                // Example: Thursday the 2nd of March gives firstDay -2, which becomes 26 in a
                // common year and 27 in a leap year, as in 2/26-3/4.
                if (year % 400 == 0 || year % 4 == 0 && year % 100 != 0) {
                    firstDay = firstDay + 29;
                } else {
                    firstDay = firstDay + 28;
                }
                firstMonth--;
            }
            date.setText(firstMonth + "/" + firstDay + "-" + lastMonth + "/" + lastDay + getString(R.string.yun_shi));
        }
        // The current month has 31 days. Example: Sunday the 29th of December gives 29 to 35, so
        // lastDay becomes 4 and lastMonth wraps from 13 to 1, giving 12/29-1/4.
        if (lastDay > 31 && (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)) {
            lastMonth++;
            lastDay = lastDay - 31;
            if (lastMonth > 12) {
                lastMonth = 1;
            }
        }
        // Example: a week that starts on Sunday the 25th of a 30-day month ends on lastDay 31,
        // which becomes day 1 of the next month.
        if (lastDay > 30 && (month == 4 || month == 6 || month == 9 || month == 11)) {
            lastMonth++;
            lastDay = lastDay - 30;
        }
        // In a leap year only days past 29 spill into March; otherwise days past 28 do.
        if (lastDay > 28 && month == 2) {
            if (year % 400 == 0 || year % 4 == 0 && year % 100 != 0) {
                if (lastDay > 29) {
                    lastMonth++;
                    lastDay = lastDay - 29;
                }
            } else {
                lastMonth++;
                lastDay = lastDay - 28;
            }
        }
        date.setText(firstMonth + "/" + firstDay + "-" + lastMonth + "/" + lastDay + getString(R.string.yun_shi));

    }

    /**
     * Looks up the views and sets the listeners, the radio icons and the tab-row layout; onStart
     * calls it on every start.
     */
    private void findView() {

        root_layout = (ViewGroup) findViewById(R.id.fate_sc_root_layout);
        // A restart keeps the adapter that the list shows, so that pages still move its selection.
        if (fateRecycleViewAdapter == null) {
            fateRecycleViewAdapter = new FateRecycleViewAdapter(this);
        }

        radioGroup_left = (RadioGroup) findViewById(R.id.group);
        radioGroup_left.setOnCheckedChangeListener(this);
        Drawable mDrawable_1 = getResources().getDrawable(R.mipmap.icon1);
        if (mDrawable_1 != null) {
            // setCompoundDrawables draws with each drawable's own bounds, so every icon gets a
            // 50x50 box first.
            mDrawable_1.setBounds(0, 0, 50, 50);
        }
        RadioButton radioButton_1 = (RadioButton) findViewById(R.id.fate_sc_btn1);
        radioButton_1.setCompoundDrawables(mDrawable_1, null, null, null);//设置图片
        Drawable mDrawable_2 = getResources().getDrawable(R.mipmap.icon2);
        if (mDrawable_2 != null) {
            mDrawable_2.setBounds(0, 0, 50, 50);
        }
        RadioButton radioButton_2 = (RadioButton) findViewById(R.id.fate_sc_btn2);
        radioButton_2.setCompoundDrawables(mDrawable_2, null, null, null);//设置图片
        Drawable mDrawable_3 = getResources().getDrawable(R.mipmap.icon3);
        if (mDrawable_3 != null) {
            mDrawable_3.setBounds(0, 0, 50, 50);
        }
        RadioButton radioButton_3 = (RadioButton) findViewById(R.id.fate_sc_btn3);
        radioButton_3.setCompoundDrawables(mDrawable_3, null, null, null);//设置图片
        Drawable mDrawable_4 = getResources().getDrawable(R.mipmap.icon4);
        if (mDrawable_4 != null) {
            mDrawable_4.setBounds(0, 0, 50, 50);
        }
        RadioButton radioButton_4 = (RadioButton) findViewById(R.id.fate_sc_btn4);
        radioButton_4.setCompoundDrawables(mDrawable_4, null, null, null);//设置图片
        Drawable mDrawable_5 = getResources().getDrawable(R.mipmap.icon5);
        if (mDrawable_5 != null) {
            mDrawable_5.setBounds(0, 0, 50, 50);
        }
        RadioButton radioButton_5 = (RadioButton) findViewById(R.id.fate_sc_btn5);
        radioButton_5.setCompoundDrawables(mDrawable_5, null, null, null);//设置图片

        viewPager = (ViewPager) findViewById(R.id.fate_sc_right_bottom);

        fate_sc_iv = (ImageView) findViewById(R.id.fate_sc_iv);
        english_name = (TextView) findViewById(R.id.fate_sc_text1);
        date = (TextView) findViewById(R.id.fate_sc_text2);
        chinese_name = (TextView) findViewById(R.id.fate_sc_text3);

        recyclerView = (RecyclerView) findViewById(R.id.fate_sc_recycle);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Tabs sit in one horizontal row, which the D-pad left and right keys walk through.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Page changes reach onPageSelected, which brings the tab row in step with the page.
        viewPager.addOnPageChangeListener(this);

    }

    /**
     * Requests the Fate for the current yx_type and astro. The token is the MD5 of app_id, type,
     * astro and the API key, in that order, and the URL carries the same fields with the token in
     * place of the key. Each outcome, success or any of the three error callbacks, re-enables the
     * radio group that onCheckedChanged disabled.
     */
    private void loadData() {

        StringBuilder s = new StringBuilder();
        s.append("app_id=").append("YOUR_APP_ID").append("&type=").append(yx_type)
                .append("&astro=").append(astro).append("&key=").append(MainApplication.getApiKey());
        String token = null;
        try {
            token = MD5.GetMD5Code(s.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = "http://al.go108.com.cn/app/?c=product&m=get_astro_luck&app_id=YOUR_APP_ID&type=" + yx_type + "&astro=" + astro + "&token=" + token;
        ApiRequest<ResultJson> fateRequest = new ApiRequest<ResultJson>(url, new TypeToken<ResultJson>() {
        }.getType(), new Response.Listener<ResultJson>() {
            @Override
            public void onResponse(ResultJson resultJson) {

                // The result string is Unicode-decoded before Gson parses it into Fate.
                String result = Unicode.decodeUnicode(resultJson.getResult());

                // yx_type is read when the response arrives, not when the request was sent; the
                // disabled radio buttons keep it from changing while the request is pending.
                if (yx_type == 1) {
                    fate_today = new Gson().fromJson(result, Fate.class);
                    fateScViewPagerAdapter.setFate(fate_today, yx_type);
                } else if (yx_type == 2) {
                    fate_tomorrow = new Gson().fromJson(result, Fate.class);
                    fateScViewPagerAdapter.setFate(fate_tomorrow, yx_type);
                } else if (yx_type == 3) {
                    fate_week = new Gson().fromJson(result, Fate.class);
                    fateScViewPagerAdapter.setFate(fate_week, yx_type);
                } else if (yx_type == 4) {
                    fate_month = new Gson().fromJson(result, Fate.class);
                    fateScViewPagerAdapter.setFate(fate_month, yx_type);
                } else if (yx_type == 5) {
                    fate_year = new Gson().fromJson(result, Fate.class);
                    fateScViewPagerAdapter.setFate(fate_year, yx_type);
                }

                // Setting the adapter again makes the pager rebuild its pages for the new Fate.
                viewPager.setAdapter(fateScViewPagerAdapter);
                viewPager.setVisibility(View.VISIBLE);

                setGroupEnabled(true);

            }
        }, new ErrorListenerImpl() {
            @Override
            public void onApiError(ApiError error) {
                // Each error shows its own toast and re-enables the group. The result field stays
                // null, so choosing this period again sends a new request.
                ToastUtils.showToast(FateSecondActivity.this, getString(R.string.toast_text2));
                setGroupEnabled(true);
            }

            @Override
            public void onNetworkError(VolleyError error) {
                ToastUtils.showToast(FateSecondActivity.this, getString(R.string.toast_text3));
                setGroupEnabled(true);
            }

            @Override
            public void onNetworkStatusError(VolleyError error) {
                ToastUtils.showToast(FateSecondActivity.this, getString(R.string.toast_text1));
                setGroupEnabled(true);
            }
        });

        MyVolley.addRequest(fateRequest);
    }

    /**
     * Tab labels for a period's aspects; setAdapter picks one of the three arrays by yx_type.
     */
    private String table[] = {"整体运", "爱情运", "事业运", "财运"};
    private String table1[] = {"整体运", "爱情运", "欢爱运", "事业运", "财运", "健康旅游运"};
    private String table2[] = {"整体运", "爱情运", "事业运", "财运", "健康旅游运", "好运方法"};

    /**
     * ^ RecycleViewAdapter
     */

    public void setAdapter() {

        // A new adapter is built on every period change, and onCheckedChanged resets checkedPoint
        // to 0 before calling this.
        fateRecycleViewAdapter = new FateRecycleViewAdapter(this);
        // Today, tomorrow and month use the 4-item table. Week and year each use a 6-item table. An
        // item's position is passed straight to the pager as the page index.
        if (yx_type == 1 || yx_type == 2 || yx_type == 4) {
            fateRecycleViewAdapter.setItems(Arrays.asList(table));
        } else if (yx_type == 3) {
            fateRecycleViewAdapter.setItems(Arrays.asList(table1));
        } else if (yx_type == 5) {
            fateRecycleViewAdapter.setItems(Arrays.asList(table2));
        }

        fateRecycleViewAdapter.setOnItemClickLitener(new FateRecycleViewAdapter.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(View v, int position) {

                // Clears the highlight of the tab at checkedPoint if that row is laid out, then
                // highlights the clicked one. checkedPoint is used as a RecyclerView child index,
                // and that matches the adapter position while the row starts at its first item.
                if (recyclerView.getChildAt(checkedPoint) != null && recyclerView.getChildViewHolder(recyclerView.getChildAt(checkedPoint)) != null) {
                    FateRecycleViewAdapter.MyViewHolder myViewHolder1 = (FateRecycleViewAdapter.MyViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(checkedPoint));
                    myViewHolder1.mRecycleItem.setBackgroundResource(R.drawable.fate_sc_right_recycle_bg1);
                }
                v.setBackgroundResource(R.drawable.fate_sc_right_recycle_bg2);

                // When the page changes, the pager fires onPageSelected for the same index.
                viewPager.setCurrentItem(position);

                checkedPoint = position;
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        recyclerView.setAdapter(fateRecycleViewAdapter);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Disables all five buttons first, so no other period can be picked while a request for
        // this one is pending; the cached branches re-enable them at once.
        setGroupEnabled(false);
        checkedPoint = 0;
        // A period already loaded shows its pages; one still to load hides the pager below.
        viewPager.setVisibility(View.VISIBLE);

        switch (i) {
            case R.id.fate_sc_btn1:
                // yx_type must be set before setAdapter, loadData and setHead, because all three
                // read it.
                yx_type = 1;

                setAdapter();

                if (fate_today == null) {
                    // The pager stays hidden until loadData's success callback shows it. On error
                    // it stays hidden until a loaded period is chosen.
                    viewPager.setVisibility(View.INVISIBLE);
                    loadData();
                } else {
                    setGroupEnabled(true);
                    fateScViewPagerAdapter.setFate(fate_today, yx_type);
                    viewPager.setAdapter(fateScViewPagerAdapter);
                }
                break;
            case R.id.fate_sc_btn2:
                yx_type = 2;

                setAdapter();

                if (fate_tomorrow == null) {
                    viewPager.setVisibility(View.INVISIBLE);
                    loadData();
                } else {
                    setGroupEnabled(true);
                    fateScViewPagerAdapter.setFate(fate_tomorrow, yx_type);
                    viewPager.setAdapter(fateScViewPagerAdapter);
                }
                break;
            case R.id.fate_sc_btn3:
                yx_type = 3;

                setAdapter();

                if (fate_week == null) {
                    viewPager.setVisibility(View.INVISIBLE);
                    loadData();
                } else {
                    setGroupEnabled(true);
                    fateScViewPagerAdapter.setFate(fate_week, yx_type);
                    viewPager.setAdapter(fateScViewPagerAdapter);
                }
                break;
            case R.id.fate_sc_btn4:
                yx_type = 4;

                setAdapter();

                if (fate_month == null) {
                    viewPager.setVisibility(View.INVISIBLE);
                    loadData();
                } else {
                    setGroupEnabled(true);
                    fateScViewPagerAdapter.setFate(fate_month, yx_type);
                    viewPager.setAdapter(fateScViewPagerAdapter);
                }
                break;
            case R.id.fate_sc_btn5:
                yx_type = 5;

                setAdapter();

                if (fate_year == null) {
                    viewPager.setVisibility(View.INVISIBLE);
                    loadData();
                } else {
                    setGroupEnabled(true);
                    fateScViewPagerAdapter.setFate(fate_year, yx_type);
                    viewPager.setAdapter(fateScViewPagerAdapter);
                }
                break;
        }

        // Runs after the switch so the header shows the newly chosen period.
        setHead();
    }

    /**
     * Enables or disables children 0 to 4 of the group, which are the five period buttons.
     */
    private void setGroupEnabled(boolean b) {

        View radioButton1 = radioGroup_left.getChildAt(0);
        radioButton1.setEnabled(b);
        View radioButton2 = radioGroup_left.getChildAt(1);
        radioButton2.setEnabled(b);
        View radioButton3 = radioGroup_left.getChildAt(2);
        radioButton3.setEnabled(b);
        View radioButton4 = radioGroup_left.getChildAt(3);
        radioButton4.setEnabled(b);
        View radioButton5 = radioGroup_left.getChildAt(4);
        radioButton5.setEnabled(b);

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

        // Keeps the tab row in step with a swiped page. Pages past the tab count are ignored;
        // otherwise the row at the same child index passes its item view to the adapter's onClick.
        if (i < fateRecycleViewAdapter.getItemCount()) {
            View v = recyclerView.getChildAt(i);
            if (recyclerView.getChildViewHolder(v) != null) {
                FateRecycleViewAdapter.MyViewHolder myViewHolder = (FateRecycleViewAdapter.MyViewHolder) recyclerView.getChildViewHolder(v);
                fateRecycleViewAdapter.onClick(myViewHolder.mRecycleItem);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Set in onCreate.
     */
    private View rootView;

    /**
     * Turns D-pad left and right into tab steps. Any left or right key-down is consumed while some
     * view has focus, so focus never moves sideways by the default handling. Right steps to the
     * next tab only when focus is on a period button; left steps back from any focused view; at
     * either end of the row the key does nothing. Key-ups and all other keys go to the default
     * handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View focusView = rootView.findFocus(); //获取当前获得焦点的view
        if (focusView == null) { //没有焦点时交给父类处理
            return super.dispatchKeyEvent(event);
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT: //向右导航
                    if (event.hasNoModifiers() && ((View) focusView.getParent()).getId() == R.id.group) {

                        // Example: with four tabs and checkedPoint 3, the test 3 < 3 fails and the
                        // key is only consumed.
                        if (checkedPoint < recyclerView.getChildCount() - 1) {
                            // performClick runs the tab's click listener, which moves the pager
                            // and updates checkedPoint.
                            getRecycleItem(checkedPoint + 1).performClick();
                        } else {
                            return true;
                        }
                        break;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT: //向左导航
                    if (event.hasNoModifiers()) {

                        if (checkedPoint > 0) {
                            getRecycleItem(checkedPoint - 1).performClick();
                        } else {
                            return true;
                        }
                        break;
                    }
                    break;

                default:
                    return super.dispatchKeyEvent(event);
            }

        } else {
            return super.dispatchKeyEvent(event);
        }

        return true;
    }

    /**
     * Returns the item view inside the RecyclerView child at pos, or null when no child is laid
     * out there.
     */
    public View getRecycleItem(int pos) {
        View v = null;
        if (recyclerView.getChildAt(pos) != null && recyclerView.getChildViewHolder(recyclerView.getChildAt(pos)) != null) {
            FateRecycleViewAdapter.MyViewHolder myViewHolder = (FateRecycleViewAdapter.MyViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(pos));
            v = myViewHolder.mRecycleItem;
        }
        return v;
    }


    /**
     * Makes v focusable even in touch mode and asks for focus both ways, so it also takes focus
     * while the device is in touch mode.
     */
    private void ViewgetFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.requestFocusFromTouch();
    }
}
