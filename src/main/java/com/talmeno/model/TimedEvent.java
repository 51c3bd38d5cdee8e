package com.talmeno.model;

/**
 * One item of the lesson's courseware: the whiteboard (id "0", timestamp 0) or an uploaded file,
 * with its name, file type, upload time, pages and lock state. media marks audio and video files;
 * classFile marks files of this class rather than the shared library.
 */
public class TimedEvent {
    private String id;
    private String name;
    private String type;
    private String path;
    private long timestamp;
    private long duration;
    private int pageCount = 1;
    private int currentPage = 1;
    private boolean locked;
    private boolean interactionDisabled;
    private boolean media;
    private boolean classFile = true;

    public TimedEvent(String id, String name, String type, long timestamp) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getPageCount() {
        return pageCount;
    }


    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isInteractionDisabled() {
        return interactionDisabled;
    }


    public boolean isMedia() {
        return media;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

    public boolean isClassFile() {
        return classFile;
    }

}
