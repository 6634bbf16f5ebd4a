package com.zalrilin.demo.qiyu;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
