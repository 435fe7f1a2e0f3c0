/*
 * A list entry of TypeNotImpl that carries only a text.
 */
package de.dravirix.app.qrscan.listItems;

public class NotImpItem extends AbstractItem {
    String text;

    public NotImpItem(String text) {
        super(TypeNotImpl);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "NotImpItem{" +
                "text='" + text + '\'' +
                ", type='" + type+ '\'' +
                '}';
    }
}
