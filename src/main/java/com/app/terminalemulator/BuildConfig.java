package com.app.terminalemulator;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
