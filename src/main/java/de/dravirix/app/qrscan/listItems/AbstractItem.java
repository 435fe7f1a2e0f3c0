/*
 * Serves as the base for list entries, each tagged with an int view type. Subclasses pass one of
 * the seven constants, 0 to 6, to the constructor.
 */
package de.dravirix.app.qrscan.listItems;

public class AbstractItem {
    public static final int TypeNotImpl = 0;
    public static final int TypeAddress = 1;
    public static final int TypeCheckResult = 2;
    public static final int TypeBlueButton = 3;
    public static final int TypeSendResult = 4;
    public static final int TypeProgressBar = 5;
    public static final int TypeScanHist = 6;
    /**
     * The default is overwritten by the constructor on every path, since the constructor is the
     * only way to create an instance.
     */
    int type = TypeNotImpl;

    public AbstractItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
