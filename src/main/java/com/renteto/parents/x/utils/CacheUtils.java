/*
 * Measures and empties two caches: Glide's photo cache folder and the categories.json file in the
 * app's files folder. Both methods expand each path the same way: a missing path gives nothing, a
 * file gives itself and a folder gives its direct children. Results are reported through
 * SizeCallback as a size text. clearCache deletes what it finds and then calls calculateCacheSize,
 * so its callback receives the size left after clearing. No scheduler is set, so the work and the
 * callback run on the caller's thread.
 */
package com.renteto.parents.x.utils;

import com.renteto.parents.common.utils.ContextHolder;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.manager.CityManager;
import com.bumptech.glide.Glide;

import java.io.File;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class CacheUtils {

    public interface SizeCallback {
        void onSizeCalculated(String totalSize);
    }

    public static void calculateCacheSize(final SizeCallback callback) {
        Observable.from(new File[]{Glide.getPhotoCacheDir(ParentApplication.getContext()), new File(ContextHolder.context.getFilesDir(), "categories.json")})
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        if (!file.exists()) {
                            return Observable.empty();
                        } else if (file.isFile()) {
                            return Observable.from(new File[]{file});
                        }
                        // Only one level is listed, and the filter below drops subfolders, so
                        // files nested deeper are not counted.
                        return Observable.from(file.listFiles());
                    }
                })
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        return file.isFile();
                    }
                })
                .map(new Func1<File, Long>() {
                    @Override
                    public Long call(File file) {
                        return file.length();
                    }
                }).subscribe(new Observer<Long>() {
            // A new observer is made for each call, so each calculation starts its sum from zero.
            long totalSize = 0L;

            @Override
            public void onNext(Long aLong) {
                addSize(aLong);
            }

            @Override
            public void onCompleted() {
                // Sizes use 1024-based units and integer division. For example, 1536 bytes gives
                // "1K", and 3,000,000 bytes gives 3000000 / 1048576 = 2, so "2M". Anything from 1
                // to 1023 bytes gets the fixed below-1K label.
                if (totalSize == 0) {
                    callback.onSizeCalculated("0.0M");
                } else if (totalSize < 1024L) {
                    callback.onSizeCalculated("小于1K");
                } else if (totalSize < 1048576L) {
                    callback.onSizeCalculated((totalSize / 1024L) + "K");
                } else {
                    callback.onSizeCalculated((totalSize / 1048576L) + "M");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure reports the same text as an empty cache.
                callback.onSizeCalculated("0.0M");
            }

            void addSize(Long size) {
                totalSize += size;
            }
        });
    }

    public static void clearCache(final SizeCallback callback) {
        Observable.from(new File[]{Glide.getPhotoCacheDir(ParentApplication.getContext()), new File(ContextHolder.context.getFilesDir(), "categories.json")})
                .flatMap(new Func1<File, Observable<File>>() {
                    @Override
                    public Observable<File> call(File file) {
                        if (!file.exists()) {
                            return Observable.empty();
                        } else if (file.isFile()) {
                            return Observable.from(new File[]{file});
                        }
                        return Observable.from(file.listFiles());
                    }
                })
                .doOnNext(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        clearFile(file);
                    }

                    void clearFile(File file) {
                        // doOnNext runs before onNext deletes the file, so this exists check still
                        // sees categories.json, and CityManager's cache and memory are cleared
                        // along with it.
                        if (file.exists() && isCategoryFile(file)) {
                            CityManager.clearCache();
                            CityManager.clearMemory();
                        }
                    }
                })
                .subscribe(new Observer<File>() {
                    @Override
                    public void onNext(File file) {
                        deleteFile(file);
                    }

                    @Override
                    public void onCompleted() {
                        // Reports the size that remains; onError does the same, so the callback is
                        // reached whether clearing finishes or fails.
                        calculateCacheSize(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        calculateCacheSize(callback);
                    }

                    void deleteFile(File file) {
                        if (!file.delete()) {
                            // When delete fails, the file is queued instead for deletion when the
                            // JVM exits.
                            file.deleteOnExit();
                        }
                    }
                });
    }

    private static boolean isCategoryFile(File file) {
        try {
            return file.getName().equals("categories.json");
        } catch (Exception ignored) {
        }
        return false;
    }
}
