package com.calvelio.shop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final String RUN_MODE = "release";
  public static final String APPLICATION_ID = "com.calrenix.hyd";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "1.0.0";
}
