package de.dravirix.app.qrscan.listItems;

/**
 * List row with the result of sending the visitor data: a header, a status text, the line about
 * the last sending and whether it was sent.
 */
public class ResultSendItem extends AbstractItem {
    String header;
    String text;
    String historyText;
    boolean ok;

    public ResultSendItem(String header, String text, String historyText, boolean ok) {
        super(TypeSendResult);
        this.header = header;
        this.text = text;
        this.historyText = historyText;
        this.ok = ok;
    }

    public String getHeader() {
        return header;
    }

    public String getText() {
        return text;
    }

    public String getHistoryText() {
        return historyText;
    }

    public boolean isOk() {
        return ok;
    }

    @Override
    public String toString() {
        return "ResultSendItem{header='" + header + "', text='" + text + "', historyText='" + historyText
                + "', ok=" + ok + ", type=" + type + '}';
    }
}
