package com.quatelix.translator;

import android.app.Application;

/**
 * The application. It holds the ads click counter that the screens share.
 */
public class App extends Application {

    private static App instance;
    private int adsClickCounter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public int getAdsClickCounter() {
        return adsClickCounter;
    }

    public void setAdsClickCounter(int adsClickCounter) {
        this.adsClickCounter = adsClickCounter;
    }
}
