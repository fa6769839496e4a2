package com.example.mulledgame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
