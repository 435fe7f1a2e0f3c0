/*
 * A list entry of TypeBlueButton that carries only the text passed to its constructor.
 */
package de.dravirix.app.qrscan.listItems;

public class BlueButtonItem extends AbstractItem {
    String text;

    public BlueButtonItem(String text) {
        super(TypeBlueButton);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * type here is always TypeBlueButton, set in the constructor.
     */
    @Override
    public String toString() {
        return "BlueButtonItem{" +
                "text='" + text + '\'' +
                ", type=" + type +
                '}';
    }
}
