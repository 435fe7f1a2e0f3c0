/*
 * Builds one page view per OverlayPage for a ViewPager. The constructor injects its services from
 * the application component and then stores the pages. instantiateItem inflates a page and fills
 * it either from contentURL in a web view or from headline, text and image. It then adds the page
 * to the container and returns the view itself as the page key, which isViewFromObject and
 * destroyItem rely on.
 */
package de.dravirix.app.activities.overlay;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import de.dravirix.app.R;
import de.dravirix.app.activities.overlay.pojo.OverlayPage;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.StringUtil;
import de.dravirix.app.utils.Type;

import javax.inject.Inject;

/**
 * The pages of an overlay: headline, image and HTML text, or the page at contentURL in a web view.
 */
public class OverlayPagerAdapter extends PagerAdapter {

    @Inject
    Context appContext;
    @Inject
    ImageService imageService;
    @Inject
    DataLoader dataLoader;
    @Inject
    RxBus bus;
    @Inject
    HtmlUtils htmlUtils;

    private final OverlayPage[] pages;

    public OverlayPagerAdapter(OverlayPage[] pages) {
        // Injection runs first, so imageService is set when the pager first asks for a page.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        // A null array is kept as an empty one, so getCount returns 0 and no page is built.
        this.pages = pages != null ? pages : new OverlayPage[0];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        OverlayPage page = pages[position];
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.overlay_page_item, container, false);
        TextView headline = view.findViewById(R.id.overlay_page_headline);
        ImageView image = view.findViewById(R.id.overlay_page_image);
        TextView text = view.findViewById(R.id.overlay_page_text_html);
        WebView webView = view.findViewById(R.id.overlay_web_view);
        View scrollView = view.findViewById(R.id.overlay_scroll_view);

        // A non-empty contentURL wins: the scroll view is hidden, and headline, text and image are
        // never filled.
        if (StringUtil.isNotEmpty(page.getContentURL())) {
            scrollView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(page.getContentURL());
        } else {
            webView.setVisibility(View.GONE);
            headline.setText(page.getHeadline());
            // A null or empty headline hides its view instead of leaving an empty gap.
            headline.setVisibility(StringUtil.isNotEmpty(page.getHeadline()) ? View.VISIBLE : View.GONE);
            // Null text clears the view; otherwise the HTML is parsed in legacy mode.
            text.setText(page.getText() == null ? null : Html.fromHtml(page.getText(), Html.FROM_HTML_MODE_LEGACY));
            if (StringUtil.isNotEmpty(page.getImageURL())) {
                imageService.loadImageInto(page.getImageURL(), null, image, false, Type.NO_COLOR, Type.NO_COLOR);
            } else {
                // With no image URL the image view is hidden; with one, its visibility is left as
                // the layout sets it.
                image.setVisibility(View.GONE);
            }
        }
        // Null padding counts as false, so only an explicit true adds the dimension on all four
        // sides.
        if (Boolean.TRUE.equals(page.getPadding())) {
            int padding = container.getResources().getDimensionPixelSize(R.dimen.overlay_padding_width);
            view.setPadding(padding, padding, padding, padding);
        }
        // The view was inflated with attachToRoot false, so it is added here exactly once and
        // removed in destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
