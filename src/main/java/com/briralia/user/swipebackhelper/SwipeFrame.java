package com.briralia.user.swipebackhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Sits between a window's decor view and its content and moves the content right with a drag
 * from the left edge. The window itself is made transparent and its background moved onto the
 * content, so the uncovered strip shows the scrim over whatever lies below the window.
 */
final class SwipeFrame extends FrameLayout {

	private static final int SETTLE_DURATION = 200;

	private final SwipePage page;
	private View content;
	private final Paint scrimPaint = new Paint();
	private final int touchSlop;
	private boolean tracking;
	private boolean dragging;
	private float downX, downY;
	private float percent;
	private ValueAnimator settleAnimator;

	SwipeFrame(SwipePage page) {
		super(page.activity);
		this.page = page;
		touchSlop = ViewConfiguration.get(page.activity).getScaledTouchSlop();
	}

	void attach() {
		Window window = page.activity.getWindow();
		ViewGroup decor = (ViewGroup) window.getDecorView();
		content = decor.getChildAt(0);
		Drawable background = decor.getBackground();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		if (content.getBackground() == null) {
			content.setBackground(background);
		}
		decor.removeView(content);
		addView(content);
		decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Moves the content without telling anyone; used when the page above drags this one along. */
	void setContentOffset(float x) {
		content.setTranslationX(x);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return follow(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
			follow(ev);
		}
		return tracking;
	}

	/** Follows one touch; returns true while it drags the page. */
	private boolean follow(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				dragging = false;
				tracking = page.swipeBackEnable && (settleAnimator == null || !settleAnimator.isRunning())
						&& downX < getWidth() * page.edgePercent;
				if (tracking) {
					for (SwipeListener listener : page.listeners) {
						listener.onEdgeTouch();
					}
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				if (tracking && !dragging) {
					float slop = touchSlop / page.sensitivity;
					float dx = ev.getX() - downX;
					float dy = Math.abs(ev.getY() - downY);
					if (dx > slop && dx > dy) {
						dragging = true;
						showBelow(true);
					} else if (dy > slop) {
						// A vertical move belongs to the content.
						tracking = false;
					}
				}
				if (dragging) {
					moveTo(ev.getX() - downX);
				}
				return dragging;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean wasDragging = dragging;
				if (dragging) {
					release();
				}
				tracking = false;
				dragging = false;
				return wasDragging;
		}
		return false;
	}

	private void moveTo(float x) {
		x = Math.max(0, Math.min(getWidth(), x));
		content.setTranslationX(x);
		percent = getWidth() == 0 ? 0 : x / getWidth();
		invalidate();
		page.onMoved(percent, (int) x);
	}

	/** Slides the page out and finishes the activity past the close percent, else slides it back. */
	private void release() {
		boolean close = percent >= page.closePercent;
		if (close) {
			for (SwipeListener listener : page.listeners) {
				listener.onScrollToClose();
			}
		}
		settleAnimator = ValueAnimator.ofFloat(content.getTranslationX(), close ? getWidth() : 0);
		settleAnimator.setDuration(SETTLE_DURATION);
		SettleListener listener = new SettleListener(close);
		settleAnimator.addUpdateListener(listener);
		settleAnimator.addListener(listener);
		settleAnimator.start();
	}

	/**
	 * Lets the activity below show through this window while the page is moved (Android 11 and
	 * later; earlier systems show the scrim over black).
	 */
	private void showBelow(boolean show) {
		if (Build.VERSION.SDK_INT >= 30) {
			page.activity.setTranslucent(show);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (percent > 0) {
			int alpha = (int) (Color.alpha(page.scrimColor) * (1 - percent));
			scrimPaint.setColor(page.scrimColor & 0x00FFFFFF | alpha << 24);
			canvas.drawRect(0, 0, content.getTranslationX(), getHeight(), scrimPaint);
		}
	}

	private final class SettleListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
		final boolean close;

		SettleListener(boolean close) {
			this.close = close;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			moveTo((Float) animation.getAnimatedValue());
		}

		@Override
		public void onAnimationEnd(Animator animation) {
			if (close) {
				page.activity.finish();
				page.activity.overridePendingTransition(0, 0);
			} else {
				showBelow(false);
			}
		}
	}
}
