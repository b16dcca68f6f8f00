package com.pu.xmxidaq.searchpicturetool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "bizhi.haomm.tianfa";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "build";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "3.2.8";
}
