/*
 * Singleton facade that relays lesson UI commands to a whiteboard fragment, a document fragment
 * and the shared LessonDataManager. The create methods store the fragment reference. Until then,
 * calls that target that fragment do nothing, and most whiteboard ones also wait for
 * ClassConfig.isReady. Data queries such as getAllItems, getShapes or getPageCount go straight to
 * the data manager whether or not a fragment exists. releaseWhiteboard drops the whiteboard
 * reference and releases the data manager, so whiteboard commands become no-ops until
 * createWhiteboardFragment runs again.
 */
package com.talmeno.whiteboard;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;

import com.talmeno.common.ShapeFactory;
import com.talmeno.common.ShapeType;
import com.talmeno.common.PenType;
import com.talmeno.common.ToolType;
import com.talmeno.interfaces.FragmentCallback;
import com.talmeno.interfaces.FragmentConfig;
import com.talmeno.model.DocumentInfo;
import com.talmeno.model.TimedEvent;
import com.talmeno.share.FaceShareFragment;
import com.talmeno.share.WhiteboardFragment;

import java.util.ArrayList;
import java.util.List;

public final class WhiteboardController {


    /**
     * Volatile lets a thread that reads a non-null sInstance outside the lock see a fully
     * constructed object, which the double-checked getInstance relies on.
     */
    private static volatile WhiteboardController sInstance;
    private LessonDataManager dataManager;
    private WhiteboardFragment whiteboardFragment;
    private FaceShareFragment documentFragment;
    FragmentCallback callback;
    /**
     * pageCount and pageIndex are only read here, in nextPage, and this class never writes them.
     */
    public int pageCount;
    public int pageIndex;

    /**
     * Each instance binds to the LessonDataManager singleton at construction, so every instance
     * shares the same lesson data.
     */
    public WhiteboardController() {
        dataManager = LessonDataManager.getInstance();
    }

    public static WhiteboardController getInstance() {
        // The first null check avoids taking the lock on every call. The second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {

            synchronized (WhiteboardController.class) {
                if (sInstance == null) {
                    sInstance = new WhiteboardController();
                }
            }
        }

