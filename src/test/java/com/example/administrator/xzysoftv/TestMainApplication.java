package com.example.administrator.xzysoftv;

import com.facebook.soloader.SoLoader;

/**
 * The host's part of the start on the JVM: Fresco's native loader in test mode, then the app's own
 * start-up.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
