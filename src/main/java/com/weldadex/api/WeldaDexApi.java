package com.weldadex.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance every screen builds its services from. The backend address is the
 * setting "weldadex.api.url" (a system property); it must end in "/" because the service paths
 * are relative to it. Callbacks run on the main thread, as Retrofit does on a device.
 */
public class WeldaDexApi {

    public static final String BASE_URL_SETTING = "weldadex.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8000/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
