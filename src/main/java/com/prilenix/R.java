package com.prilenix;

public final class R {
    public static final class string {

        public static final int app_name = 0x7f070034;
        public static final int galnofen_apikey = 0x7f070035;
    }
    public static final class raw {
        public static final int bundledconfiguration = 0x7f040000;
    }

}
