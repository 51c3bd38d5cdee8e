/*
 * Sizes one cell of a campus media list and fills its thumbnail. The constructor fixes the cell's
 * size from the screen width and the orientation passed in, then looks up the image views.
 * bindMedia then loads or clears the thumbnail for each item.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.ScreenUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CampusMediaAdapter;
import com.renteto.parents.x.utils.glideutils.ImageLoader;
import com.renteto.parents.x.wrapper.ParentApplication;

public class CampusMediaVH extends RecyclerView.ViewHolder {

    private ImageView thumbImage;
    private ImageView playIcon;

    /**
     * Horizontal lists get cells a quarter of the screen wide and as tall as the parent, with a
     * 20-pixel right gap. Other lists get square cells a third of the screen wide. On a 1080-pixel
     * screen that gives 270-wide or 360x360 cells. The params are set only here, so a holder keeps
     * this size through every later bind.
     */
    public CampusMediaVH(View itemView, CampusMediaAdapter.Orientation mLayout) {
        super(itemView);
        if (mLayout == CampusMediaAdapter.Orientation.HORIZONTAL) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()) / 4,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.rightMargin = 20;
            itemView.setLayoutParams(lp);
        } else {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()) / 3,
                    ScreenUtils.getScreenWidth(itemView.getContext()) / 3));
        }
        thumbImage = (ImageView) itemView.findViewById(R.id.thumb);
        playIcon = (ImageView) itemView.findViewById(R.id.play);
    }

    public void bindMedia(CampusDetailResponse.Result.Media media, int position) {
        // Only type 1 loads a thumbnail. Other types cancel a load still pending for the recycled
        // cell and show no image, as a new cell does.
        if (media.type == 1) {
            ImageLoader.load(ParentApplication.getInstance(), media.url, thumbImage, R.mipmap.ic_default_campus_logo, R.mipmap.ic_default_campus_logo);
        } else {
            Glide.with(ParentApplication.getInstance()).clear(thumbImage);
            thumbImage.setImageDrawable(null);
        }
    }
}
