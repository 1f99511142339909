package com.briralia.user.weight;

/**
 * Asked by DelSlideListView before a row may slide open to show its delete button.
 */
public interface DeleteListener {

	boolean canDelete(int position);
}
