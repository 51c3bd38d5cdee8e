package com.talmeno.whiteboard;

import com.talmeno.interfaces.FragmentConfig;
import com.talmeno.model.TimedEvent;
import com.talmeno.share.WhiteboardFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The lesson's courseware: the whiteboard item, which is always there, and the files added to the
 * lesson, with the one shown now and the one shown before it.
 */
public class LessonDataManager {
    private static volatile LessonDataManager instance;
    private final List<TimedEvent> items = new ArrayList<>();
    private TimedEvent current;
    private TimedEvent previous;
    private FragmentConfig config;
    private WhiteboardFragment whiteboardFragment;

    private LessonDataManager() {
        reset();
    }

    public static LessonDataManager getInstance() {
        if (instance == null) {
            synchronized (LessonDataManager.class) {
                if (instance == null) {
                    instance = new LessonDataManager();
                }
            }
        }
        return instance;
    }

    private void reset() {
        items.clear();
        current = new TimedEvent("0", "whiteboard", "whiteboard", 0);
        items.add(current);
        previous = null;
    }

    public synchronized void release() {
        reset();
        config = null;
        whiteboardFragment = null;
    }

    public void setConfig(FragmentConfig config) {
        this.config = config;
    }

    public void setWhiteboardFragment(WhiteboardFragment fragment) {
        this.whiteboardFragment = fragment;
    }

    public String getLessonId() {
        return config == null ? "" : config.getLessonId();
    }

    public synchronized TimedEvent getCurrentPage() {
        return current;
    }

    public synchronized TimedEvent getPreviousPage() {
        return previous;
    }

    public synchronized int getPageCount() {
        return current.getPageCount();
    }

    public synchronized void setLocked(boolean locked) {
        current.setLocked(locked);
    }

    public synchronized void addShape(TimedEvent event) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(event.getId())) {
                items.set(i, event);
                return;
            }
        }
        items.add(event);
    }

    /**
     * The whiteboard item stays; removing the item on show goes back to the whiteboard.
     */
    public synchronized void removeShape(TimedEvent event) {
        if ("0".equals(event.getId())) {
            return;
        }
        items.remove(event);
        if (current == event) {
            show(items.get(0));
        }
    }

    /**
     * Adds a page item for a title; with start it is shown at once.
     */
    public synchronized void addDocumentPage(String title, long duration, boolean start, boolean lastPage) {
        TimedEvent page = new TimedEvent(String.valueOf(System.nanoTime()), title, "page", System.currentTimeMillis());
        page.setDuration(duration);
        if (lastPage) {
            page.setCurrentPage(page.getPageCount());
        }
        items.add(page);
        if (start) {
            show(page);
        }
    }

    /**
     * Shows the item with this path, adding it as a file of the given type when the lesson has
     * none; with isDocumentStart it opens on its first page.
     */
    public synchronized void openDocument(String path, String type, boolean isDocumentStart) {
        TimedEvent found = null;
        for (TimedEvent item : items) {
            if (path != null && path.equals(item.getPath())) {
                found = item;
            }
        }
        if (found == null) {
            String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            found = new TimedEvent(String.valueOf(System.nanoTime()), name, type, System.currentTimeMillis());
            found.setPath(path);
            found.setMedia("mp3".equalsIgnoreCase(type) || "mp4".equalsIgnoreCase(type) || "webm".equalsIgnoreCase(type));
            items.add(found);
        }
        if (isDocumentStart) {
            found.setCurrentPage(1);
        }
        show(found);
    }

    private void show(TimedEvent event) {
        if (event != current) {
            previous = current;
            current = event;
        }
    }

    /**
     * Every item that is not audio or video, the whiteboard first.
     */
    public synchronized List<TimedEvent> getAllItems() {
        ArrayList<TimedEvent> result = new ArrayList<>();
        for (TimedEvent item : items) {
            if (!item.isMedia()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The audio and video items.
     */
    public synchronized ArrayList<TimedEvent> getSelectedItems() {
        ArrayList<TimedEvent> result = new ArrayList<>();
        for (TimedEvent item : items) {
            if (item.isMedia()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Documents of this class.
     */
    public synchronized ArrayList<TimedEvent> getShapes() {
        return filter(false, true);
    }

    /**
     * Documents of the shared library.
     */
    public synchronized ArrayList<TimedEvent> getTexts() {
        return filter(false, false);
    }

    /**
     * Audio and video of this class.
     */
    public synchronized ArrayList<TimedEvent> getLines() {
        return filter(true, true);
    }

    /**
     * Audio and video of the shared library.
     */
    public synchronized ArrayList<TimedEvent> getPictures() {
        return filter(true, false);
    }

    private ArrayList<TimedEvent> filter(boolean media, boolean classFile) {
        ArrayList<TimedEvent> result = new ArrayList<>();
        for (TimedEvent item : items) {
            if (item.isMedia() == media && item.isClassFile() == classFile) {
                result.add(item);
            }
        }
        return result;
    }
}
