package com.belvonix.common.unity;

public final class R {

    private R() {}

    public static final class xml {
        public static final int unity_network_security_config = 0x7f110006;
        private xml() {}
    }
}
