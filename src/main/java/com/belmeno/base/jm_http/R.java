package com.belmeno.base.jm_http;

public final class R {
    private R() {

    }
}
