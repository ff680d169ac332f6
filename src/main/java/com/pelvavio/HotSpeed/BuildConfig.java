package com.pelvavio.HotSpeed;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
