/*
 * Sends requests through MyVolley as ApiRequest objects and records each outcome in answers. A
 * success adds the parsed ResultJson; a failure adds a word naming which ErrorListenerImpl
 * callback fired. The tests then compare outcomes in send order. send does not return until its
 * own outcome has been added, because waitFor keeps running the main looper.
 */
package com.example.administrator.xzysoftv;

import static org.junit.Assert.assertEquals;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import entity.ResultJson;
import entity.test.Test;

import java.util.ArrayList;
import java.util.List;

import network.ApiError;
import network.ApiRequest;
import network.ErrorListenerImpl;
import network.MyVolley;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.MD5;
import utils.Unicode;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends AppTestSupport {

    private static final String LIST = "http://al.go108.com.cn/app/?c=product&m=get_xinlitest_list&app_id=YOUR_APP_ID&type=photo&token=";

    private final List<Object> answers = new ArrayList<>();

    @org.junit.Test
    public void signedRequestGetsItsParsedReply() throws Exception {
        // The token is the MD5 of the query parameters followed by the key, which is the signature
        // the server checks.
        String token = MD5.GetMD5Code("app_id=YOUR_APP_ID&type=photo&key=" + MainApplication.getApiKey());
        send(LIST + token);
        ResultJson reply = (ResultJson) answers.get(0);
        // The result carries unicode escapes, which are decoded before Gson reads the list.
        Test list = new Gson().fromJson(Unicode.decodeUnicode(reply.getResult()), Test.class);
        assertEquals(41, list.getPsychtests().getPsychtests_childList().size());
        assertEquals("测测你的性格（1）", list.getPsychtests().getPsychtests_childList().get(0).getTitle());
        assertEquals(40, list.getPic().size());
    }

    @org.junit.Test
    public void eachFailureReachesItsOwnKind() throws Exception {
        // A fixed token in place of the computed signature must be answered with an API error.
        send(LIST + "0123456789abcdef0123456789abcdef");
        send("http://image.tarot.example/2011images/xlcs/tarottest/t1000_A.jpg");
        send("http://al.go108.com.cn/nothing-here");
        standIn.stop();
        // With the server stopped no reply can come, so the request must reach onNetworkError.
        send(LIST);
        assertEquals(List.of("api", "api", "status", "network"), answers);
    }

    private void send(String url) {
        // Recording the size before sending lets send wait for exactly one new entry.
        int before = answers.size();
        MyVolley.addRequest(new ApiRequest<ResultJson>(url, new TypeToken<ResultJson>() {
        }.getType(), new Response.Listener<ResultJson>() {
            @Override
            public void onResponse(ResultJson response) {
                answers.add(response);
            }
        }, new ErrorListenerImpl() {
            @Override
            public void onApiError(ApiError error) {
                answers.add("api");
            }

            @Override
            public void onNetworkError(VolleyError error) {
                answers.add("network");
            }

            @Override
            public void onNetworkStatusError(VolleyError error) {
                answers.add("status");
            }
        }));
        // Volley delivers its callbacks on the main looper, which waitFor keeps running.
        waitFor(() -> answers.size() > before);
    }
}
