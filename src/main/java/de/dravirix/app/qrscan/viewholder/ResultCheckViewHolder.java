package de.dravirix.app.qrscan.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.qrscan.OnListFragmentInteractionListener;
import de.dravirix.app.qrscan.listItems.AbstractItem;
import de.dravirix.app.qrscan.listItems.ResultCheckItem;

/**
 * Binds a ResultCheckItem to the status row: the background and icon show whether the check
 * passed.
 */
public class ResultCheckViewHolder extends AbstractViewHolder {

    final LinearLayout linearLayout;
    final TextView header;
    final TextView boxText;
    final ImageView boxIcon;

    public ResultCheckViewHolder(View itemView, OnListFragmentInteractionListener listener) {
        super(2, itemView, listener);
        linearLayout = itemView.findViewById(R.id.ll_result_status);
        header = itemView.findViewById(R.id.result_status_header);
        boxText = itemView.findViewById(R.id.result_status_box_text);
        boxIcon = itemView.findViewById(R.id.result_status_box_icon);
    }

    @Override
    public void bind(AbstractItem item) {
        super.bind(item);
        ResultCheckItem resultCheckItem = (ResultCheckItem) item;
        if (resultCheckItem.isOk()) {
            linearLayout.setBackgroundResource(R.drawable.background_green);
            boxIcon.setImageResource(R.drawable.ic_done_white_24px);
            boxIcon.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setBackgroundResource(R.drawable.background_hony);
            boxIcon.setVisibility(View.GONE);
        }
        header.setText(notNull(resultCheckItem.getHeader()));
        boxText.setText(notNull(resultCheckItem.getText()));
    }
}
