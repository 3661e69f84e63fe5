/*
 * Carries one playlist result as mutable fields set one by one; each starts null, and streamCount
 * zero, until its setter runs.
 */
package com.altenor.apps.recommend.model;

/**
 * A playlist found by the search: link, title, cover, uploader and number of videos.
 */
public class RecomData {
    /**
     * The getters return whatever was last set, null included.
     */
    private String url;
    private String name;
    private String thumbnailUrl;
    private String uploader;
    private long streamCount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUploader() {
        return uploader;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public void setStreamCount(long streamCount) {
        this.streamCount = streamCount;
    }
}
