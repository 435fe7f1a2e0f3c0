package de.dravirix.app.qrscan.listItems;

/**
 * List row with the result of checking the visitor data: a header, a text and whether it passed.
 */
public class ResultCheckItem extends AbstractItem {
    String header;
    String text;
    boolean ok;

    public ResultCheckItem(String header, String text, boolean ok) {
        super(TypeCheckResult);
        this.header = header;
        this.text = text;
        this.ok = ok;
    }

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }

    public boolean isOk() {
        return ok;
    }

    @Override
    public String toString() {
        return "ResultCheckItem{header='" + header + "', text='" + text + "', ok=" + ok + ", type=" + type + '}';
    }
}
