/*
 * A list entry of TypeProgressBar with no data of its own.
 */
package de.dravirix.app.qrscan.listItems;

public class ProgressBarItem extends AbstractItem {

    public ProgressBarItem() {
        super(TypeProgressBar);
    }

    @Override
    public String toString() {
        return "ProgressBarItem{" +
                ", type='" + type+ '\'' +
                '}';
    }
}
