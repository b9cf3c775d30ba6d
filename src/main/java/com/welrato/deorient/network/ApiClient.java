package com.welrato.deorient.network;

import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /** The site: the stand-in site server on this machine by default. */
    public static String baseUrl = "http://localhost:8080/";

    public static ObfuscatedRetrofit getClient() {
        return new ObfuscatedRetrofit(new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build());
    }
}
