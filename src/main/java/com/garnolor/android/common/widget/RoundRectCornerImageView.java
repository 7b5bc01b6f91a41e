/*
 * Image view that clips all drawing to a rounded rectangle with cornerRadius pixels, rebuilt from
 * the current size on each draw.
 */
package com.garnolor.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garnolor.android.common_ui.R;

public class RoundRectCornerImageView extends AppCompatImageView {

	public float cornerRadius;
	public Path clipPath;
	public RectF bounds;

	public RoundRectCornerImageView(Context context) {
		super(context);
		initPaths();
	}

	public RoundRectCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Only this constructor reads cornerRadius; the other two leave it at 0, which gives
		// square corners.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectCornerImageView, 0, 0);
		try {
			this.cornerRadius = typedArray.getDimension(R.styleable.RoundRectCornerImageView_cornerRadius, 0);
		} finally {
			typedArray.recycle();
		}

		initPaths();
	}

	public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaths();
	}

	/**
	 * Path and rect are allocated once and reused on every draw.
	 */
	public final void initPaths() {
		clipPath = new Path();
		bounds = new RectF();
	}

	@Override
	public void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		// The reset is required because addRoundRect appends to the path. The clip has to be set
		// before super.onDraw so the image is drawn inside it.
		clipPath.reset();
		clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
	}

}
