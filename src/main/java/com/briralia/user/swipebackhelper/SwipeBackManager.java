package com.briralia.user.swipebackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-back for activities: a drag that starts at a page's left edge slides the page right and,
 * released past the close percent, finishes the activity. Pages are kept in the order their
 * activities were created, so a page can move the one below it. Call onCreate after
 * super.onCreate, onPostCreate once the content view is set and onDestroy last.
 */
public class SwipeBackManager {

	private static final List<SwipePage> pages = new ArrayList<SwipePage>();

	public static void onCreate(Activity activity) {
		pages.add(new SwipePage(activity));
	}

	public static void onPostCreate(Activity activity) {
		getCurrentPage(activity).attach();
	}

	public static void onDestroy(Activity activity) {
		pages.remove(getCurrentPage(activity));
	}

	/** The page of the activity, for its settings. */
	public static SwipePage getCurrentPage(Activity activity) {
		for (SwipePage page : pages) {
			if (page.activity == activity) {
				return page;
			}
		}
		return null;
	}

	/** The page created before the given one, or null. */
	static SwipePage getPageBelow(SwipePage page) {
		int index = pages.indexOf(page);
		return index > 0 ? pages.get(index - 1) : null;
	}
}
