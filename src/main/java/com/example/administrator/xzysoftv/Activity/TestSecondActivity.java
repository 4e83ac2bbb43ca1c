/*
 * Shows one psychological test fetched from the server: its title, its introduction and a
 * horizontal strip of option cards, and opens TestTriActivity for the card that is clicked.
 * onStart sends the request through loadData until refreshUI has run once. The response callback
 * parses the reply into test_question and the flat items list, and refreshUI then binds these to
 * the views and a new adapter. items holds five strings per option in a fixed order. The click
 * handler passes items on together with the caller's Psychtests, position and id extras, while
 * dispatchKeyEvent moves focus between cards with the left and right keys.
 */
package com.example.administrator.xzysoftv.Activity;

import adapter.TestRecycleViewAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.administrator.xzysoftv.MainApplication;
import com.example.administrator.xzysoftv.R;
import com.google.gson.reflect.TypeToken;

import entity.ResultJson;
import entity.test.Test_Question;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import network.ApiError;
import network.ApiRequest;
import network.ErrorListenerImpl;
import network.MyVolley;

import org.json.JSONException;
import org.json.JSONObject;

import utils.BitmapUtils;
import utils.MD5;
import utils.ToastUtils;
import utils.Unicode;

public class TestSecondActivity extends MainActivity {
    /**
     * Assigned in onCreate so TestTriActivity can finish this screen when it navigates on; nothing
     * here resets it to null.
     */
    public static TestSecondActivity testSecondActivity = null;

