/*
 * An image span that sizes and places its bitmap so it sits vertically centred in a text line.
 * getSize widens the line's font metrics around the image and returns the drawable's right bound
 * as the span's width. draw shifts the canvas so the drawable lies midway between the line's top
 * and bottom.
 */
package com.zalnotra.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {

	public EmojiSpan(Context context, Bitmap bmp) {
		super(context, bmp);

	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();

		Rect rect = d.getBounds();

		if (fm != null) {
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			// Example: a drawable 40 px high with a 20 px font gives top 15 and bottom 25, then
			// ascent -32 and descent 22.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			fm.ascent = -bottom - top / 2;
			fm.top = -bottom - top / 2;
			fm.bottom = top + top / 2;
			fm.descent = top + top / 2;
		}

		// The width comes from the drawable's bounds, not from the text.
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

		Drawable b = getDrawable();

		canvas.save();

		int transY = 0;

		// Example: a line from 0 to 60 with a drawable whose bottom bound is 40 gives transY = (60
		// - 40) / 2 + 0 = 10.
		transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;

		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
