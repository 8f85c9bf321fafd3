/*
 * Adds nothing to MenuAdapter: its rows are the given prebuilt views, kept as the caller's list.
 */
package com.calvaro.moodifyfree;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class RadioStreamsAdapter extends MenuAdapter {

	public RadioStreamsAdapter(Context context, ArrayList<View> views) {
		super(context, views);
	}
}
