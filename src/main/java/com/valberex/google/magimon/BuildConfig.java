package com.valberex.google.magimon;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
