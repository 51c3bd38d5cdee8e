/*
 * Pages through a list of photos. Each page is a zoomable PhotoView added to the pager's container
 * and loaded with Glide, either from a campus media URL or from a Bitmap converted to bytes.
 * Tapping a photo finishes the host activity. The view itself serves as the page key, which
 * destroyItem and isViewFromObject rely on.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.BitmapUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter<T> extends PagerAdapter {
    private List<T> items;
    /**
     * Held weakly so the adapter does not keep the activity alive. The tap handler checks for null
     * before finishing it.
     */
    private WeakReference<Activity> activityRef;

    public PhotoPagerAdapter(List<T> items, Activity activity) {
        this.items = items;
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager creates none.
        return (null == items) ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (items.get(position) instanceof CampusDetailResponse.Result.Media) {
            CampusDetailResponse.Result.Media media = (CampusDetailResponse.Result.Media) items.get(position);
            Glide.with(ParentApplication.getContext()).load(media.url).into(view);
        } else if (items.get(position) instanceof Bitmap) {
            byte[] albumPicture = BitmapUtils.toBytes((Bitmap) items.get(position));
            Glide.with(ParentApplication.getContext()).load(albumPicture).into(view);
        }
        view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (activityRef != null && activityRef.get() != null) {
                    try {
                        // Any exception from finishing is printed and swallowed.
                        activityRef.get().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onOutsidePhotoTap() {

            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object removed is the PhotoView that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
