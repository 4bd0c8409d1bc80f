package com.quaririo.stallionrace.resources;

public final class R {

    private R() {}

    /**
     * -=-=-=-=-=-
     * string
     * -=-=-=-=-=-
     */
    public static final class string {

        public static final int facebook_app_id = 0x7f0c0055;
        public static final int fb_login_protocol_scheme = 0x7f0c0056;

        public static final int google_app_id = 0x7f0c005b;
        public static final int google_base64EncodedPublicKey = 0x7f0c005c;
        public static final int google_server_client_id = 0x7f0c005e;

        private string() {}
    }
}
