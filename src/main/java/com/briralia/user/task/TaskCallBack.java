/*
 * Receives a task's result on the main thread after it finishes.
 */
package com.briralia.user.task;

public interface TaskCallBack<K> {
	public void onResult(K result);
}
