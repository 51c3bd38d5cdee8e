/*
 * Backs a 42-cell emoji picker grid built from images in the "face/" asset folder. The first eight
 * cells show faceNames 0 to 7, the last cell shows faceNames 8, and cells 8 to 40 stay invisible
 * as blank spacing. Each cell reuses a holder and loads its bitmap through decodeFace.
 */
package com.zalnotra.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import edusdk.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FaceAdapter extends BaseAdapter {

	private Context context;
	private List<String> faceNames;

	public FaceAdapter(List<String> an_faceNames, Context context) {
		this.faceNames = an_faceNames;
		this.context = context;
	}

	@Override
	public int getCount() {

		// The count is fixed whatever the list size; getView reads only faceNames indices 0 to 8.
		return 42;

	}

	@Override
	public Object getItem(int position) {
		return faceNames.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FaceViewHolder holder;

		if (convertView == null) {
			holder = new FaceViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.tk_face_image_wb, null);

			holder.faceImage = (ImageView) convertView.findViewById(R.id.face_img);

			convertView.setTag(holder);

		} else {
			holder = (FaceViewHolder) convertView.getTag();

		}
		try {
			Bitmap bmp;

			if (position < 8) {
				bmp = decodeFace(faceNames.get(position));
				holder.faceImage.setImageBitmap(bmp);
			}

			// the last cell shows the ninth face image
			if (position == 41) {
				bmp = decodeFace(faceNames.get(8));
				holder.faceImage.setImageBitmap(bmp);
			}

			// Visibility is set on every call because a recycled cell may have been hidden at an
			// earlier position.
			if (position >= 8 && position < 41) {
				holder.faceImage.setVisibility(View.INVISIBLE);
			} else {
				holder.faceImage.setVisibility(View.VISIBLE);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Opens the named face asset and decodes it; the stream is closed in finally even if decoding
	 * throws.
	 */
	private Bitmap decodeFace(String name) throws IOException {
		InputStream in = context.getAssets().open("face/" + name);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	class FaceViewHolder {
		ImageView faceImage;
	}

}
