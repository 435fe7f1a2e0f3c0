/*
 * A category that holds a list of subcategories and tracks whether it is shown expanded; every
 * instance starts collapsed.
 */
package de.dravirix.app.model.subcategoryselector;

import java.util.ArrayList;

public class MainCategory extends Category {

	private ArrayList<Category> subcategories;
	private boolean expanded;

	public MainCategory(String name, String logo, boolean selected,
			ArrayList<Category> subcategories) {
		super(name, logo, selected);
		// The passed list itself is stored, so changes made through getSubcategories are seen by
		// whoever passed it in.
		this.subcategories = subcategories;
		this.expanded = false;
	}

	public ArrayList<Category> getSubcategories() {
		return subcategories;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean toggleExpanded() {
		// XOR with true flips the flag; the new state is stored and then returned.
		return expanded = expanded ^= true;
	}
}
