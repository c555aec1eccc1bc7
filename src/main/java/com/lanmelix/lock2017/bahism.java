/*
 * Starts the OneSignal SDK once when the app process is created, before any activity.
 */
package com.lanmelix.lock2017;

import android.app.Application;

import com.onesignal.OneSignal;

public class bahism extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this).init();


    }
}
