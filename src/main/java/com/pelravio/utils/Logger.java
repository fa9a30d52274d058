package com.pelravio.utils;

import android.util.Log;

public class Logger {

    /**
     * Callers mostly pass an exception's getMessage(), which can be null; it is logged as "null".
     */
    public static void printLog(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
