/*
 * Shows a voucher image picker, full screen on phones and sized as a share of the display on
 * tablets. The constructor injects services and builds the whole view tree in one go: a top
 * section of category buttons, then one section per category with its image thumbnails, then a
 * blank spacer. A category button scrolls the dialog to its section through two maps filled during
 * the build. A thumbnail reports the chosen image id to the VoucherCategoryDialogInterface and
 * closes the dialog. Every close goes through dismiss, which notifies the same interface first.
 */
package de.dravirix.app.views;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.dravirix.app.R;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.voucher.VoucherCategory;
import de.dravirix.app.components.voucher.VoucherConfig;
import de.dravirix.app.components.voucher.VoucherImages;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VoucherCategoryDialog extends Dialog {
    private static final String TAG = VoucherCategoryDialog.class.getSimpleName();

    /**
     * Receives the selected image id and the dismiss notification; set once in the constructor.
     */
    VoucherCategoryDialogInterface voucherComponent;

    /**
     * Generated view id of each category button mapped to its category id; rebuilt in createView.
     */
    Map<Integer, String> categoryMap;
    /**
     * Generated view id of each thumbnail mapped to its image id; rebuilt in
     * addCategories2ScrollView.
     */
    Map<Integer, String> imageMap;

    /**
     * Category id mapped to that category's section view in the scroll area. A later category with
     * the same id overwrites the earlier entry, so its button scrolls to the last such section.
     */
    Map<String, View> catmap2 = new HashMap<>();
    VoucherConfig voucherConfig;

    @Inject RxBus bus;
    @Inject DeviceInfo deviceInfo;
    @Inject ImageService imageService;
    @Inject L10NService l10NService;
    @Inject TrackingService trackingService;

    /**
     * Injection must run before createView, which uses the injected tracking, localization, device
     * and image services.
     */
    public VoucherCategoryDialog(Context context, VoucherCategoryDialogInterface component, VoucherConfig voucherConfig ) {
        super(context, R.style.Theme_OptionsDialog);
        Injector.INSTANCE.getApplicationComponent().inject(this);

        this.voucherComponent = component;
        this.voucherConfig = voucherConfig;

        // Passing null always takes the no-title branch in createView.
        this.createView(null);
    }

    /**
     * Builds the content in order: window size, back button, the category button grid, the
     * per-category sections and the trailing spacer. Called once, from the constructor.
     */
    private void createView(String title) {
        // requestWindowFeature is only allowed before setContentView, which is why the title
        // handling comes first.
        if (StringUtil.isEmpty(title)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            setTitle(title);
        }

        trackingService.trackVoucherConfiguratorPageDesignPage();

        final View rootView = getLayoutInflater().inflate(R.layout.voucher_category_dialog, null);

        // Replaces resource strings in the inflated tree with localized text before it is set as
        // content.
        l10NService.replaceResourceStrings(rootView);

        setContentView(rootView);

        // Full-screen size first; the branch below narrows it on tablets.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        float scale = getContext().getResources().getDisplayMetrics().density;

        int windowWidth;
        int windowHeight;

        // Tablets get a share of the display: 85% of the height in landscape, 75% in portrait, and
        // 75% of the width either way. For example, a 1600×2560 portrait display gives 1200×1920
        // px. Phones keep MATCH_PARENT in both directions.
        if (deviceInfo.isTablet()) {
            if (deviceInfo.isLandscape()) {
                windowHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.85);
            } else {
                windowHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.75);
            }

            windowWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
        } else {
            windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        getWindow().setLayout(windowWidth, windowHeight);

        // Views inflated through this themed context use the Material light theme instead of the
        // dialog's own theme.
        ContextThemeWrapper optionsContext = new ContextThemeWrapper(rootView.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light);

        final ImageView backView = rootView.findViewById(R.id.voucher_dialog_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout contentLayout;
        final ScrollView scrollView = rootView.findViewById(R.id.voucher_category_scroll_view);
        LinearLayout innerLayout = rootView.findViewById(R.id.voucher_category_inner_layout);

        LayoutInflater inflater = LayoutInflater.from(optionsContext);

        // The same group layout serves this "all categories" header section and each per-category
        // section added later.
        contentLayout = (LinearLayout) inflater.inflate(R.layout.voucher_category_goup, innerLayout, false);
        innerLayout.addView(contentLayout);

        TextView categoryTitle = contentLayout.findViewById(R.id.voucher_category_header_text);
        categoryTitle.setText(l10NService.getString("ux_voucher_category_all"));

        ConstraintLayout categoryLayout = contentLayout.findViewById(R.id.voucher_category_constraint_layout);

        Flow categoryFlow = categoryLayout.findViewById(R.id.voucher_category_flow);
        androidx.constraintlayout.widget.Group categoryGroup = categoryLayout.findViewById(R.id.voucher_category_group);

        // One slot per category, filled in list order by index, so the array holds exactly one id
        // per button. An empty category list gives an empty array and no buttons.
        int[] ids = new int[voucherConfig.categories.size()];
        categoryMap = new HashMap<>();
        int index = 0;
        LinearLayout categoryButton;
        for (VoucherCategory category : voucherConfig.categories) {
            categoryButton = (LinearLayout) inflater.inflate(R.layout.voucher_category_item, contentLayout, false);

            // Each button needs a unique id so that Flow and Group can reference it and the click
            // handler can find its category through categoryMap.
            int viewId = View.generateViewId();
            categoryButton.setId(viewId);
            categoryMap.put(categoryButton.getId(), category.id);

            ids[index++] = categoryButton.getId();
            categoryLayout.addView(categoryButton);

            ImageView iconView = categoryButton.findViewById(R.id.voucher_category_item_image);
            TextView textView = categoryButton.findViewById(R.id.voucher_category_item_text);
            textView.setText(category.localizedName);

            if (StringUtil.isNotEmpty(category.coverImageUrl)) {
                imageService.loadImageInto(category.coverImageUrl, null, iconView, false, Type.NO_COLOR, Type.NO_COLOR);
            }

            // scroll to the matching category section below
            categoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // catmap2 is filled by addCategories2ScrollView after this loop, but it is
                    // complete before any click can happen. A category id with no section found is
                    // ignored.
                    String catid = categoryMap.get(v.getId());
                    View catview = catmap2.get(catid);
                    if (catview != null) {
                        scrollToView(scrollView, catview);
                    }
                }
            });
        }

        // Flow arranges the referenced buttons, and Group applies visibility to all of them
        // together. Both take the ids collected above.
        categoryFlow.setReferencedIds(ids);
        categoryGroup.setReferencedIds(ids);

        // Sections are appended after the button grid, so they sit below it in the inner layout.
        this.addCategories2ScrollView(rootView, innerLayout, optionsContext);

        // 100 dp of blank height, converted with the display density: at density 2.0 this is 200
        // px. It is added last, so it sits below the final section.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (scale * 100));

        LinearLayout emptyView = new LinearLayout(getContext());
        emptyView.setLayoutParams(params);
        innerLayout.addView(emptyView);
    }

    /**
     * Adds one section per category to the inner layout, each with a header and a grid of
     * thumbnails. It records each section view in catmap2 and each thumbnail id in imageMap,
     * following the order of the config lists.
     */
    private void addCategories2ScrollView(View rootView, LinearLayout scrollViewInnerLayout, ContextThemeWrapper optionsContext) {
        LinearLayout categoryItem;
        LinearLayout imageButton;

        imageMap = new HashMap<>();

        LayoutInflater inflater = LayoutInflater.from(optionsContext);

        for (VoucherCategory category : voucherConfig.categories) {
            categoryItem = (LinearLayout) inflater.inflate(R.layout.voucher_category_goup, scrollViewInnerLayout, false);
            scrollViewInnerLayout.addView(categoryItem);

            // Keyed by category id so that the category buttons' click handler can find this
            // section.
            catmap2.put(category.id, categoryItem);

            TextView categoryTitle = categoryItem.findViewById(R.id.voucher_category_header_text);
            categoryTitle.setText(category.localizedName);

            ConstraintLayout categoryLayout = categoryItem.findViewById(R.id.voucher_category_constraint_layout);

            Flow categoryFlow = categoryLayout.findViewById(R.id.voucher_category_flow);
            androidx.constraintlayout.widget.Group categoryGroup = categoryLayout.findViewById(R.id.voucher_category_group);

            // Sized to this category's image list; imageIndex restarts at zero for each category.
            int[] ids = new int[category.images.size()];
            int imageIndex = 0;
            for (VoucherImages image : category.images) {
                // categoryItem is passed only for layout params; with attachToRoot false, the view
                // is added to categoryLayout below.
                imageButton = (LinearLayout) inflater.inflate(R.layout.voucher_thumbnail_item, categoryItem, false);

                int viewId = View.generateViewId();
                imageButton.setId(viewId);
                imageMap.put(imageButton.getId(), image.id);

                ids[imageIndex++] = imageButton.getId();
                categoryLayout.addView(imageButton);

                ImageView thumbnailView = imageButton.findViewById(R.id.voucher_thumbnail_image);

                // A thumbnail with an empty URL gets no image but is still clickable.
                if (StringUtil.isNotEmpty(image.thumbnailUrl)) {
                    imageService.loadImageInto(image.thumbnailUrl, null, thumbnailView, false, Type.NO_COLOR, Type.NO_COLOR);
                }

                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image id goes to the interface first, then dismiss sends
                        // dialogDismissed, so a selection always produces both callbacks in that
                        // order.
                        String imageid = imageMap.get(v.getId());

                        voucherComponent.newSelectedCategoryImage(imageid);
                        dismiss();
                    }
                });
            }

            categoryFlow.setReferencedIds(ids);
            categoryGroup.setReferencedIds(ids);
        }
    }

    /**
     * Animates the scroll view's scrollY property to the section's top over 600 ms. The offset is
     * measured relative to scrollView, which must be an ancestor of childView.
     */
    private void scrollToView(ScrollView scrollView, View childView) {
        int vTop = 0;
        Point res = new Point();

        // Starts from the child's position inside its own parent and adds each ancestor's position
        // on the way up.
        getDeepChildOffset(scrollView, childView.getParent(), childView, res);

        vTop = res.y;

        ObjectAnimator animation = ObjectAnimator.ofInt(scrollView, "scrollY", vTop);
        animation.setDuration(600);
        animation.start();
    }

    /**
     * Adds descendant's left and top to the running offset, then climbs one level until parent is
     * reached. Example: a section at top 1200 inside an inner layout at top 16, whose parent is
     * the scroll view, gives y = 1216. Each step casts the next parent to ViewGroup, so the walk
     * relies on parent being above descendant in the tree.
     */
    private void getDeepChildOffset(final ViewGroup parent, final ViewParent child, final View descendant, final Point accumulatedOffset) {
        final ViewGroup parentGroup = (ViewGroup) child;
        accumulatedOffset.x += descendant.getLeft();
        accumulatedOffset.y += descendant.getTop();

        if (parentGroup.equals(parent)) {
            return;
        }

        getDeepChildOffset(parent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Every close path ends here, so the interface learns of the close before the window goes
     * away.
     */
    @Override
    public void dismiss() {
        voucherComponent.dialogDismissed();
        super.dismiss();
    }
}
