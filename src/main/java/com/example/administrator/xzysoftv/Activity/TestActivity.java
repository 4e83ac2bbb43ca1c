/*
 * Shows Test data as pages in a ViewPager that the user moves through with left and right arrow
 * views. The data either arrives in the intent extra "Test" or, when that is absent, is fetched by
 * loadData with an MD5-signed query and parsed from the response; either way a
 * TestMidViewPagerAdapter is built from it and set on the pager. findView installs a page
 * transformer and, through reflection, a FixedSpeedScroller to set the page-change animation. The
 * running instance is also published in the static testActivity field.
 */
package com.example.administrator.xzysoftv.Activity;

import adapter.TestMidViewPagerAdapter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.administrator.xzysoftv.MainApplication;
import com.example.administrator.xzysoftv.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import entity.ResultJson;
import entity.test.Test;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import network.ApiError;
import network.ApiRequest;
import network.ErrorListenerImpl;
import network.MyVolley;

import utils.BitmapUtils;
import utils.MD5;
import utils.ToastUtils;
import utils.Unicode;

import viewpageanimator.FixedSpeedScroller;
import viewpageanimator.TransFormFactory;

public class TestActivity extends MainActivity implements View.OnClickListener{
    private ViewPager mid;
    /**
     * This first instance is never set on the pager; onStart or the response handler replaces it
     * with one built from test.
     */
    private TestMidViewPagerAdapter mAdapter = new TestMidViewPagerAdapter();
    private ViewGroup root_layout;
    /**
     * Holds the data from the intent or the network; while it stays null, each onStart issues a
     * new request.
     */
    private Test test = null;
    /**
     * Static reference to the most recently created instance, set in onCreate and not cleared
     * anywhere in this class.
     */
    public static TestActivity testActivity = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        testActivity = this;
        setContentView(R.layout.activity_test);
        test = (Test) getIntent().getSerializableExtra("Test");
        findView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // With data already present the adapter is rebuilt directly, so returning to this screen
        // after a successful load makes no new request.
        if (test == null)
            loadData();
        else{
                mAdapter = new TestMidViewPagerAdapter(this, test);
                mid.setAdapter(mAdapter);
        }
        // Applied again on every start because onStop recycles it.
        BitmapUtils.ViewSetBitmap(root_layout, getResources(), R.mipmap.taluo3,480,270);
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
        BitmapUtils.RecycleBitmap(root_layout);
    }

    private void loadData() {
        Log.e("TAG", "pairToNetwork: 网络请求");
        // 接口加密字段
        StringBuilder param = new StringBuilder();
        // The token is the MD5 of app_id, type and key in this order; the query below sends app_id
        // and type with the token but not the key, so both lists must change together.
        param.append("app_id=").append("YOUR_APP_ID")
                .append("&type=").append("photo")
                .append("&key=").append(MainApplication.getApiKey());
        String token = null;
        try {
            // On a hashing failure token stays null, and string concatenation then puts the text
            // "null" into the query.
            token = MD5.GetMD5Code(param.toString());
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String uri = "http://al.go108.com.cn/app/?c=product&m=get_xinlitest_list&app_id=YOUR_APP_ID"+"&type="+"photo"+"&token="+token;
        ApiRequest<ResultJson> jsonRequest = new ApiRequest(uri, new TypeToken<ResultJson>() {}.getType(), new Response.Listener<ResultJson>() {

            @Override
            public void onResponse(ResultJson json) {
                String result = Unicode.decodeUnicode(json.getResult());
                // An empty result leaves test as it was, possibly null, and the adapter is still
                // rebuilt with that value.
                if (!result.isEmpty()) {
                    test = new Gson().fromJson(result, Test.class);
                }
                mAdapter = new TestMidViewPagerAdapter(TestActivity.this, test);
                mid.setAdapter(mAdapter);
            }
        }, new ErrorListenerImpl() {
            @Override
            public void onApiError(ApiError apiError) {
                // Errors only show a toast; test stays null, so the next onStart requests again.
                ToastUtils.showToast(TestActivity.this,getString(R.string.toast_text2));
            }

            @Override
            public void onNetworkError(VolleyError volleyError) {
                ToastUtils.showToast(TestActivity.this,getString(R.string.toast_text3));
            }

            @Override
            public void onNetworkStatusError(VolleyError volleyError) {
                ToastUtils.showToast(TestActivity.this,getString(R.string.toast_text1));
            }
        });
        MyVolley.addRequest(jsonRequest);
    }

    private void findView() {
        root_layout = (ViewGroup) findViewById(R.id.test_fri_root_layout);
        findViewById(R.id.left_iv).setOnClickListener(this);
        findViewById(R.id.right_iv).setOnClickListener(this);
        mid = (ViewPager) findViewById(R.id.mid_pager);
        // Uses transformer number 1 from TransFormFactory; the true argument makes ViewPager draw
        // its pages from last to first.
        mid.setPageTransformer(true, TransFormFactory.getTransFormer(1));
        // 通过反射
        try
        {
            // Swaps ViewPager's private mScroller for a FixedSpeedScroller with an accelerating
            // interpolator, which governs how setCurrentItem animates; if the field cannot be
            // found or set, the exception is printed and the default scroller stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(mid.getContext(),
                    new AccelerateInterpolator());
            // 设置翻页动画时长
            mScroller.setMDuration(800);
            // 设置mScroller的值为自己定制的
            mField.set(mid, mScroller);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_iv:
                // Left moves back one page and stops at index 0, where a toast is shown instead.
                if(mid.getCurrentItem() > 0){
                    mid.setCurrentItem(mid.getCurrentItem()-1);
                }else{
                    Toast.makeText(this,R.string.first_pager,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.right_iv:
                // Right stops at index 7, so the arrows reach at most pages 0 to 7 whatever the
                // adapter's count; at that limit a toast is shown instead.
                if(mid.getCurrentItem() < 7){
                    mid.setCurrentItem(mid.getCurrentItem()+1);
                }else{
                    Toast.makeText(this,R.string.last_pager,Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
