/*
 * Binds a send-result list item to its row: the ok flag picks a green background with a visible
 * done icon, or another background with the icon hidden. The history line shows only when there is
 * history text, and the header and body text are passed through notNull before being set.
 */
package de.dravirix.app.qrscan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.qrscan.OnListFragmentInteractionListener;
import de.dravirix.app.qrscan.listItems.AbstractItem;
import de.dravirix.app.qrscan.listItems.ResultSendItem;
import de.dravirix.app.utils.StringUtil;

public class ResultSendViewHolder extends AbstractViewHolder {

    final LinearLayout linearLayout;
    final TextView header;
    final TextView boxText;
    final ImageView boxIcon;
    final TextView lastHistoryText;

    public ResultSendViewHolder(View itemView, OnListFragmentInteractionListener listener) {
        super(4, itemView, listener);
        linearLayout = itemView.findViewById(R.id.ll_result_status);
        header = itemView.findViewById(R.id.result_status_header);
        boxText = itemView.findViewById(R.id.result_status_box_text);
        boxIcon = itemView.findViewById(R.id.result_status_box_icon);
        lastHistoryText = itemView.findViewById(R.id.result_status_history);
    }

    @Override
    public void bind(AbstractItem item) {
        super.bind(item);

        // The cast throws ClassCastException if this holder is bound to any item type other than
        // ResultSendItem.
        ResultSendItem resultSendItem = (ResultSendItem) item;
        if (resultSendItem.isOk()) {
            linearLayout.setBackgroundResource(R.drawable.background_green);
            boxIcon.setImageResource(R.drawable.ic_done_white_24px);
            boxIcon.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the background, the icon and its visibility, so a holder bound
            // again to a different item keeps no state from the earlier one. In the failure case
            // the clear icon is loaded but then hidden, so only the background marks the failure.
            linearLayout.setBackgroundResource(R.drawable.background_hony);
            boxIcon.setImageResource(R.drawable.ic_clear_white_18dp);
            boxIcon.setVisibility(View.GONE);
        }
        // An empty history text hides the whole line instead of leaving a blank row, and
        // visibility is set again on every bind.
        if (StringUtil.isEmpty(resultSendItem.getHistoryText())) {
            lastHistoryText.setVisibility(View.GONE);
        } else {
            lastHistoryText.setVisibility(View.VISIBLE);
            lastHistoryText.setText(resultSendItem.getHistoryText());
        }
        header.setText(notNull(resultSendItem.getHeader()));
        boxText.setText(notNull(resultSendItem.getText()));
    }

}
