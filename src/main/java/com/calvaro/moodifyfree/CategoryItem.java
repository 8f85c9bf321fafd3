/*
 * Holds a category's display name and an int background value.
 */
package com.calvaro.moodifyfree;

public class CategoryItem {
	public String Name;
	public int Background;

	CategoryItem(String n, int d) {
		Name = n;
		Background = d;
	}

}
