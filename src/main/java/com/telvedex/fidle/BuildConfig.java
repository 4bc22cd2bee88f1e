package com.telvedex.fidle;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.telvedex.fidle";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.9.2.2";

  public static final int VERSION_CODE = 31;

  public static final boolean DEBUG = false;
}
