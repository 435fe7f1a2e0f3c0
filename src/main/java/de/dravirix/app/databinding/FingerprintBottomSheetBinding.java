/*
 * Holds typed references to the seven views of the fingerprint_bottom_sheet layout and to the
 * bindable BiometricViewModel. Every inflate and bind factory resolves through ViewDataBinding
 * using R.layout.fingerprint_bottom_sheet, which returns the concrete subclass. That subclass
 * implements setViewModel and copies the model's values into these views.
 */
package de.dravirix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.dravirix.app.R;
import de.dravirix.app.services.biometric.BiometricViewModel;

public abstract class FingerprintBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView itemDescription;
    @NonNull
    public final TextView itemStatus;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final LottieAnimationView lottieFingerprint;
    @NonNull
    public final LinearLayout titleView;
    /**
     * Assigned in the subclass's setViewModel, which also registers for change notifications and
     * schedules a rebind; writing the field directly would skip both steps.
     */
    @Bindable
    protected BiometricViewModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass may register (five in the
     * implementation). The view arguments are the views that mapBindings found in the inflated
     * tree.
     */
    protected FingerprintBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancel, ImageView imgLogo, TextView itemDescription, TextView itemStatus,
            TextView itemTitle, LottieAnimationView lottieFingerprint, LinearLayout titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.imgLogo = imgLogo;
        this.itemDescription = itemDescription;
        this.itemStatus = itemStatus;
        this.itemTitle = itemTitle;
        this.lottieFingerprint = lottieFingerprint;
        this.titleView = titleView;
    }

    /**
     * The implementation registers the model for change notifications and schedules a rebind.
     * Passing null clears every bound text on the next binding pass.
     */
    public abstract void setViewModel(@Nullable BiometricViewModel viewModel);

    @Nullable
    public BiometricViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FingerprintBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, the new view is not
        // added to root, which then only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FingerprintBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FingerprintBottomSheetBinding>inflateInternal(inflater, R.layout.fingerprint_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FingerprintBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no parent layout parameters until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FingerprintBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FingerprintBottomSheetBinding>inflateInternal(inflater, R.layout.fingerprint_bottom_sheet, null, false, component);
    }

    public static FingerprintBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FingerprintBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class, so view must be the root of an inflated
        // fingerprint_bottom_sheet layout for the cast to hold.
        return (FingerprintBottomSheetBinding)bind(component, view, R.layout.fingerprint_bottom_sheet);
    }
}
