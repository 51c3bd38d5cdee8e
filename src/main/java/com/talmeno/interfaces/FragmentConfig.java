package com.talmeno.interfaces;

/**
 * What a whiteboard is made for: the lesson (room serial) it belongs to.
 */
public class FragmentConfig {
    private final String lessonId;

    public FragmentConfig(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonId() {
        return lessonId;
    }
}
