package com.quavalin.carta.ui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
