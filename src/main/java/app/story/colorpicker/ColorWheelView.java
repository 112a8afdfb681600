package app.story.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

/**
 * Square picker. The inner disc picks hue and saturation. The band's right half picks value. The
 * band's left half shows the selected color.
 */
public class ColorWheelView extends View {
	// Selected color in HSV.
	public float[] hsv=new float[]{0f,0f,1f};
	public RectF outerBounds;
	public Path outerArcPath;
	public Paint colorPaint;
	public RectF thumbBounds;
	public Paint centerPaint=new Paint();
	public RectF innerBounds;
	public Path innerArcPath;
	public Paint ringPaint;
	public Paint linePaint;
	public int outerRadius;
	public int innerRadius;
	public Paint trianglePaint;
	public Path trianglePath;
	public int strokeWidth;
	public int gap;
	public int indicatorLength;
	public int margin;
	public Bitmap wheelBitmap;
	public Paint wheelPaint;
	public int wheelRadius;
	public Matrix rotationMatrix;

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(android.graphics.Canvas canvas) {
		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;

		// Render the bit map.
		canvas.drawBitmap(wheelBitmap, centerX - wheelRadius, centerY - wheelRadius, null);

		// Set the ring in the selected color.
		colorPaint.setColor(Color.HSVToColor(hsv));
		// Draw the ring in the selected color.
		canvas.drawPath(outerArcPath, colorPaint);

		// Full-brightness version of the selected hue and saturation.
		float[] colorHsv = new float[] {
				hsv[0], hsv[1], 1f};

		// Gradient that goes from black through the selected color to white.
		Shader t = new SweepGradient(centerX, centerY, new int[] {
				Color.BLACK, Color.HSVToColor(colorHsv), Color.WHITE}, null);
		// Set a matrix to rotate it properly!
		t.setLocalMatrix(rotationMatrix);
		// The gradient is rotated so black sits at the top. Down the right half it runs to the
		// full color at the bottom, so top to bottom maps to value 0 to 1.
		ringPaint.setShader(t);

		// Draw a ring that is filled with the above gradient.
		canvas.drawPath(innerArcPath, ringPaint);

		// Position of the thumb inside the wheel.
		float radianAngle = (float) Math.toRadians(hsv[0]);
		// This is the inverse of the touch mapping, hue = angle + 180. The x and y signs are
		// negated so the point lands at hue - 180 degrees. Saturation scales the distance from 0
		// to wheelRadius.
		int thumbX = (int)(-Math.cos(radianAngle) * hsv[1] * wheelRadius)
				+ centerX;
		int thumbY = (int)(-Math.sin(radianAngle) * hsv[1] * wheelRadius)
				+ centerY;

		// Set bounds and draw the thumb.
		float thumbSize = wheelRadius * 0.075f;
		float halfThumbSize = thumbSize / 2.0f;
		float thumbLeft = (int) (thumbX - halfThumbSize);
		float thumbTop = (int) (thumbY - halfThumbSize);
		thumbBounds.set(thumbLeft, thumbTop, thumbLeft + thumbSize, thumbTop + thumbSize);

		canvas.drawOval(thumbBounds, centerPaint);

		// The line is drawn in the inverse gray of the value, so it stays visible on the gradient.
		linePaint.setColor(Color.HSVToColor(new float[] {
				0.0f, 0.0f, 1.0f - hsv[2]
		}));
		// Value 0 maps to -PI/2 (top), 0.5 to 0 (right), and 1 to PI/2 (bottom).
		double angle = (hsv[2] - 0.5f) * Math.PI;
		float cosAngle = (float) Math.cos(angle);
		float sinAngle = (float) Math.sin(angle);
		float startX = centerX + cosAngle * innerRadius;
		float startY = centerY + sinAngle * innerRadius;
		float endX = centerX + cosAngle * outerRadius;
		float endY = centerY + sinAngle * outerRadius;
		canvas.drawLine(startX, startY, endX, endY, linePaint);

		// If the triangle indicator is enabled, render it.
		if (indicatorLength > 0) {
			int canvasCenterX = getWidth() / 2;
			int canvasCenterY = getHeight() / 2;

			// The distance that we travel from the center as we figure out
			// each part of the triangle.
			double triangleStartDistance = outerRadius;
			// The indicator sits outside the band. Its tip touches outerRadius and its base
			// reaches indicatorLength further out.
			double triangleEndDistance = outerRadius + indicatorLength;

			double angle2 = (hsv[2] - 0.5f) * Math.PI;
			// Half the width of the triangle's base, as an angle.
			double triangleAngleRange = 0.032724923474893676;

			// Start angle.
			double triangleStartAngle = angle2 + triangleAngleRange;
			// End angle.
			double triangleEndAngleR = angle2 - triangleAngleRange;

			// The points, as offsets from the center.
			double triangleStartRadialX = Math.cos(angle2)
					* triangleStartDistance;
			double triangleEndRadialX = Math.cos(triangleStartAngle)
					* triangleEndDistance;
			double triangleEndRadialXRight = Math.cos(triangleEndAngleR)
					* triangleEndDistance;
			double triangleStartRadialY = Math.sin(angle2)
					* triangleStartDistance;
			double triangleEndRadialY = Math.sin(triangleStartAngle)
					* triangleEndDistance;
			double triangleEndRadialYRight = Math.sin(triangleEndAngleR)
					* triangleEndDistance;

			// Populate our Path object, and then draw the colored
			// triangle. It is composed of three points.
			trianglePath.reset();
			trianglePath.moveTo((float) triangleStartRadialX + canvasCenterX,
					(float) triangleStartRadialY + canvasCenterY);
			trianglePath.lineTo((float) triangleEndRadialX + canvasCenterX,
					(float) triangleEndRadialY + canvasCenterY);
			trianglePath.lineTo((float) triangleEndRadialXRight + canvasCenterX,
					(float) triangleEndRadialYRight + canvasCenterY);
			trianglePath.lineTo((float) triangleStartRadialX + canvasCenterX,
					(float) triangleStartRadialY + canvasCenterY);
			trianglePaint.setColor(Color.HSVToColor(hsv));
			trianglePaint.setStyle(Paint.Style.FILL);
			// Draw the triangle.
			canvas.drawPath(trianglePath, trianglePaint);

			// Draw stroke for the triangle.
			trianglePaint.setStyle(Paint.Style.STROKE);
			trianglePaint.setStrokeJoin(Paint.Join.ROUND);
			trianglePaint.setColor(Color.BLACK);
			canvas.drawPath(trianglePath, trianglePaint);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		int cx = w / 2;
		int cy = h / 2;

		// Integer percentages of the width. For example, w = 400 gives strokeWidth 20, gap 8,
		// indicatorLength 16 and margin 40.
		strokeWidth = w*5/100;
		gap = w*2/100;
		indicatorLength = w*4/100;
		margin = w*10/100;

		// Continuing w = 400: outerRadius 176, innerRadius 136, wheelRadius 116. The radii use the
		// width only; onMeasure keeps the view square so they also fit the height.
		this.outerRadius = cx - gap - indicatorLength;
		innerRadius = outerRadius - margin;
		wheelRadius = innerRadius - strokeWidth;

		// Set the bounds based on the size.
		outerBounds.set(cx - outerRadius, cy - outerRadius,
				cx + outerRadius, cy + outerRadius);
		// Sets the inner bounds, based on the margin.
		innerBounds.set(cx - innerRadius, cy - innerRadius,
				cx + innerRadius, cy + innerRadius);

		// Generate a Bitmap.
		Bitmap bitmap = Bitmap.createBitmap(
				wheelRadius * 2, wheelRadius * 2, Bitmap.Config.ARGB_8888);

		// Generate our colors (hue).
		int[] wheelColors = new int[13];
		float[] colorHsv = new float[] {
				0f, 1f, 1f};
		for (int i = 0; i < wheelColors.length; ++i) {
			// Hues start at 180 because sweep angle 0 (right side) must match the +180 offset in
			// onTouchEvent. Thirteen stops of 30 degrees cover the full circle.
			colorHsv[0] = (180 + i * 30) % 360;
			wheelColors[i] = Color.HSVToColor(colorHsv);
		}

		// The last stop equals the first, so the sweep has no seam where it wraps.
		wheelColors[wheelColors.length - 1] = wheelColors[0];

		final SweepGradient wheelSweepGradient = new SweepGradient(
				bitmap.getWidth() / 2, bitmap.getHeight() / 2, wheelColors,
				null);

		// Shader that goes from white to transparent white.
		final RadialGradient wheelRadialGradient = new RadialGradient(
				bitmap.getWidth() / 2, bitmap.getHeight() / 2, wheelRadius,
				0xffffffff, 0x00ffffff, Shader.TileMode.CLAMP);

		// Draw color wheel.
		final ComposeShader composeShader = new ComposeShader(
				wheelSweepGradient, wheelRadialGradient, PorterDuff.Mode.SRC_OVER);
		wheelPaint.setShader(composeShader);
		Canvas wheelCanvas = new Canvas(bitmap);
		wheelCanvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
				wheelRadius, wheelPaint);

		wheelBitmap = bitmap;

		rotationMatrix = new Matrix();
		// A 270 degree turn moves the sweep gradient's start from the right side to the top.
		rotationMatrix.preRotate(270, w / 2, h / 2);

		outerArcPath.reset();
		innerArcPath.reset();
		// Bottom side of the ring goes from 0 to 180 degrees.
		outerArcPath.arcTo(outerBounds, 270, -180);
		// The arc runs from the top, through the left, to the bottom, then back along the inner
		// circle. This encloses the left half of the band.
		outerArcPath.arcTo(innerBounds, 90, 180);

		// Top side of the ring goes from 180 to 360 degrees.
		innerArcPath.arcTo(outerBounds, 270, 180);
		// This path encloses the right half of the band, where value is chosen.
		innerArcPath.arcTo(innerBounds, 90, -180);
	}

