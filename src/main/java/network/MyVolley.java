/*
 * One static queue per process: init, called at application start, must run before any addRequest.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one request queue, readied by MainApplication.
 */
public class MyVolley {

    private static RequestQueue requestQueue;

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static void addRequest(Request<?> request) {
        requestQueue.add(request);
    }
}