        return sInstance;
    }

    /*
     * 白板相关
     */
    public WhiteboardFragment createWhiteboardFragment(FragmentConfig config) {
        // Each call replaces any earlier whiteboard fragment and registers the new one with the
        // data manager, together with the config.
        whiteboardFragment = new WhiteboardFragment();

        bindFragments(config, whiteboardFragment);

        return whiteboardFragment;
    }

    public void releaseWhiteboard() {
        // With the reference cleared, every whiteboard method gated on a non-null fragment does
        // nothing.
        whiteboardFragment = null;
        dataManager.release();
    }

    public void setWhiteboardVisible(boolean visible) {
        if (whiteboardFragment != null)
            whiteboardFragment.setWhiteboardVisible(visible);
    }

    public void setTool(int type) {
        if (whiteboardFragment != null && ClassConfig.isReady) {

            whiteboardFragment.setTool(type);
        }
    }

    public void setEnlarged(boolean enlarged) {
        if (whiteboardFragment != null && ClassConfig.isReady) {
            if (enlarged) {
                // The single quotes are part of the action string handed to sendAction, and no
                // second argument is sent.
                whiteboardFragment.sendAction("'whiteboardSDK_enlargeWhiteboard'",null);
            } else {
                whiteboardFragment.sendAction("'whiteboardSDK_narrowWhiteboard'",null);
            }
        }
    }

    public void setPenEnabled(boolean enable) {
        if (whiteboardFragment != null && ClassConfig.isReady) {
            whiteboardFragment.setPenEnabled(enable);
        }
    }

    public void clearWhiteboard() {
        if (whiteboardFragment != null && ClassConfig.isReady) {
            whiteboardFragment.clearWhiteboard();
        }
    }

    public void nextPage() {
        if (whiteboardFragment != null && ClassConfig.isReady) {
            // Both page methods pass the data manager's current page. The second argument gives
            // the direction: true here, false in previousPage.
            TimedEvent event =dataManager.getCurrentPage();
           // The third flag is true only while pageCount exceeds pageIndex. With pageCount 5 and
           // pageIndex 3 it is true; with pageIndex 5 it is false.
           whiteboardFragment.changePage(event,true,pageCount > pageIndex);
        }
    }

    public void previousPage() {
        if (whiteboardFragment != null && ClassConfig.isReady) {
            TimedEvent event =dataManager.getCurrentPage();
            // Going back always passes false as the third flag, whatever the page fields hold.
            whiteboardFragment.changePage(event,false,false);
        }
    }

    public void setLocked(boolean locked) {
        dataManager.setLocked(locked);
    }

    public List<TimedEvent> getAllItems() {
        return dataManager.getAllItems();
    }

    public ArrayList<TimedEvent> getSelectedItems() {
        return dataManager.getSelectedItems();
    }

    public ArrayList<TimedEvent> getPictures() {
        return dataManager.getPictures();
    }

    public ArrayList<TimedEvent> getLines() {
        return dataManager.getLines();
    }

    public ArrayList<TimedEvent> getTexts() {
        return dataManager.getTexts();
    }

    public ArrayList<TimedEvent> getShapes() {
        return dataManager.getShapes();
    }

    public TimedEvent getPreviousPage() {
        return dataManager.getPreviousPage();
    }

    public TimedEvent getCurrentPage() {
        return dataManager.getCurrentPage();
    }

    public void removeShape(TimedEvent event) {
        dataManager.removeShape(event);
    }

    public int getPageCount() {
        return dataManager.getPageCount();
    }

    public void addShape(TimedEvent event) {
        // The shape is stored only when a whiteboard is bound and ready, but the document refresh
        // below runs in every case.
        if (whiteboardFragment != null && ClassConfig.isReady) {
            dataManager.addShape(event);
        }
        //加入本地数据重新设置图形
        //获取当前图形
        TimedEvent currentEvent = LessonDataManager.getInstance().getCurrentPage();
        // When the current page is null, nothing is pushed. Otherwise ShapeFactory turns the page
        // event into a DocumentInfo for PadManager.
        if(currentEvent !=null) {
            DocumentInfo documentInfo = ShapeFactory.create(currentEvent);
            PadManager.getInstance().updateDocument(documentInfo);
        }
    }

    public String getLessonId() {
        return dataManager.getLessonId();
    }

    public void updateWhiteboardSize(int screenWidth, int screenHeight) {
        if (whiteboardFragment != null && ClassConfig.isReady) {
            whiteboardFragment.updateSize(screenWidth, screenHeight);
        }
    }

    /*
     * 文档
     */
    public void addDocumentPage(String title, long duration, boolean start, boolean lastPage) {
        dataManager.addDocumentPage(title, duration, start, lastPage);
    }

    public void openDocument(String path, String type, boolean isDocumentStart) {
        dataManager.openDocument(path, type, isDocumentStart);
    }

    /**
     * Only PadManager is cleared. The documentFragment reference stays, so document setters keep
     * reaching the old fragment.
     */
    public void releaseDocument() {
        PadManager.getInstance().clear();
    }

    /*
     * 文档相关
     */
    public void setDocumentVisible(boolean visible) {
        if (documentFragment != null)
            documentFragment.setEnabled(visible);
    }

    public float getDocumentZoom(boolean zoomOut) {
        // Without a document fragment this returns 0, and so does getDocumentRatio, so callers get
        // 0 rather than a scale.
        if (documentFragment != null)
            return documentFragment.getPadScale(zoomOut);
        return 0;
    }

    public float getDocumentRatio(boolean isPen, boolean isRed) {
        if (documentFragment != null)
            return documentFragment.getPadScale(isPen, isRed);
        return 0;
    }

    public void setDocumentDensity(int value) {
        if (documentFragment != null)
            documentFragment.setEraserWidth(value);
    }

    public void setDocumentAlpha(int alpha) {
        if (documentFragment != null)
            documentFragment.setFormWidth(alpha);
    }

    public void setDocumentStyle(ShapeType type) {
        if (documentFragment != null)
            documentFragment.setFormType(type);
    }

    public void setDocumentMargin(int size) {
        // Each document setter here passes its argument unchanged to the fragment method it calls,
        // for example size to setFormColor and page to setPenColor, and does nothing when no
        // document fragment exists.
        if (documentFragment != null)
            documentFragment.setFormColor(size);
    }

    public void setDocumentPadding(int size) {
        if (documentFragment != null)
            documentFragment.setFontSize(size);
    }

    public void setDocumentRotation(int angle) {
        if (documentFragment != null)
            documentFragment.setFontColor(angle);
    }

    public void setDocumentScale(int scale) {
        if (documentFragment != null)
            documentFragment.setPenProgress(scale);
    }

    public void setPenType(PenType type) {
        if (documentFragment != null)
            documentFragment.setPenType(type);
    }

    public void setDocumentPage(int page) {
        if (documentFragment != null) {
            documentFragment.setPenColor(page);
        }
    }

    public void setDocumentScrollable(boolean scrollable) {
        if (documentFragment != null)
            documentFragment.setHideDraw(scrollable);
    }

    public void setDocumentZoomable(boolean zoomable) {
        if (documentFragment != null)
            documentFragment.setTopPadVisible(zoomable);
    }

    public Fragment createDocumentFragment() {
        // The fragment is built with two empty strings and replaces any earlier one. Unlike the
        // whiteboard, it is not registered with the data manager.
        documentFragment = FaceShareFragment.newInstance("", "");

        return documentFragment;
    }

    public void setDocumentSize(int screenWidth, int screenHeight) {
        if (documentFragment != null)
            documentFragment.setContentSize(screenWidth, screenHeight);
    }

    public void setDocumentInteractive(boolean interactive) {
        // This is the only document call that also waits for ClassConfig.isReady.
        if (documentFragment != null && ClassConfig.isReady)
            documentFragment.refreshLayout(interactive);
    }

    private void bindFragments(FragmentConfig config, Fragment fragment) {
        dataManager.setConfig(config);
        // The cast requires a WhiteboardFragment; any other Fragment would throw
        // ClassCastException here.
        dataManager.setWhiteboardFragment((WhiteboardFragment) fragment);
    }

    /*
     * whiteboard
     */
    public void setInteractive(boolean interactive) {
        // Unlike most whiteboard commands, interactivity, like visibility, is applied even before
        // ClassConfig.isReady.
        if (whiteboardFragment != null)
            whiteboardFragment.setInteractive(interactive);
    }

    public void setCallback(FragmentCallback callback) {
        // The callback replaces any earlier one, and a null argument is stored as given.
        this.callback = callback;
    }

    public void dispatchTouchEvent(MotionEvent event) {
        // Touch events are dropped, not queued, while no whiteboard is bound or the class is not
        // ready.
        if (whiteboardFragment != null && ClassConfig.isReady) {
            whiteboardFragment.handleTouchEvent(event);
        }
    }

    public void setToolType(ToolType type) {
        // The tool type goes to the document fragment, not the whiteboard, and needs no readiness
        // check.
        if (documentFragment != null) {
            documentFragment.setToolType(type);
        }
    }
}
