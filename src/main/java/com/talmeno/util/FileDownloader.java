/*
 * Downloads document pages and whiteboard images into the app cache through one shared
 * asynchronous HTTP client and reports results to a single listener. The public entry points
 * derive a cache file name, delete a leftover "cancleImage" file, and reject names that resolve
 * outside the cache directory before starting a request. Only the newest request survives: each
 * start bumps a sequence number and cancels the request in flight, and a worker thread issues its
 * request only if its number is still current. DownloadHandler posts progress, success and failure
 * onto dispatchQueue, which calls the listener.
 */
package com.talmeno.util;

import android.content.Context;
import android.os.Environment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.velmeren.utils.DispatchQueue;

import com.talmeno.model.DocumentInfo;
import com.talmeno.model.RoomState;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class FileDownloader {

    /**
     * Must be set before any download reports back, because the handler callbacks call it without
     * a null check.
     */
    public DownloadListener listener;
    private static final AsyncHttpClient httpClient = new AsyncHttpClient(false, 80, 443);

    /**
     * Guarded by the FileDownloader monitor together with requestSeq, which counts every start
     * call; this holds the handle of the last issued request.
     */
    private RequestHandle currentRequest = null;
    private int requestSeq = 0;

    /**
     * When set, it is installed on the shared client at the start of each download call.
     */
    public static PersistentCookieStore cookieStore = null;
    //FileCache options
    public static int cacheMode = 0;
    private static volatile FileDownloader instance = null;


        public static FileDownloader getInstance() {
            if (instance == null) {
                synchronized (FileDownloader.class) {
                    if (instance == null) {
                        instance = new FileDownloader();
                    }
                }
            }
            return instance;
        }
    /**
     * Every handler callback is posted to this queue, so listener methods run from its tasks
     * rather than inside the HTTP client's callbacks.
     */
    public static volatile DispatchQueue dispatchQueue = new DispatchQueue("stageQueue");

    public void downloadFile(Map<String, String> Headers, Context context,
                             DocumentInfo fileItem,
                             String url) {
        if (cookieStore != null) {
            httpClient.setCookieStore(cookieStore);
        }
        String fileid = fileItem.getFileInfo().getFileName();
        String key = fileItem.getFileInfo().getFileId() + "-" + fileItem.getFileInfo().getPage();
        String[] split = fileid.split("\\.");

        // Only names with exactly one dot are downloaded. The page number is inserted before the
        // extension, so "lesson.pdf" for page 3 is cached as "lesson-3.pdf" and reported under key
        // "<fileId>-3".
        if (split.length == 2) {
            String fileName = split[0] + "-" + fileItem.getFileInfo().getPage() + "." + split[1];

            File cacheDir = getCacheDirectory(context);
            File imageFile = new File(cacheDir, fileName);
            //删除缓存目录中的 cancleImage 文件
            File file = context.getExternalCacheDir();
            if (file == null) {
                file = context.getCacheDir();
            }
            if (file != null) {
                String filePath = file.getPath() + "/cancleImage";
                File fileCancleImage = new File(filePath);
                if (fileCancleImage.exists()) {
                    fileCancleImage.delete();
                }
            }

            // If url is null or the name escapes the cache directory, nothing is started and the
            // listener hears nothing.
            if (url != null && isInsideDirectory(cacheDir, imageFile)) {
                startFileDownload(imageFile, url, key, fileItem);
            }
        }
    }


    public void downloadImage(Context context,
                              RoomState item,
                              String url) {
        if (cookieStore != null) {
            httpClient.setCookieStore(cookieStore);
        }

        File cacheDir = getCacheDirectory(context);
        File imageFile = new File(cacheDir, item.getShapeProps().getFileName());
        //删除缓存目录中的 cancleImage 文件
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        if (file != null) {
            String filePath = file.getPath() + "/cancleImage";
            File fileCancleImage = new File(filePath);
            if (fileCancleImage.exists()) {
                fileCancleImage.delete();
            }
        }

        if (url != null && isInsideDirectory(cacheDir, imageFile)) {
            startImageDownload(imageFile, url, item);
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. Appending the
     * separator stops a sibling such as "cache2" from matching "cache". A null dir is taken as the
     * current working directory, and any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            File base = dir != null ? dir : new File("");
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    private void startFileDownload(final File file, final String url,
                                   final String key, final DocumentInfo fileItem) {
        final int seq;
        synchronized (this) {
            // Incrementing and cancelling under the lock marks every earlier request stale;
            // cancel(false) asks the client to stop without interrupting its thread.
            seq = ++requestSeq;
            if (currentRequest != null) {
                currentRequest.cancel(false);
            }
        }

        // The request is issued from a new thread. If another start call runs in between, the
        // sequence check drops this one, so only the latest call in a burst reaches the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadHandler handler = new DownloadHandler(file);
                handler.setKey(key);
                handler.setFileItem(fileItem);
                synchronized (FileDownloader.this) {
                    if (seq != requestSeq) {
                        return;
                    }
                    currentRequest = httpClient.get(url, handler);
                    handler.requestHandle = currentRequest;
                }
            }
        }).start();

    }

    private void startImageDownload(final File file, final String url,
                                final RoomState item) {

        final int seq;
        synchronized (this) {
            seq = ++requestSeq;
            if (currentRequest != null) {
                currentRequest.cancel(false);
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadHandler handler = new DownloadHandler(file);
                handler.setItem(item);

                synchronized (FileDownloader.this) {
                    if (seq != requestSeq) {
                        return;
                    }
                    currentRequest = httpClient.get(url, handler);
                    handler.requestHandle = currentRequest;
                }
            }
        }).start();

    }

    /**
     * Writes the response body to the given file. A key plus fileItem marks a document download
     * and item marks an image download, and that choice selects which listener methods are called.
     */
    public class DownloadHandler extends FileAsyncHttpResponseHandler {

        public RequestHandle requestHandle = null;
        public String key = null;
        public RoomState item = null;
        public DocumentInfo fileItem = null;

        public void setKey(String s) {
            key = s;
        }

        public void setItem(RoomState item) {
            this.item = item;
        }

        public void setFileItem(DocumentInfo item) {
            fileItem = item;
        }


        public DownloadHandler(File file) {
            super(file);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable t, final File response) {

            // Document downloads report onDownloadError with their key; image downloads report
            // onDownloadFailed.
            dispatchQueue.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (key != null) {
                        listener.onDownloadError(key);
                    }
                    if (item != null) {
                        listener.onDownloadFailed();
                    }

                }
            });

        }

        @Override
        public void onProgress(final long bytesWritten, final long totalSize) {
            super.onProgress(bytesWritten, totalSize);
            final float _totalSize = totalSize;
            final float _bytesWritten = bytesWritten;
            dispatchQueue.postRunnable(new Runnable() {
                @Override
                public void run() {

                    // Skipped when the total size is not positive. Otherwise, for example, 512 of
                    // 1024 bytes gives 0.5, capped at 1.
                    if (totalSize > 0) {
                        listener.onProgress(Math.min(1f, _bytesWritten / _totalSize));
                    }

                }
            });

        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, final File file) {

            try {
                // Exceptions from listener methods are printed and swallowed inside the posted
                // task. The outer catch only covers posting itself, and then reports an error for
                // the key.
                dispatchQueue.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (key != null) {
                                listener.onDownloadComplete(key, file, fileItem);
                            }

                            if (item != null) {
                                listener.onItemDownloaded(item, file);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            } catch (Exception e) {
                dispatchQueue.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadError(key);
                    }
                });
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }

    /**
     * cacheMode 0 means undecided, 1 external and 2 internal. On a call with mode 0, external is
     * chosen when the storage state starts with "mounted" (a read-only mount also passes this
     * test), and the chosen mode 1 or 2 is then kept on every later call.
     */
    public static File getCacheDirectory(Context context) {
        File appCacheDir = null;
        if (cacheMode == 1 || (cacheMode == 0 && Environment.getExternalStorageState().startsWith(Environment.MEDIA_MOUNTED))) {
            cacheMode = 1;
            appCacheDir = context.getExternalCacheDir();
        } else {
            cacheMode = 2;
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }


    /**
     * Callbacks arrive through dispatchQueue. onDownloadComplete and onDownloadError carry the
     * "<fileId>-<page>" key, while the other two serve image downloads.
     */
    public interface DownloadListener {
        void onProgress(float progress);

        void onDownloadComplete(String key, File file, DocumentInfo fileItem);

        void onItemDownloaded(RoomState whiteBoradItem, File file);

        void onDownloadError(String key);

        void onDownloadFailed();
    }

}
