package com.solranex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sampleguide";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "arcabuild";
    public static final int VERSION_CODE = 1504205065;
    public static final String VERSION_NAME = "11.0.28";
    public static final String API_SCHEMA = "http";
    public static final String API_URL = "sampleguide.example";
    public static final String API_TOKEN = "YOUR_API_TOKEN";
    public static final String CONTENT_AUTHORITY = "com.sampleguide.authority";
}
