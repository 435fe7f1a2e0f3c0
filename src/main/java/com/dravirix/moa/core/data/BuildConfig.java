package com.dravirix.moa.core.data;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_VERSION = "2.0.0-SNAPSHOT";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.dravirix.moa.core.data";
}
