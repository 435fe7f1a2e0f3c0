/*
 * Dialog built from the default progress layout on a transparent window background. It shows the
 * given message, or hides the text view when the message is empty. When a bus is supplied,
 * cancelling the dialog posts a CancelSubscriptionsEvent on it.
 */
package de.dravirix.app.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.dravirix.app.R;
import de.dravirix.app.bus.CancelSubscriptionsEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.utils.StringUtil;

public class DravirixProgressDialog extends Dialog {

    public DravirixProgressDialog(final Context context, final String message, final RxBus bus) {
        super(context);
        final LayoutInflater layoutInflater = getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.layout_default_progress, null);
        setContentView(view);

        final TextView text = view.findViewById(R.id.progress_text);
        // A null or empty message hides the text entirely, so only the rest of the layout shows.
        if (StringUtil.isNotEmpty(message)) {
            text.setText(message);
        } else {
            text.setVisibility(View.GONE);
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // With a null bus, cancelling only closes the dialog. Plain dismiss never triggers the
        // cancel listener.
        if (bus != null) {
            setOnCancelListener(dialogInterface -> bus.post(new CancelSubscriptionsEvent()));
        }
    }
}