    private TextView tittle_tv,introduce_tv;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private ViewGroup root_layout;
    //定义测试id
    private int tid;
    //定义题目对象
    private Test_Question test_question = new Test_Question();
    //定义recycleview图片item
    private List<String> items = new ArrayList<>();
    //定义界面是否刷新过
    private boolean refresh = false;
    //定义root_view和intent
    private View rootView;
    private Intent intent1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_sc);
        testSecondActivity = TestSecondActivity.this;
        rootView = getWindow().getDecorView();
        intent1 = getIntent();
        // The test id sent to the server; it is 0 when the caller supplied none.
        tid = intent1.getIntExtra("tid", 0);
        findView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!refresh) {
            try {
                loadData();
            } catch (Exception e) {
                ToastUtils.showToast(TestSecondActivity.this, "loadData error");
            }
        }
        // The background set here is recycled in onStop, so each visible period sets it once and
        // releases it once.
        BitmapUtils.ViewSetBitmap(root_layout,getResources(),R.mipmap.taluo1,480,270);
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

    private void findView() {
        tittle_tv = (TextView) findViewById(R.id.test_tittle);
        introduce_tv = (TextView) findViewById(R.id.test_introduce);
        recyclerView = (RecyclerView) findViewById(R.id.test_images);
        root_layout = (ViewGroup) findViewById(R.id.test_sc_root_layout);
        // Created here but attached to the RecyclerView only in refreshUI, once there is an
        // adapter.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    //Focus to view
    private void ViewgetFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.requestFocusFromTouch();
    }

    //Get recycleitem view by its child position
    public View getRecycleItem(int pos) {
        View view = null;
        // pos is an index among the currently laid-out child views, not an adapter position; the
        // result is null when no child is there, e.g. when pos equals getChildCount().
        if (recyclerView.getChildAt(pos) == null) return null;
        if (recyclerView.getChildViewHolder(recyclerView.getChildAt(pos)) != null)
           view = ((TestRecycleViewAdapter.MyViewHolder) recyclerView.getChildViewHolder
                   (recyclerView.getChildAt(pos))).mRecycleItem;
        return view;
    }

    //Movement processing
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View view = rootView.findFocus();
        // With nothing focused, the key gets the default handling.
        if (view == null) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (event.hasNoModifiers()) {
                        // Counting from child 1 upward, a focused card at child i passes focus to
                        // child i-1. At child 0 nothing moves, but the event is still consumed, so
                        // focus cannot leave the strip to the left.
                        for (int i = 1; i < recyclerView.getChildCount(); i++) {
                            if (view == getRecycleItem(i)) {
                                ViewgetFocus(getRecycleItem(i - 1));
                                return true;
                            }
                        }
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (event.hasNoModifiers()) {
                        // This mirrors the left case: the loop stops one short of the last child,
                        // so the last card keeps focus and the key is still consumed.
                        for (int i = 0; i < recyclerView.getChildCount() - 1; i++) {
                            if ((view == getRecycleItem(i))) {
                                ViewgetFocus(getRecycleItem(i + 1));
                                return true;
                            }
                        }
                    }
                    return true;
                default:
                    // Keys other than left and right get the default handling.
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    //Refresh UI
    private void refreshUI() {
        refresh = true;
        // Makes one card per five item strings, capped at six. For example, 32 strings give 6
        // cards and 14 give 2, because the integer division drops a partial group.
        final TestRecycleViewAdapter adp = new TestRecycleViewAdapter(this, recyclerView, Math.min(items.size()/5,6));

        adp.setOnItemClickLitener(new TestRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked card's position is sent as num, and TestTriActivity reads that
                // option's fields from items[num*5] onward. Psychtests, position and id are
                // forwarded unchanged from the intent that opened this screen.
                Intent intent = new Intent(TestSecondActivity.this, TestTriActivity.class);
                intent.putExtra("items", (Serializable) items);
                intent.putExtra("num", position);
                intent.putExtra("Psychtests",intent1.getSerializableExtra("Psychtests"));
                intent.putExtra("position",intent1.getIntExtra("position",0));
                intent.putExtra("id",intent1.getIntExtra("id",0));

                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        tittle_tv.setText(test_question.getContent());
        introduce_tv.setText(test_question.getQuestion());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adp);
    }

    private void loadData() {
        StringBuilder stringBuilder = new StringBuilder();
        final String app_id = "YOUR_APP_ID";
        // The token is the MD5 of app_id, id and key joined in this order; the key itself travels
        // only inside this hash.
        stringBuilder.append("app_id=").append(app_id)
                .append("&id=").append(tid)
                .append("&key=").append(MainApplication.getApiKey());
        String token = null;
        try {
            token = MD5.GetMD5Code(stringBuilder.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String url = "http://api.tarot.example/app?c=product&m=get_xinliceshi_info" +
                "&app_id=" + app_id + "&id=" + tid + "&token=" + token;
        ApiRequest apiRequest = new ApiRequest<ResultJson>(url, new TypeToken<ResultJson>() {
        }.getType(), new Response.Listener<ResultJson>() {
            @Override
            public void onResponse(ResultJson response) {
                // Turning raw CRLF pairs into the two-character escapes lets line breaks inside
                // string values survive JSONObject parsing.
                String json_string = Unicode.decodeUnicode(response.getResult()).
                        replace("\r\n", "\\r\\n");
                try {
                    test_question.setContent(new JSONObject(json_string).getString("content"));
                    test_question.setQuestion(new JSONObject(json_string).getString("question"));
                    test_question.setOptions(new JSONObject(json_string).getJSONObject("options"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Without its fields the reply holds no test to show.
                    ToastUtils.showToast(TestSecondActivity.this, getString(R.string.toast_text2));
                    return;
                }
                // A new list rather than appending, so a repeated response does not duplicate
                // cards.
                items = new ArrayList<>();
                JSONObject json_object;
                boolean flag = true;
                // i is the key being read and status is the key where the current five-field cycle
                // began, so (i-status)%5 picks the field. Example: keys 3 to 12 give option_name
                // from key 3, desc from 4 and so on to image_addres from 7, then option_name again
                // from 8; key 13 is missing, which ends the loop with ten strings, i.e. two cards.
                int i = 3,status = 3;
                // The largest numbered key: skipping missing keys stops past it.
                int last = 0;
                for (Iterator<String> keys = test_question.getOptions().keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Only keys of one to nine digits are counted, so parseInt stays within int
                    // range.
                    if (key.matches("[0-9]{1,9}")) last = Math.max(last, Integer.parseInt(key));
                }
                // Option fields are read in groups of five; leading missing keys are skipped two at a time
                while (flag) {
                    try {
                        String detail = null;
                        json_object = test_question.getOptions().getJSONObject(String.valueOf(i));
                        // A field absent from its object also throws, and is handled the same way
                        // as a missing key.
                        if ((i-status)%5 == 0) {
                            detail = json_object.getString("option_name");
                        } else if ((i-status)%5 == 1) {
                            detail = json_object.getString("desc");
                        } else if ((i-status)%5 == 2) {
                            detail = json_object.getString("state");
                        } else if ((i-status)%5 == 3) {
                            detail = json_object.getString("serial_num");
                        } else if ((i-status)%5 == 4) {
                            detail = json_object.getString("image_addres");
                        }
                        items.add(detail);
                        i++;
                    } catch (JSONException e) {
                        // While nothing has been read yet and a larger numbered key remains, a
                        // missing key shifts both i and status by 2 so the five-field cycle starts
                        // at the new key. Otherwise any missing key ends the list.
                        if (items.isEmpty() && i < last){
                            i+=2;
                            status+=2;
                        }
                        else flag = false;
                    }
                }
                // Runs after every successful parse; if no option was read, items is empty and the
                // adapter gets 0 cards.
                refreshUI();
            }
        }, new ErrorListenerImpl() {
            @Override
            public void onApiError(ApiError apiError) {
                // Each of the three failure kinds shows its own toast, and the views keep their
                // previous content.
                ToastUtils.showToast(TestSecondActivity.this, getString(R.string.toast_text2));
            }

            @Override
            public void onNetworkError(VolleyError volleyError) {
                ToastUtils.showToast(TestSecondActivity.this, getString(R.string.toast_text3));
            }

            @Override
            public void onNetworkStatusError(VolleyError volleyError) {
                ToastUtils.showToast(TestSecondActivity.this, getString(R.string.toast_text1));
            }
        });
        MyVolley.addRequest(apiRequest);
    }
}