	/**
	 * @return The selected color value.
	 */
	public int getColor() {
		return Color.HSVToColor(hsv);
	}

	public ColorWheelView(Context context) {
		super(context);

		centerPaint.setStyle(Paint.Style.STROKE);
		centerPaint.setStrokeWidth(2.0f);
		centerPaint.setARGB(128, 0, 0, 0);

		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(2.0f);

		trianglePaint = new Paint();

		wheelPaint = new Paint();
		wheelPaint.setAntiAlias(true);
		wheelPaint.setDither(true);

		ringPaint = new Paint();
		ringPaint.setAntiAlias(true);
		ringPaint.setDither(true);

		colorPaint = new Paint();
		colorPaint.setAntiAlias(true);

		outerArcPath = new Path();
		innerArcPath = new Path();
		trianglePath = new Path();

		outerBounds = new RectF();
		innerBounds = new RectF();
		thumbBounds = new RectF();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is always square, using the smaller of the offered sizes.
		int d = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec
				.getSize(heightMeasureSpec));
		setMeasuredDimension(d, d);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			hsv=bundle.getFloatArray("color");;
			// The keys must match onSaveInstanceState. A Bundle without them leaves hsv null.
			state = bundle.getParcelable("super");
		}

		super.onRestoreInstanceState(state);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putFloatArray("color", hsv);
		bundle.putParcelable("super", super.onSaveInstanceState());

		return bundle;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();

		if (action == MotionEvent.ACTION_DOWN
				|| action == MotionEvent.ACTION_MOVE) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			int cx = x - getWidth() / 2;
			int cy = y - getHeight() / 2;

			double d = Math.sqrt(cx * cx + cy * cy);

			if (d <= wheelRadius) {
				// atan2 gives (-180, 180] degrees, so the hue falls in (0, 360]. The distance,
				// clamped to 0..1, gives the saturation.
				hsv[0] = (float) (Math.toDegrees(Math.atan2(cy, cx)) + 180);
				hsv[1] = Math.max(0f, Math.min(1f, (float) (d / wheelRadius)));
			} else if (x < getWidth() / 2 || d < innerRadius) {
				return true;
			} else {
				// Map the angle on the right half, [-PI/2, PI/2], to [0, 1].
				hsv[2] = (float) Math.max(0.0, Math.min(1.0, Math.atan2(cy, cx) / Math.PI + 0.5));
			}

			invalidate();
			// Returning true for ACTION_DOWN is what lets the following ACTION_MOVE events arrive.
			return true;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * @param color
	 *            the color value to set this view to
	 */
	public void setColor(int color) {
		// Overwrites hsv in place and does not invalidate.
		Color.colorToHSV(color, hsv);
	}

}
