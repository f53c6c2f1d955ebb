/*
 * Pairs a stream url with an integer type, both public and mutable.
 */
package com.jm.livelib.entity;

public class LiveEntity {
    public String url;
    public int type;

    public LiveEntity(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
