package com.briralia.user.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.briralia.user.weight.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. It shows visibleItems rows of its adapter with the current item in the
 * middle band; a drag moves the rows and makes the row nearest the middle current, a fling keeps
 * them turning for a while. Every change of the current item is told to the listeners.
 */
public class WheelView extends View {

	private static final int CURRENT_COLOR = 0xFF333333;
	private static final int OTHER_COLOR = 0xFF999999;
	private static final int LINE_COLOR = 0xFFDDDDDD;

	private WheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	/** How far the rows are dragged down from their resting place, in pixels. */
	private float offset;
	private float lastY;
	private int lastScrollerY;
	private final List<OnWheelChangeListener> listeners = new ArrayList<OnWheelChangeListener>();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final int minFlingVelocity;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(LINE_COLOR);
		scroller = new Scroller(context);
		minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
	}

	public void setViewAdapter(WheelAdapter<?> adapter) {
		this.adapter = adapter;
		textPaint.setTextSize(adapter.getTextSize());
		offset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Indexes outside the adapter are ignored. */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
			return;
		}
		scroller.forceFinished(true);
		offset = 0;
		if (index != currentItem) {
			changeCurrent(index);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangeListener listener) {
		listeners.add(listener);
	}

	private void changeCurrent(int index) {
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangeListener listener : listeners) {
			listener.onChanged(this, old, index);
		}
	}

	private int getItemHeight() {
		return adapter == null ? 0 : (int) (textPaint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int textWidth = 0;
		for (int i = 0; adapter != null && i < adapter.getItemsCount(); i++) {
			textWidth = Math.max(textWidth, (int) textPaint.measureText(adapter.getItemText(i)));
		}
		setMeasuredDimension(resolveSize(textWidth + getItemHeight() * 2, widthMeasureSpec),
				resolveSize(getItemHeight() * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int itemHeight = getItemHeight();
		float centerY = getHeight() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= adapter.getItemsCount()) {
				continue;
			}
			textPaint.setColor(i == 0 ? CURRENT_COLOR : OTHER_COLOR);
			float baseline = centerY + i * itemHeight + offset - (textPaint.descent() + textPaint.ascent()) / 2;
			canvas.drawText(adapter.getItemText(index), getWidth() / 2f, baseline, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				scroller.forceFinished(true);
				lastY = event.getY();
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				moveBy(event.getY() - lastY);
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				velocityTracker.computeCurrentVelocity(1000);
				int velocity = (int) velocityTracker.getYVelocity();
				velocityTracker.recycle();
				velocityTracker = null;
				if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
					lastScrollerY = 0;
					scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				} else {
					offset = 0;
				}
				invalidate();
				break;
		}
		return true;
	}

	/**
	 * Runs a fling: moves by each step of the scroller and rests on the current item when it stops
	 * or reaches an end.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			if (moveBy(y - lastScrollerY)) {
				scroller.forceFinished(true);
			}
			lastScrollerY = y;
			if (scroller.isFinished()) {
				offset = 0;
			}
			invalidate();
		}
	}

	/**
	 * Moves the rows down by dy (up when negative), making current the row that comes nearest the
	 * middle. Returns true when an end of the list stopped the move.
	 */
	private boolean moveBy(float dy) {
		int itemHeight = getItemHeight();
		offset += dy;
		while (offset > itemHeight / 2f && currentItem > 0) {
			offset -= itemHeight;
			changeCurrent(currentItem - 1);
		}
		while (offset < -itemHeight / 2f && currentItem < adapter.getItemsCount() - 1) {
			offset += itemHeight;
			changeCurrent(currentItem + 1);
		}
		invalidate();
		if (Math.abs(offset) > itemHeight / 2f) {
			offset = Math.signum(offset) * itemHeight / 2f;
			return true;
		}
		return false;
	}
}
