package com.taptap.sdk.achievement.unity;

/** 成就 Unity 桥接模块构建配置。 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.taptap.sdk.achievement.unity";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 408040000;
  public static final String VERSION_NAME = "4.8.4";
  public static final boolean DEBUG_MODE = false;
}
