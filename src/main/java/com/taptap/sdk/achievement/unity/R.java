package com.taptap.sdk.achievement.unity;

/** 成就 Unity 桥接模块资源引用清单。 */
public final class R {
  private R() {}
}
