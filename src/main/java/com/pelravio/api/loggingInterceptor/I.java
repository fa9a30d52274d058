/*
 * Sends a message to the android.util.Log method that matches the given priority constant. A
 * priority value with no case here is dropped and writes nothing.
 */
package com.pelravio.api.loggingInterceptor;

import android.util.Log;

class I {

    static void Log(int priority, String tag, String message) {
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            // ASSERT goes to Log.wtf rather than to a plain level call.
            case Log.ASSERT:
                Log.wtf(tag, message);
                break;
        }

    }
}
