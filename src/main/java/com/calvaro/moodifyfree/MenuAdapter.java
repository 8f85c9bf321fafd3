package com.calvaro.moodifyfree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Shows a list of ready-made views, one per row. The list is shared with its owner, so rows added
 * or removed later appear once the list view lays out again or is notified.
 */
public class MenuAdapter extends BaseAdapter {
	ArrayList<View> views;

	public MenuAdapter(Context context, ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return views.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return views.get(position);
	}
}
