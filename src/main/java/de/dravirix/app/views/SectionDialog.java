/*
 * Shows a given content view as a dialog whose window size and placement depend on device type and
 * orientation. Both constructors inject DeviceInfo and RxBus first and then call createView.
 * createView sets the title, the content, the width, the optional bottom gravity and back-key
 * dismissal. setPosition can later move and resize the window. dismiss posts a HideDialogEvent
 * carrying the macro name while the dialog is showing, so listeners on the bus learn it closed.
 */
package de.dravirix.app.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.dravirix.app.R;
import de.dravirix.app.bus.HideDialogEvent;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.StringUtil;

import javax.inject.Inject;

public class SectionDialog extends Dialog {
    public final static String SECTION_DIALOG_DEFAULT_MACRO = "common publish dialog";
    private final static String TAG = SectionDialog.class.getSimpleName();
    public static final String SECTION_MACRO_NAME_KEY = "sectionMacroName";
    public static final String VERTICAL_VIEW = "androidVertical";
    public static final String DIALOG_CENTER = "dialogCenter";

    @Inject
    DeviceInfo deviceInfo;

    @Inject
    RxBus bus;

    /**
     * The macro name sent in the HideDialogEvent on dismiss.
     */
    private String name;
    private boolean alignBottom = false;


    /**
     * Passes null as the title, so createView always requests FEATURE_NO_TITLE for this
     * constructor.
     */
    public SectionDialog(@NonNull Context context, @NonNull View content, @NonNull String macroName, @Nullable String title) {
        super(context, R.style.TabletDialogNoHeader);
        // Injection must come before createView, which reads deviceInfo.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.name = macroName;

        createView(content, null);
    }


    public SectionDialog(@NonNull Context context, @NonNull View content, @NonNull String macroName, @Nullable String title, boolean alignBottom) {
        // The bottom-aligned variant uses the full-width phone style, and the other uses a style
        // with a title.
        super(context, alignBottom ? R.style.PhoneDialogFullWidth : R.style.Theme_DialogWithTitle);
        Injector.INSTANCE.getApplicationComponent().inject(this);
        this.name = macroName;
        this.alignBottom = alignBottom;

        createView(content, title);
    }

    private void createView(View content, @Nullable String title) {
        if(StringUtil.isEmpty(title)) {
            // Window features must be requested before setContentView adds content, so this comes
            // first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        else {
            setTitle(title);
        }

        setContentView(content);

        // Phones use the full width. Tablets use half the screen width in landscape and three
        // quarters in portrait, so a 1600-pixel landscape screen gives 800.
        int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        if(deviceInfo.isTablet()) {
            if(deviceInfo.isLandscape()) {
                dialogWidth = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.5);
            } else {
                dialogWidth = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
            }
        }
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        if(alignBottom) {
            getWindow().setGravity(Gravity.BOTTOM);
        }

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    // The back key goes through the overridden dismiss, so the hide event is
                    // posted.
                    case KeyEvent.KEYCODE_BACK: dismiss();
                }
                return true;
            }
        });

    }

    public void setPosition(int xPos, int yPos) {
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();

        // A negative xPos requests horizontal centering, and its absolute value becomes the
        // offset. For example, -20 gives TOP|CENTER with x = 20.
        if (xPos < 0) {
            // center dialog
            wmlp.gravity = Gravity.TOP | Gravity.CENTER;
            xPos *= -1;
        } else {
            wmlp.gravity = Gravity.TOP | Gravity.START;
        }

        wmlp.x = xPos;
        wmlp.y = yPos;

        // Tablets get a fixed 400 by 320 dp window. Phones get full width anchored to the bottom,
        // which overrides the gravity chosen above.
        if(deviceInfo.isTablet()) {
            wmlp.width = getDPIPixel(400);
            wmlp.height = getDPIPixel(320);
        } else { //use whole screen space in phones
            wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.START | Gravity.BOTTOM;
            window.setGravity(Gravity.BOTTOM);
        }

        window.setAttributes(wmlp);
    }

    /**
     * Converts dp to pixels with the screen density. At density 2.0, 400 becomes 800.
     */
    private int getDPIPixel(int pixel) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, getContext().getResources().getDisplayMetrics());
    }

    public void onResume() {

    }

    public void onPause() {

    }

    @Override
    public void dismiss() {
        try {
            // The event is posted only for a dialog that is actually showing, so dismissing a
            // hidden one notifies no one.
            if(this.isShowing()) {
                bus.post(new HideDialogEvent(name, false, true));
            }
            super.dismiss();
        } catch (Exception e) {
            // do nothing
        }
    }
}
