/*
 * Supplies the rows of a news app widget list. onDataSetChanged loads the cached news into an
 * in-memory list, getCount reports its size, and getViewAt turns one item into a row with an
 * optional category/date line, text, a synchronously loaded image and a click fill-in intent
 * carrying the item's link. Field injection runs first in the constructor because the constructor
 * itself needs the injected context.
 */
package de.dravirix.app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.request.FutureTarget;

import de.dravirix.app.GlideApp;
import de.dravirix.app.GlideRequest;
import de.dravirix.app.R;
import de.dravirix.app.dagger.Injector;
import de.dravirix.app.widget.model.News;
import de.dravirix.app.widget.model.NewsDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class NewsViewsFactory implements RemoteViewsService.RemoteViewsFactory
{
    private static final String TAG = NewsViewsFactory.class.getSimpleName();

    @Inject
    Context appContext;
    @Inject
    NewsDataService dataService;

    private final int appWidgetId;
    private final int imageWidth;
    /**
     * Replaced, not mutated, by onDataSetChanged; starts empty so calls before the first refresh
     * see zero items.
     */
    private List<News.NewsItem> newsItemList = new ArrayList<News.NewsItem>();

    public NewsViewsFactory(Intent intent)
    {
        // Must run before the next two lines because the image width below reads the injected
        // appContext.
        Injector.INSTANCE.getApplicationComponent().inject(this);
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        imageWidth = appContext.getResources().getDimensionPixelSize(R.dimen.news_widget_image_size);
    }

    public void onCreate() { }

    public void onDestroy() { }

    public void onDataSetChanged()
    {
        // Only the cached copy is read; no fetch happens here, and a missing cache gives an empty
        // list.
        final News news = dataService.getCachedNews();
        if (news != null)
        {
            newsItemList = news.getNews();
        }
        else
        {
            newsItemList = new ArrayList<News.NewsItem>();
        }
    }

    public int getCount()
    {
        return newsItemList != null ? newsItemList.size() : 0;
    }

    public RemoteViews getViewAt(int position)
    {
        // The list may have changed since the host asked for this position; show an empty item then.
        if (newsItemList.isEmpty() || position >= newsItemList.size())
        {
            final RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.news_widget_item);
            remoteViews.setTextViewText(R.id.text_category_date, "");
            remoteViews.setTextViewText(R.id.text_news, "");
            remoteViews.setViewVisibility(R.id.image_news, View.GONE);
            return remoteViews;
        }

        final News.NewsItem newsItem = newsItemList.get(position);
        final RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.news_widget_item);

        // Both parts are needed; with category "Sport" and date "Mon" the line reads "Sport -
        // Mon", and if either is null the line is hidden.
        if (newsItem.getCategory() != null && newsItem.getDate() != null)
        {
            remoteViews.setViewVisibility(R.id.text_category_date, View.VISIBLE);
            remoteViews.setTextViewText(R.id.text_category_date, String.format("%s - %s", newsItem.getCategory(), newsItem.getDate()));
        }
        else
        {
            remoteViews.setViewVisibility(R.id.text_category_date, View.GONE);
        }
        remoteViews.setTextViewText(R.id.text_news, newsItem.getText());

        // Only a non-null string matching the web URL pattern triggers a load; anything else hides
        // the image view.
        if (newsItem.getImageUrl() != null && Patterns.WEB_URL.matcher(newsItem.getImageUrl()).matches())
        {
            remoteViews.setViewVisibility(R.id.image_news, View.VISIBLE);

            GlideRequest<Bitmap> request = GlideApp.with(appContext).asBitmap()
                    .error(R.drawable.no_image_available)
                    .centerCrop();
            String imgUrl = newsItem.getImageUrl();
            // This exact file name loads the bundled drawable instead of being parsed as a URI.
            if ("no_image_available.jpg".equals(imgUrl))
            {
                request.load(R.drawable.no_image_available);
            }
            else
            {
                request.load(Uri.parse(imgUrl));
            }

            // get blocks this thread until Glide finishes, so the row is returned with the bitmap
            // already set.
            FutureTarget<Bitmap> bitmapTarget = request.into(imageWidth, calculateImageHeight(newsItem));
            try
            {
                Bitmap image = bitmapTarget.get();
                remoteViews.setImageViewBitmap(R.id.image_news, image);
            }
            catch (InterruptedException | ExecutionException ex)
            {
                // On failure the row is still returned, just without the image.
                Log.w(TAG, "Load bitmap imgUrl:" + imgUrl, ex);
                remoteViews.setViewVisibility(R.id.image_news, View.GONE);
            }
        }
        else
        {
            remoteViews.setViewVisibility(R.id.image_news, View.GONE);
        }

        // The fill-in intent carries only the link extra; the host merges it into the click
        // template intent set on the collection view.
        final Intent clickIntent = new Intent();
        final Bundle extras = new Bundle();
        extras.putString("mobile.app.widget.NEWS_LINK", newsItem.getLink());
        clickIntent.putExtras(extras);
        remoteViews.setOnClickFillInIntent(R.id.news_widget_item, clickIntent);

        return remoteViews;
    }

    private int calculateImageHeight(News.NewsItem newsItem)
    {
        // Ratio is expected as "width:height"; anything that does not split into exactly two parts
        // gives height 0.
        final String[] categoryDate = newsItem.getRatio().split(":");
        if (categoryDate.length != 2)
        {
            return 0;
        }
        // Division happens before multiplication in int arithmetic: width 300 with ratio "16:9"
        // gives 300 / 16 = 18, then 18 * 9 = 162 rather than 168.75. Non-numeric parts throw
        // NumberFormatException and a zero first part throws ArithmeticException.
        return (imageWidth / Integer.valueOf(categoryDate[0]) * Integer.valueOf(categoryDate[1]));
    }

    public RemoteViews getLoadingView()
    {
        return null;
    }

    public int getViewTypeCount()
    {
        return 1;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public boolean hasStableIds()
    {
        return true;
    }
}
