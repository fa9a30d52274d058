/*
 * Keeps a process-wide static handle to the running Application and a pending-notifications
 * counter, so code without a Context can reach the app context through getApp or getAppContext.
 */
package com.pelravio;

import android.app.Application;
import android.content.Context;

public class PelraVioApplication extends Application {

    public static PelraVioApplication application;
    public static int pendingNotificationsCount;


    /**
     * Both the constructor and onCreate store this, so the field is set as soon as the platform
     * instantiates the app.
     */
    public PelraVioApplication() {
        application = this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    public static PelraVioApplication getApp() {
        if (null == application)
            application = new PelraVioApplication();
        return application;
    }

    public static Context getAppContext() {
        if (null == application)
            application = new PelraVioApplication();
        return application;
    }

    public static int getPendingNotificationsCount() {
        return pendingNotificationsCount;
    }

    public static void setPendingNotificationsCount(int count) {
        pendingNotificationsCount = count;
    }


}
