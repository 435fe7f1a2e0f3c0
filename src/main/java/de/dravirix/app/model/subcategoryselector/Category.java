/*
 * Selectable entry with a fixed title and id and a mutable selected flag that setSelected and
 * toggleSelection change.
 */
package de.dravirix.app.model.subcategoryselector;

/**
 * A category of the subcategory selector: its title, its id (sent to the server as mainCat or subCat) and whether
 * it is selected.
 */
public class Category {

	private final String title;
	private final String id;
	private boolean selected;

	public Category(String title, String id, boolean selected) {
		this.title = title;
		this.id = id;
		this.selected = selected;
	}

	public String getTitle() {
		return title;
	}

	public String getId() {
		return id;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** Flips the selection and returns the new state. */
	public boolean toggleSelection() {
		// The assignment expression yields the value just stored, e.g. false becomes true and true
		// is returned.
		return selected = !selected;
	}
}
