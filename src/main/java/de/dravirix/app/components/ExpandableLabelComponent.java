/*
 * Adds a collapse and expand arrow to the label. createView wraps the inherited label and an
 * end-aligned arrow icon in a vertical LinearLayout, and listens on the bus for "setNumberOfLines"
 * callbacks addressed to this section. setNumberOfLines clamps the label to the requested line
 * count and sets the arrow to animate maxLines between that count and the full count. The bus
 * subscription is made at most once per createView cycle and released in onDestroy.
 */
package de.dravirix.app.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.dravirix.app.Component;
import de.dravirix.app.R;
import de.dravirix.app.TemplateName;
import de.dravirix.app.bus.ComponentCallbackEvent;
import de.dravirix.app.components.viewmodel.ExpandableLabelComponentViewModel;
import de.dravirix.app.model.Section;
import de.dravirix.app.utils.Log;

import io.reactivex.rxjava3.disposables.Disposable;

@TemplateName("expandable label")
public final class ExpandableLabelComponent extends LabelComponent {

    private ExpandableLabelComponentViewModel viewModel;
    private ImageView imageView;

    private Disposable busSub = null;

    public ExpandableLabelComponent(Context context, ExpandableLabelComponentViewModel viewModel,
                                    Section section, Component parent) {
        super(context, viewModel, section, parent);
        this.viewModel = viewModel;
    }

    @Override
    public View createView() {
        super.createView();
        // The null check stops repeated createView calls from adding a second subscription;
        // onDestroy clears busSub, so a view recreated after destroy subscribes again.
        if(this.busSub == null) {
            this.busSub = this.bus.subscribeFor(ComponentCallbackEvent.class, (componentViewEvent) -> {
                if ("setNumberOfLines".equals(componentViewEvent.getMethode())) {
                    // Events keyed to other sections are only logged; args[0] is cast to int, so
                    // it has to be an Integer or the handler throws ClassCastException.
                    if (componentViewEvent.getKey().equals(sectionId)) {
                        this.setNumberOfLines((int) componentViewEvent.getArgs()[0]);
                    } else {
                        Log.w(TAG, componentViewEvent.getEventInfo() + "; is not for me. sectionId :" + sectionId);
                    }
                } else {
                    Log.e(TAG, "Wrong Methode callback " + componentViewEvent.getEventInfo());
                }
            });
            this.addToBusSubscription(busSub);
        }

        LinearLayout frameLayout = new LinearLayout(getContext());
        frameLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(this.label);
        this.imageView = new ImageView(getContext());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END;
        this.imageView.setLayoutParams(layoutParams);
        this.imageView.setImageResource(R.drawable.ic_arrow_drop_down);
        frameLayout.addView(this.imageView);
        return frameLayout;
    }

    @Override
    public void setNumberOfLines(int numberOfLines) {
        // Posting to the label moves the work to a later UI-thread pass before getLineCount is
        // read; the null checks cover onDestroy clearing imageView before the posted task runs.
        label.post(() -> {
            if (this.label != null && this.imageView != null) {

                int lineCount = this.label.getLineCount();
                // Clamping works like this: asking for 3 lines on a 10-line text gives 3, and
                // asking for 12 gives 10.
                int newValue = (numberOfLines > lineCount) ? lineCount : numberOfLines;
                this.label.setLines(newValue);
                // When the whole text already fits (newValue equals lineCount), there is nothing
                // to expand, so the arrow is removed from the layout.
                if(lineCount == newValue) {
                    imageView.setVisibility(View.GONE);
                } else {
                    // Each line adds 20 ms of animation, capped at 500 ms: 10 lines take 200 ms,
                    // and 30 lines would take 600 and are cut to 500.
                    int time = lineCount*20;
                    if (time >= 500) {
                        time = 500;
                    }
                    int finalTime = time;
                    this.imageView.setOnClickListener((v) -> {
                        // A current line count equal to the collapsed count means the label is
                        // collapsed, so it animates open to lineCount and the arrow points up;
                        // otherwise it animates back to numberOfLines and the arrow points down.
                        if(this.label.getLineCount() == numberOfLines) {
                            ObjectAnimator animator = ObjectAnimator.ofInt(this.label, "maxLines", lineCount);
                            animator.setDuration(finalTime).start();
                            imageView.setImageResource(R.drawable.ic_arrow_drop_up);
                        } else if (lineCount > 0) {
                            ObjectAnimator animator = ObjectAnimator.ofInt(this.label, "maxLines", numberOfLines);
                            animator.setDuration(finalTime).start();
                            imageView.setImageResource(R.drawable.ic_arrow_drop_down);
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onResume() {
        return super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.viewModel = null;
        this.imageView = null;
        // Removing the subscription here keeps bus callbacks from reaching a destroyed component.
        this.deleteFromBusSubscription(busSub);
        busSub = null;
    }
}
