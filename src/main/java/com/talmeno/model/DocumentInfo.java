package com.talmeno.model;

import android.graphics.Bitmap;

/**
 * The page a pad shows: which document and page (getPage), the file behind it (getFileInfo) and,
 * once loaded, the page image. The whiteboard (docId "0") has no image.
 */
public class DocumentInfo {
    private final Page page;
    private final FileInfo fileInfo;
    private Bitmap bitmap;
    private boolean loaded;

    public DocumentInfo(String docId, int pageNum, String fileName) {
        page = new Page(docId, pageNum);
        fileInfo = new FileInfo(docId, fileName, pageNum);
    }

    public Page getPage() {
        return page;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Sets the page image; the page counts as loaded from then on.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.loaded = bitmap != null;
    }

    public static class Page {
        private final String docId;
        private final int pageNum;

        Page(String docId, int pageNum) {
            this.docId = docId;
            this.pageNum = pageNum;
        }

        public String getDocId() {
            return docId;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class FileInfo {
        private final String fileId;
        private final String fileName;
        private final int page;

        FileInfo(String fileId, String fileName, int page) {
            this.fileId = fileId;
            this.fileName = fileName;
            this.page = page;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getPage() {
            return page;
        }
    }
}
