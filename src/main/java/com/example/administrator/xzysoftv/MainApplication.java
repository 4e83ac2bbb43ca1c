package com.example.administrator.xzysoftv;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import network.MyVolley;

/**
 * Readies what every screen uses before the first one starts: the API key that requests sign
 * with, Volley's request queue and Fresco's image pipeline.
 */
public class MainApplication extends Application {

    /**
     * This is null until onCreate runs.
     */
    private static String apiKey;

    public static String getApiKey() {
        return apiKey;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity's, so the key and the queue are set before
        // the first screen asks for them.
        apiKey = getString(R.string.api_key);
        MyVolley.init(this);
        Fresco.initialize(this);
    }
}
