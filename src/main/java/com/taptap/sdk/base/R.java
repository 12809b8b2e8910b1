package com.taptap.sdk.base;

/** TapSdk Base 资源引用清单。 */
public final class R {
  private R() {}
}
