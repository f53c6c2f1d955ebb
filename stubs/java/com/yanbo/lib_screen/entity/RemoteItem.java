// Stand-in for lib_screen (Cling DLNA cast module): the media item to cast.
package com.yanbo.lib_screen.entity;

/**
 * Holds seven cast-item fields; only title and duration have getters.
 */
public class RemoteItem {
    private final String title;
    private final String id;
    private final String creator;
    private final long size;
    private final String duration;
    private final String resolution;
    private final String url;

    public RemoteItem(String title, String id, String creator, long size, String duration, String resolution, String url) {
        this.title = title;
        this.id = id;
        this.creator = creator;
        this.size = size;
        this.duration = duration;
        this.resolution = resolution;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }
}
