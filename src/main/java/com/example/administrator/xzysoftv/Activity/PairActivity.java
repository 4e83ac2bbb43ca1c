/*
 * Lets the user pick a sign for each of two people and fetches a pairing result for them. Tapping
 * either label opens a SpinnerDialog over the entries of textStar, and ManOrWoman records which
 * label was tapped so that CheckId knows which text and index to update. The confirm button
 * disables itself and calls pairToNetwork, which cuts the sign names from the labels, signs the
 * query with an MD5 token and queues an ApiRequest through MyVolley. A successful response is
 * decoded into a Pair and handed to PairSecondActivity under the extra key "Pair"; each error path
 * shows a toast and re-enables the button.
 */
package com.example.administrator.xzysoftv.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.administrator.xzysoftv.MainApplication;
import com.example.administrator.xzysoftv.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import effect.SpinnerDialog;

import entity.ResultJson;
import entity.pair.Pair;

import java.io.UnsupportedEncodingException;

import network.ApiError;
import network.ApiRequest;
import network.ErrorListenerImpl;
import network.MyVolley;

import utils.BitmapUtils;
import utils.ConstellationToInt;
import utils.MD5;
import utils.ToastUtils;
import utils.Unicode;

/**
 * 配对
 */
public class PairActivity extends MainActivity implements View.OnClickListener {
    private TextView man_constellation_et,woman_constellation_et;
    private Button confirm_btn;
    private int ManOrWoman = 0;//男生为0，女生为1
    private String token;
    /**
     * Indices into textStar for the current choices; both start at 0, the first entry, and
     * findView writes them back into the labels on every start, so a choice survives a stop and
     * restart of this instance.
     */
    private int manTextid = 0,womanTextid = 0;
    /**
     * Each entry is a three-character sign name followed by its date range in full-width brackets;
     * pairToNetwork relies on the name being exactly the first three characters, and any id given
     * to CheckId must be 0 to 11.
     */
    private static String[] textStar = {"白羊座（阳历03/21-04/19）","金牛座（阳历04/20-05/20）",
                                    "双子座（阳历05/21-06/21）","巨蟹座（阳历06/22-07/22）",
                                    "狮子座（阳历07/23-08/22）","处女座（阳历08/23-09/22）",
                                    "天秤座（阳历09/23-10/23）","天蝎座（阳历10/24-11/22）",
                                    "射手座（阳历11/23-12/21）","摩羯座（阳历12/22-01/19）",
                                    "水瓶座（阳历01/20-02/18）","双鱼座（阳历02/19-03/20）"};
    private RelativeLayout root_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pair);
    }

    @Override
    protected void onStart() {
        super.onStart();
        findView();
        // Re-enabled on every start and after an error because a confirm click disables it until
        // its request ends, blocking duplicate requests.
        confirm_btn.setEnabled(true);
        // Applied again on every start because onStop recycles it.
        BitmapUtils.ViewSetBitmap(root_layout,getResources(), R.mipmap.xzpd1,480,270);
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
        // Frees the background bitmap while the screen is hidden; onStart puts it back.
        BitmapUtils.RecycleBitmap(root_layout);
    }

    /**
     * 查找View
     */
    private void findView() {
        man_constellation_et = (TextView) findViewById(R.id.man_constellation_et);
        woman_constellation_et = (TextView) findViewById(R.id.woman_constellation_et);
        // Views are looked up again on each onStart, and the labels are refilled from the saved
        // indices rather than keeping any earlier text.
        man_constellation_et.setText(textStar[manTextid]);
        woman_constellation_et.setText(textStar[womanTextid]);
        confirm_btn = (Button) findViewById(R.id.confirm_btn);
        confirm_btn.setOnClickListener(this);
        man_constellation_et.setOnClickListener(this);
        woman_constellation_et.setOnClickListener(this);
        root_layout = (RelativeLayout) findViewById(R.id.pair_root_layout);
        // Gives the man's label the initial focus, so focus-based navigation begins on the first
        // label.
        ViewgetFocus(man_constellation_et);
    }
    /**
     * view获得焦点
     */
    private void ViewgetFocus(View v) {
        // Both focus flags are set first because requestFocus has no effect on a view that cannot
        // take focus in the current mode.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.requestFocusFromTouch();//触摸模式获得焦点
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.man_constellation_et:
                // The dialog gets the current label text along with the list; ManOrWoman is set
                // right away so that a later CheckId call updates this label and not the other.
                SpinnerDialog manSpinnerDialog = new SpinnerDialog(this,textStar,textStar[manTextid]);
                manSpinnerDialog.show();
                ManOrWoman = 0;
                break;
            case R.id.woman_constellation_et:
                SpinnerDialog womanSpinnerDialog = new SpinnerDialog(this,textStar,textStar[womanTextid]);
                womanSpinnerDialog.show();
                ManOrWoman = 1;
                break;
            case R.id.confirm_btn:
                // Disabled before the request so repeated presses do not queue several requests;
                // each error callback enables it again.
                confirm_btn.setEnabled(false);
                pairToNetwork();
                break;
        }
    }

    /**
     * Applies a chosen index to whichever label was tapped last, according to ManOrWoman; id must
     * be 0 to 11 or the textStar lookup throws ArrayIndexOutOfBoundsException. Example: after the
     * woman's label is tapped, CheckId(3) shows the fourth entry there and sets womanTextid to 3.
     */
    public void CheckId(int id){
        if(ManOrWoman == 0){
            man_constellation_et.setText(textStar[id]);
            manTextid = id;
        }else{
            woman_constellation_et.setText(textStar[id]);
            womanTextid = id;
        }
    }
    /**
     * 网络请求
     */
    private void pairToNetwork() {
        // Keeps the first three characters of the label, so a label of 白羊座 followed by its date
        // range becomes just 白羊座, which ConstellationToInt turns into the number sent as
        // horoscope1.
        String man_star = man_constellation_et.getText().toString().trim().substring(0,3);
        String woman_star = woman_constellation_et.getText().toString().trim().substring(0,3);
        // 接口加密字段
        StringBuilder param = new StringBuilder();
        // The signed string holds the same parameters, in the same order and with the same values,
        // as the query built below, plus the key; the key itself is not put in the query, only the
        // MD5 of the whole string as token, so a change to one parameter list must be made to the
        // other.
        param.append("app_id=").append("YOUR_APP_ID")
                .append("&horoscope1=").append(ConstellationToInt.getConstellationToInt(man_star))
                .append("&horoscope2=").append(ConstellationToInt.getConstellationToInt(woman_star))
                .append("&sex1=").append(1)
                .append("&sex2=").append(0)
                .append("&key=").append(MainApplication.getApiKey());
        try {
            // If hashing throws, the error is only printed and token keeps whatever value it held
            // before.
            token = MD5.GetMD5Code(param.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String uri = "http://al.go108.com.cn/app/?c=product&m=get_astro_pair_new&app_id=YOUR_APP_ID&horoscope1=" + ConstellationToInt.getConstellationToInt(man_star)+"&horoscope2=" + ConstellationToInt.getConstellationToInt(woman_star)+"&sex1=1"+"&sex2=0&token="+token;
        ApiRequest<ResultJson> jsonRequest = new ApiRequest(uri, new TypeToken<ResultJson>() {}.getType(), new Response.Listener<ResultJson>() {
            @Override
            public void onResponse(ResultJson json) {
                String result = Unicode.decodeUnicode(json.getResult());
                Pair pair = new Gson().fromJson(result, Pair.class);
                Intent intent = new Intent(PairActivity.this,PairSecondActivity.class);
                // Pair is passed as an extra, and PairSecondActivity reads it back with
                // getSerializableExtra under the same key "Pair".
                intent.putExtra("Pair",pair);
                startActivity(intent);
            }
        }, new ErrorListenerImpl() {
            @Override
            public void onApiError(ApiError apiError) {
                // Each failure kind shows its own toast text and re-enables the confirm button
                // that onClick disabled.
                ToastUtils.showToast(PairActivity.this,getString(R.string.toast_text2));
                confirm_btn.setEnabled(true);
            }

            @Override
            public void onNetworkError(VolleyError volleyError) {
                ToastUtils.showToast(PairActivity.this,getString(R.string.toast_text3));
                confirm_btn.setEnabled(true);
            }

            @Override
            public void onNetworkStatusError(VolleyError volleyError) {
                ToastUtils.showToast(PairActivity.this,getString(R.string.toast_text1));
                confirm_btn.setEnabled(true);
            }
        });

        // Queues the request; the listeners above run later, after pairToNetwork has returned.
        MyVolley.addRequest(jsonRequest);
    }
}
