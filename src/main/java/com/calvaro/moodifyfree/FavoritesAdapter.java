/*
 * Shows a list of prebuilt row views, adding nothing to MenuAdapter's behaviour.
 */
package com.calvaro.moodifyfree;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class FavoritesAdapter extends MenuAdapter {

	public FavoritesAdapter(Context context, ArrayList<View> views) {
		super(context, views);
	}
}
