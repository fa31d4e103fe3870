package com.norvolin.android.core.helpers.response;

import android.content.Context;

public class ResponseHelperFactory {

    private static volatile ResponseHelperImpl instance;

    private ResponseHelperFactory() {}

    public static ResponseHelper getResponseHelper(Context context) {
        //Thread safe Singleton with optimization for acquiring the lock only on first invocations.
        if (instance == null) {
            synchronized (ResponseHelperFactory.class) {
                if (instance == null) {
                    instance = new ResponseHelperImpl(context);
                }
            }
        }
        return instance;
    }

}
