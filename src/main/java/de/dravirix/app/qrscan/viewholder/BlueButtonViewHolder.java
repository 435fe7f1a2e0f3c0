package de.dravirix.app.qrscan.viewholder;

import android.view.View;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.qrscan.OnListFragmentInteractionListener;
import de.dravirix.app.qrscan.listItems.AbstractItem;
import de.dravirix.app.qrscan.listItems.BlueButtonItem;

/**
 * Row with the list's confirm button; the button and the layout around it both count as a tap.
 */
public class BlueButtonViewHolder extends AbstractViewHolder {

    final TextView button;

    public BlueButtonViewHolder(View itemView, OnListFragmentInteractionListener listener) {
        super(3, itemView, listener);
        button = itemView.findViewById(R.id.blue_button);
        forwardClicks(button);
        forwardClicks(itemView.findViewById(R.id.ll_blue_button));
    }

    @Override
    public void bind(AbstractItem item) {
        super.bind(item);
        button.setText(notNull(((BlueButtonItem) item).getText()));
    }
}
