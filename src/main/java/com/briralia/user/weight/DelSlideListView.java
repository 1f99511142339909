package com.briralia.user.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.briralia.user.R;

/**
 * A ListView whose rows slide left to show their delete button. A row lays its delete_action view
 * past its right edge; a sideways drag on a row that the DeleteListener allows scrolls the row by
 * up to that view's width, and on release it stays open if dragged more than halfway. One row is
 * open at a time: touching another row, or reset, closes it.
 */
public class DelSlideListView extends ListView {

	private DeleteListener deleteListener;
	private final int touchSlop;
	/** The row slid open, or null. */
	private View openRow;
	private View touchRow;
	private int touchPosition;
	private float downX, downY;
	private int startScroll;
	private boolean sliding;

	public DelSlideListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDeleteListioner(DeleteListener listener) {
		deleteListener = listener;
	}

	/** Closes the open row, if any. */
	public void reset() {
		if (openRow != null) {
			openRow.scrollTo(0, 0);
			openRow = null;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return slide(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() != MotionEvent.ACTION_DOWN && slide(ev)) {
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Follows one touch. Returns true while the touch slides a row, so the list neither scrolls nor
	 * clicks with it.
	 */
	private boolean slide(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				sliding = false;
				touchPosition = pointToPosition((int) downX, (int) downY);
				touchRow = touchPosition == INVALID_POSITION ? null : getChildAt(touchPosition - getFirstVisiblePosition());
				if (openRow != null && openRow != touchRow) {
					reset();
				}
				startScroll = touchRow == null ? 0 : touchRow.getScrollX();
				return false;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				if (!sliding && touchRow != null && Math.abs(dx) > touchSlop
						&& Math.abs(dx) > Math.abs(ev.getY() - downY) && deleteWidth(touchRow) > 0
						&& deleteListener != null && deleteListener.canDelete(touchPosition)) {
					sliding = true;
					getParent().requestDisallowInterceptTouchEvent(true);
					// The list forgets the press, so no click or long press follows this touch.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				} else if (!sliding && Math.abs(ev.getY() - downY) > touchSlop) {
					// The list scrolls with this touch, so it slides no row.
					touchRow = null;
				}
				if (sliding) {
					int scroll = (int) (startScroll - dx);
					touchRow.scrollTo(Math.max(0, Math.min(deleteWidth(touchRow), scroll)), 0);
				}
				return sliding;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!sliding) {
					return false;
				}
				sliding = false;
				if (touchRow.getScrollX() > deleteWidth(touchRow) / 2) {
					touchRow.scrollTo(deleteWidth(touchRow), 0);
					openRow = touchRow;
				} else {
					touchRow.scrollTo(0, 0);
					openRow = null;
				}
				return true;
		}
		return false;
	}

	private static int deleteWidth(View row) {
		View deleteView = row.findViewById(R.id.delete_action);
		return deleteView == null ? 0 : deleteView.getWidth();
	}
}
