/*
 * Static data-binding adapters that turn model objects, dates and app configuration into the
 * content, visibility, styling and click behaviour of Android views. Generated binding code calls
 * them on every rebind, so several of them check for an adapter that is already attached and
 * either refill it or do one-time setup such as decorations and listeners. The distance, price and
 * rating adapters read the app-wide configuration from DirectoryApp on each call and fall back to
 * defaults when parts of it are null. Click handlers capture the bound view's Context and start
 * detail, result, viewer or chooser activities with model objects as extras.
 */
package com.solranex;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solranex.databinding.BadgeItemViewBinding;
import com.solranex.model.Badge;
import com.solranex.model.Category;
import com.solranex.model.Geo;
import com.solranex.model.Picture;
import com.solranex.model.conf.ConfReview;
import com.solranex.model.conf.Config;
import com.solranex.model.conf.Content;
import com.solranex.model.module.Article;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.solranex.rx.RxDownloadManager;
import com.solranex.ui.classified.detail.ClassifiedDetailActivity;
import com.solranex.ui.classified.home.ClassifiedAdapter;
import com.solranex.ui.deal.detail.DealDetailActivity;
import com.solranex.ui.deal.mainHome.DealAdapter;
import com.solranex.ui.listing.detail.ListingDetailActivity;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.ui.widget.gallery.ContextGalleryAdapter;
import com.solranex.ui.widget.gallery.GalleryView;
import com.solranex.util.IntentUtil;
import com.solranex.util.Util;
import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class Bindings {
    /**
     * Log tag used only by the distance adapter's debug output.
     */
    private static final String TAG = "Bindings";

    @BindingAdapter(value = "offeredClassifieds")
    public static void offeredClassifieds(RecyclerView recyclerView, List<Classified> classifieds) {
        // A null list leaves the RecyclerView exactly as it was, with neither the adapter nor its
        // items changed.
        if (classifieds != null) {
            final Context context = recyclerView.getContext();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // On a rebind the existing ClassifiedAdapter is emptied and refilled, so no listener
            // or decoration is added a second time.
            if (adapter instanceof ClassifiedAdapter) {
                ClassifiedAdapter classifiedAdapter = (ClassifiedAdapter) adapter;
                classifiedAdapter.clear();
                classifiedAdapter.addAll(classifieds);
            }
            else {
                // First bind: the adapter, the click listener, the decoration and the scroll
                // listener are all created here, once per RecyclerView.
                ClassifiedAdapter classifiedAdapter = new ClassifiedAdapter();
                classifiedAdapter.addAll(classifieds);
                classifiedAdapter.setOnClassifiedClickListener(new ClassifiedAdapter.OnClassifiedClickListener() {
                    @Override
                    public void onClassifiedClicked(Classified classified, View view) {
                        // The Context is the view's own, so the detail screen starts from the
                        // hosting activity. The Classified goes in whole under the "classified"
                        // extra.
                        Intent intent = new Intent(context, ClassifiedDetailActivity.class);
                        intent.putExtra("classified", classified);
                        context.startActivity(intent);
                    }
                });
                recyclerView.setAdapter(classifiedAdapter);
                // These settings apply only on first bind. Nested scrolling is turned off so the
                // row does not fight an enclosing scroll container.
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // add a little space between items
                int horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                // The decoration gets twice the card spacing dimension. The snap listener gets the
                // activity's horizontal margin.
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace*2));
                recyclerView.addOnScrollListener(new SnapScrollListener(horizontalMargin));
            }
        }
    }

    @BindingAdapter(value = "offeredDeals")
    public static void offeredDeals(RecyclerView recyclerView, List<Deal> deals) {
        // Works the same way as offeredClassifieds, but for DealAdapter and DealDetailActivity,
        // with the Deal passed under the "deal" extra.
        if (deals != null) {
            final Context context = recyclerView.getContext();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A rebind reuses the attached DealAdapter by clearing and refilling it, so the
            // listeners and decoration below are added only on first bind.
            if (adapter instanceof DealAdapter) {
                DealAdapter dealAdapter = (DealAdapter) adapter;
                dealAdapter.clear();
                dealAdapter.addAll(deals);
            }
            else {
                DealAdapter dealAdapter = new DealAdapter();
                dealAdapter.addAll(deals);
                dealAdapter.setOnDealClickListener(new DealAdapter.OnDealClickListener() {
                    @Override
                    public void onDealClicked(Deal deal, View view) {
                        Intent intent = new Intent(context, DealDetailActivity.class);
                        intent.putExtra("deal", deal);
                        context.startActivity(intent);
                    }
                });
                recyclerView.setAdapter(dealAdapter);
                recyclerView.setHasFixedSize(true);
                // Nested scrolling is off and spacing and snapping are added only when the adapter
                // is first created, which avoids stacking decorations on rebind.
                recyclerView.setNestedScrollingEnabled(false);
                // add a little space between items
                int horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace*2));
                recyclerView.addOnScrollListener(new SnapScrollListener(horizontalMargin));
            }
        }
    }

    @BindingAdapter(value = "offeredListing")
    public static void offeredListing(LinearLayout linearLayout, final Listing listing) {
        // A null listing keeps whatever click listener the layout already had.
        if (listing != null) {
            final Context context = linearLayout.getContext();
            // The whole row becomes clickable and opens ListingDetailActivity with the Listing
            // under the "listing" extra.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListingDetailActivity.class);
                    intent.putExtra("listing", listing);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Set glide image url
     *
     * @param view  {@link ImageView} where the image will be displayed
     * @param url   Url of the resource
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "error", "progressBar"}, requireAll = false)
    public static void imageUrl(final ImageView view, String url, Drawable placeHolder, Drawable errorDrawable, final ProgressBar progressBar) {
        // A null, empty or malformed URL fails this check and takes the placeholder branch, where
        // no Glide request is made.
        if (URLUtil.isValidUrl(url)) {
            // The request is tied to the application context, so it is not bound to the hosting
            // activity's lifecycle.
            DrawableTypeRequest<String> request = Glide.with(view.getContext()
                    .getApplicationContext())
                    .load(url);

            // Placeholder and error drawables are optional because requireAll is false; when they
            // are absent Glide uses its defaults.
            if (placeHolder != null) {
                request.placeholder(placeHolder);
            }

            if (errorDrawable != null) {
                request.error(errorDrawable);
            }

            // Both callbacks only hide the progress bar. They return false so Glide still does its
            // normal handling, which is setting the image or error drawable into the view.
            request.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    return false;
                }
            });

            // The cross-fade animates from the placeholder to the loaded image.
            request.crossFade();
            request.into(view);
        }
        else {
            // Without a usable URL the view shows the given placeholder, or the app's image_holder
            // drawable, and the progress bar is left as it is.
            if (placeHolder == null) {
                placeHolder = ContextCompat.getDrawable(view.getContext(), R.drawable.image_holder);
            }
            view.setImageDrawable(placeHolder);
        }
    }

    /**
     * Calculates and sets the calculated distance. It will assume that the unit
     * is 'Km' if the app configuration does not tells the other way around. Any
     * distance greater than 999 will be shown as '+999' followed by the unit.
     *
     * @param textView      Widget to set the value
     * @param userLocation  User location
     * @param itemLatitude  Item latitude
     * @param itemLongitude Item longitude
     */
    @BindingAdapter(value = {"distance", "latitude", "longitude"}, requireAll = true)
    public static void distance(TextView textView, Location userLocation, double itemLatitude, double itemLongitude) {
        // A missing user location or item coordinates of exactly (0, 0) count as unknown, and the
        // view is hidden.
        if (userLocation == null || (itemLatitude == 0 && itemLongitude == 0)) {
            textView.setVisibility(View.GONE);
        }
        else {
            Log.d(TAG, "distance: " + userLocation + " | " + itemLatitude + ", " + itemLongitude);
            String unit = "km";
            String prefix = "";

            // create the fake provider
            Location itemLocation = new Location("Fake_Provider");
            itemLocation.setLatitude(itemLatitude);
            itemLocation.setLongitude(itemLongitude);

            // check the distance unit
            Config config = DirectoryApp.getInstance().getConfig();
            // The unit string from config replaces "km" only when it is non-empty. Any value other
            // than "km" is converted as miles.
            if (config != null && config.getContent() != null && !TextUtils.isEmpty(config.getContent().getDistanceUnity())) {
                unit = config.getContent().getDistanceUnity();
            }

            // The float distance in metres is truncated to int before the unit conversion.
            int distInMeters = (int) userLocation.distanceTo(itemLocation);
            int distance;
            if ("km".equals(unit)) {
                // Rounds up to whole kilometres. For example, 1500 m gives ceil(1.5) = 2, shown as
                // "2km".
                distance = (int) Math.ceil(distInMeters/1000.0);
            }
            else {
                // Metres to miles, rounded up. For example, 1500 m × 0.000621371 ≈ 0.93, which
                // rounds up to 1.
                distance = (int) Math.ceil(distInMeters*0.000621371);
            }

            // prefix it if the distance is too far
            if (distance > 999) {
                distance = 999;
                prefix = "+";
            }

            // Prefix, number and unit are concatenated with no spaces between them.
            textView.setText(String.format(Locale.getDefault(), "%1$s%2$d%3$s", prefix, distance, unit));
            // Set back to visible because an earlier bind of a recycled view may have hidden it.
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the price to the {@link TextView} widget. It will try to get the currency
     * from the app config.
     */
    @BindingAdapter(value = "price")
    public static void price(TextView textView, double price) {
        // When the config, its content or the currency is missing, the price is shown without any
        // currency symbol.
        String currency = null;

        Config config = DirectoryApp.getInstance().getConfig();
        if (config != null && config.getContent() != null) {
            currency = config.getContent().getCurrency();
        }

        // Uses the default locale's grouping and decimal separators with exactly two decimals. For
        // example, 5 becomes "5.00" in an English locale.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);

        String priceFormatted = numberFormat.format(price);

        // The currency string is prepended directly, with no space, and always before the number
        // whatever the locale.
        if (!TextUtils.isEmpty(currency)) {
            priceFormatted = currency + priceFormatted;
        }

        textView.setText(priceFormatted);
    }

    @BindingAdapter(value = "relativeTimeSpan")
    public static void relativeTimeSpan(TextView view, Date date) {
        // A null date leaves the previous text in place.
        if(date != null) {
            // The result is relative to the current time, at minute granularity, with abbreviated
            // unit names.
            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL);
            view.setText(relativeTime);
        }
    }

    @BindingAdapter(value = "relativeDateTimeSpan")
    public static void relativeDateTimeSpan(TextView view, Date date) {
        if(date != null) {
            // Makes the same DateUtils call with the same resolution and flags as
            // relativeTimeSpan.
            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL);
            view.setText(relativeTime);
        }
    }

    /**
     * Shows the days left until endDate, or the hours left when one day or less remains.
     */
    @BindingAdapter(value = "timeLeft")
    public static void timeLeft(TextView view, Date endDate) {
        // Only the number is set, with no unit text. A null date leaves the old text unchanged.
        if(endDate != null) {
            long diferencaDias;
            long diferencaHoras;
            Date currentDate = Calendar.getInstance().getTime();

            // Long division truncates toward zero, and the increment counts the current partial
            // day. For example, 2.5 days left gives 2 + 1 = 3.
            diferencaDias = (endDate.getTime() - currentDate.getTime()) / (24 * 60 * 60 * 1000);
            diferencaDias++;

            // When diferencaDias is 1 or less, the endDate is under a day away and whole hours are
            // shown instead. For example, 0.5 days left gives diferencaDias = 1, so "12" is shown.
            if (diferencaDias > 1) {
                view.setText(String.valueOf(diferencaDias));
            }
            else {
                // Truncated whole hours. For example, 90 minutes left shows "1".
                diferencaHoras = (endDate.getTime() - currentDate.getTime()) / (3600 * 1000);
                view.setText(String.valueOf(diferencaHoras));
            }
        }
    }


    /**
     * This method will check if should show ratings in listings or articles.
     */
    @BindingAdapter(value = "ratingVisibility")
    public static void ratingVisibility(View view, Module module) {
        // A missing config, content or reviews section hides the view.
        Config config = DirectoryApp.getInstance().getConfig();
        Content content = config != null ? config.getContent() : null;
        ConfReview confReview = content != null ? content.getReviews() : null;

        if (confReview == null) {
            view.setVisibility(View.GONE);
        }
        else {
            // The list holds the names of modules that have reviews enabled. It is assumed to be
            // non-null whenever the reviews section exists.
            List<String> modulesHasReviewEnabled = confReview.getModules();

            // Module types other than Article and Listing leave the visibility exactly as it was.
            if (module instanceof Article) {
                // check if module enabled
                view.setVisibility(modulesHasReviewEnabled.contains("article") ? View.VISIBLE : View.GONE);
            }
            else if (module instanceof Listing) {
                Listing listing = (Listing) module;
                // A listing shows the rating only when listing reviews are enabled and the listing
                // actually has a rating object.
                view.setVisibility(modulesHasReviewEnabled.contains("listing") && listing.getRating() != null ? View.VISIBLE : View.GONE);
            }
        }
    }

    @BindingAdapter(value = "displayDate")
    public static void displayDate(TextView view, Date date) {
        // A null date leaves the text unchanged. eventDisplayDate relies on this when it
        // delegates.
        if (date == null) {
            return;
        }
        String format = "MMM dd, yyyy";
        // The month abbreviation comes from the default locale, in the pattern month, day, year.
        StringBuilder sb = new StringBuilder(android.text.format.DateFormat.format(format, date));
        // Upper-cases the first character for locales whose month abbreviations are lowercase. The
        // formatted string is never empty for this pattern.
        sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
        view.setText(sb.toString());
    }

    @BindingAdapter(value = "eventDisplayDate")
    public static void eventDisplayDate(TextView view, Event event) {
        // With neither a recurrence text nor a start date, the view keeps its previous text.
        if(event != null && (!TextUtils.isEmpty(event.getRecurrent()) || event.getStartDate() != null)) {
            // A non-empty recurrence description takes priority over the start date.
            if (!TextUtils.isEmpty(event.getRecurrent())) {
                view.setText(event.getRecurrent());
            }
            else {
                displayDate(view, event.getStartDate());
            }
        }
    }

    @BindingAdapter(value = "popupMenu")
    public static void popupMenu(View view, Module module) {
        Context context = view.getContext();
        // A new PopupMenu is built on each bind and replaces the previous click listener, so menu
        // items always reflect the current module.
        PopupMenu popupMenu = new PopupMenu(context, view);
        Menu menu = popupMenu.getMenu();
        if (module instanceof Deal) {
            Deal deal = (Deal) module;
            Listing listing = deal.getListing();
            // A deal with no listing has no phone or location to offer. The view is hidden and no
            // click listener is set.
            if (listing == null) {
                view.setVisibility(View.GONE);
                return;
            }

            // A dial entry is added only when the phone string matches Android's phone pattern and
            // IntentUtil gives back a non-null intent.
            if (listing.getPhone() != null && android.util.Patterns.PHONE.matcher(listing.getPhone()).matches()) {
                Intent intent = IntentUtil.dial(context, listing.getPhone());
                if (intent != null) {
                    MenuItem item = menu.add(R.string.dial);
                    // Items carry their intent instead of having a click listener; the menu
                    // framework starts that intent when the item is chosen.
                    item.setIntent(intent);
                }
            }
            Geo geo = listing.getGeo();
            // Coordinates of (0, 0) are treated as missing, the same rule the distance adapter
            // uses.
            if (geo != null && (geo.getLat() != 0 || geo.getLng() != 0)) {
                Intent intent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (intent != null) {
                    MenuItem item = menu.add(R.string.directions);
                    item.setIntent(intent);
                }
            }
        }
        else if (module instanceof Listing) {
            // A listing offers the same dial and directions entries as a deal, but takes them from
            // the listing itself.
            Listing listing = (Listing) module;
            if (listing.getPhone() != null && android.util.Patterns.PHONE.matcher(listing.getPhone()).matches()) {
                Intent intent = IntentUtil.dial(context, listing.getPhone());
                if (intent != null) {
                    MenuItem item = menu.add(R.string.dial);
                    item.setIntent(intent);
                }
            }
            Geo geo = listing.getGeo();
            if (geo != null && (geo.getLat() != 0 || geo.getLng() != 0)) {
                Intent intent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (intent != null) {
                    MenuItem item = menu.add(R.string.directions);
                    item.setIntent(intent);
                }
            }
        }
        else if (module instanceof Event) {
            // An event offers dial and directions entries built from its own phone and geo fields.
            Event event = (Event) module;
            if (event.getPhone() != null && android.util.Patterns.PHONE.matcher(event.getPhone()).matches()) {
                Intent intent = IntentUtil.dial(context, event.getPhone());
                if (intent != null) {
                    MenuItem item = menu.add(R.string.dial);
                    item.setIntent(intent);
                }
            }
            Geo geo = event.getGeo();
            if (geo != null && (geo.getLat() != 0 || geo.getLng() != 0)) {
                Intent intent = IntentUtil.getDirections(context, geo.getLat(), geo.getLng());
                if (intent != null) {
                    MenuItem item = menu.add(R.string.directions);
                    item.setIntent(intent);
                }
            }
        }
        // An empty menu hides the trigger view. This includes a module of any other type, which
        // adds no items.
        view.setVisibility(menu.size() > 0 ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PopupMenu.show() anchors the menu to the view the PopupMenu was built with.
                popupMenu.show();
            }
        });
    }

    @BindingAdapter(value = {"gallery", "backgroundColor"}, requireAll = false)
    public static void gallery(View view, final ArrayList<Picture> gallery, int backgroundColor) {
        // A null list leaves the view untouched. A view that is neither a GalleryView nor a
        // RecyclerView is also left alone.
        if (gallery != null) {
            final Context context = view.getContext();
            if (view instanceof GalleryView) {
                GalleryView galleryView = (GalleryView) view;
                galleryView.setPictures(gallery);
            }
            else if (view instanceof RecyclerView) {
                final int gallerySpacing = context.getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                // Zero means the backgroundColor attribute was not supplied, since requireAll is
                // false, and the background falls back to transparent.
                if (backgroundColor == 0) {
                    backgroundColor = ContextCompat.getColor(context, android.R.color.transparent);
                }
                Drawable originalImageBackgroundDrawable = new ColorDrawable(backgroundColor);

                RecyclerView recyclerView = (RecyclerView) view;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // A null adapter marks the first bind, so the spacing decoration is added only
                // once. Each later bind still replaces the adapter.
                if (adapter == null) {
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            // Assumes the RecyclerView uses a LinearLayoutManager; any other
                            // layout manager fails this cast.
                            LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();
                            int position = llm.getPosition(view);
                            // Every item except the first gets left spacing, so there is a gap
                            // between pictures but none before the first one.
                            if (position > 0) {
                                outRect.left = gallerySpacing;
                            }
                        }
                    }, 0);
                }
                recyclerView.setAdapter(new ContextGalleryAdapter(gallery, originalImageBackgroundDrawable, new ContextGalleryAdapter.OnGalleryItemClickListener() {
                    @Override
                    public void onGalleryItemClicked(int imageIndex) {
                        // The viewer receives the full picture list plus the tapped index, so it
                        // can open on that picture.
                        Intent intent = new Intent(context, PictureViewActivity.class);
                        intent.putExtra("pictures", gallery);
                        intent.putExtra("index", imageIndex);
                        context.startActivity(intent);
                    }
                }));
            }
        }
    }

    @BindingAdapter(value = {"categoriesChip", "tint", "module"}, requireAll = false)
    public static void categoriesChip(FlexboxLayout viewGroup, List<Category> categories, int tint, String module) {
        // Existing chips are removed first so that a rebind does not duplicate them. A null list
        // leaves the layout empty.
        viewGroup.removeAllViews();
        if (categories != null) {
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            int space = context.getResources().getDimensionPixelSize(R.dimen.chip_space);
            for(final Category category : categories) {
                // Each chip is inflated with the FlexboxLayout as its parent for layout
                // resolution, but it is attached only later by addView with explicit params.
                AppCompatTextView categoryTextView = (AppCompatTextView) inflater.inflate(R.layout.category_tag_view, viewGroup, false);
                categoryTextView.setText(category.getTitle());
                // The same tint is applied to every chip. An absent tint arrives as 0.
                categoryTextView.setSupportBackgroundTintList(ColorStateList.valueOf(tint));
                categoryTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap searches by the category's friendly URL and uses its title as the
                        // screen title.
                        Intent intent = new Intent(context, ResultActivity.class);
                        intent.putExtra("title", category.getTitle());
                        intent.putExtra("category", category.getFriendlyUrl());
                        // The module extra is sent only when it is non-empty, so the results
                        // screen can tell a search scoped to one module from an unscoped one.
                        if (!TextUtils.isEmpty(module)) {
                            intent.putExtra("module", module);
                        }
                        context.startActivity(intent);
                    }
                });

                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Left and bottom margins give spacing both within a wrapped row and between rows.
                params.leftMargin = space;
                params.bottomMargin = space;

                viewGroup.addView(categoryTextView, params);
            }
        }
    }

    @BindingAdapter(value = {"favoriteType", "tint"})
    public static void favoriteType(AppCompatTextView view, String type, int tint) {
        Context context = view.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The bound view must sit inside a ViewGroup. The tag is inflated against that parent, and
        // the bound view itself is left unchanged.
        AppCompatTextView favoriteTextView = (AppCompatTextView) inflater.inflate(R.layout.type_tag_view, ((ViewGroup) view.getParent()), false);
        favoriteTextView.setText(type);
        favoriteTextView.setSupportBackgroundTintList(ColorStateList.valueOf(tint));

        ((ViewGroup) view.getParent()).addView(favoriteTextView);
    }

    @BindingAdapter(value = "badges")
    public static void badges(FlexboxLayout viewGroup, List<Badge> badges) {
        // The layout is cleared first, so a null or empty list shows no badges.
        viewGroup.removeAllViews();

        int size = 0;
        if (badges != null) {
            size = badges.size();
        }
        if (size > 0) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            for (int i = 0; i < size; i++) {
                // Each badge gets its own generated binding, which sets the badge data into the
                // inflated item layout.
                BadgeItemViewBinding badgeItemViewBinding = BadgeItemViewBinding.inflate(inflater, viewGroup, false);
                badgeItemViewBinding.setBadge(badges.get(i));
                viewGroup.addView(badgeItemViewBinding.getRoot());
            }
        }
    }

    @BindingAdapter(value = "shortTime")
    public static void shortTime(TextView view, Date date) {
        if(date != null) {
            // The pattern comes from a string resource, so it can differ per locale.
            String format = view.getContext().getString(R.string.time_short_format);
            String text = (String) android.text.format.DateFormat.format(format, date);
            // The whole string is lowercased, so, for example, "PM" becomes "pm".
            text = text.toLowerCase();
            view.setText(text);
        }
    }

    @BindingAdapter(value = "bold")
    public static void bold(TextView view, boolean bold) {
        // Both branches set a typeface, so a recycled view correctly switches back to normal
        // weight.
        view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @BindingAdapter(value = "strike")
    public static void strike(TextView view, boolean strike) {
        if (strike) {
            // ORs the strike-through flag into the existing paint flags, keeping the flags already
            // set.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @BindingAdapter(value = {"attachmentFile", "captionView", "progressBar", "label"}, requireAll = true)
    public static void attachmentFile(final View view, final String url, final TextView captionView, final ProgressBar progressBar, @Nullable String label) {
        // Does nothing for an invalid URL. All four attributes must be bound, but label may still
        // be null.
        if (URLUtil.isValidUrl(url)) {
            // The caption reflects whether a local copy already exists. The progress bar starts
            // hidden until status updates arrive.
            if (Util.localFileExists(url)) {
                captionView.setText(R.string.click_here_to_open);
            }
            else {
                captionView.setText(label);
            }
            progressBar.setVisibility(View.GONE);

            final Context context = view.getContext();
            // Holds the download subscription. It stays null until onSubscribe runs, which lets
            // click handling know whether this view is already observing.
            final AtomicReference<Disposable> atomicDisposable = new AtomicReference<>();
            // A single observer per bind is shared by the status and download streams and updates
            // the caption and progress on the main thread.
            final Observer<RxDownloadManager.Status> observer = new Observer<RxDownloadManager.Status>() {
                @Override
                public void onSubscribe(Disposable d) {
                    atomicDisposable.set(d);
                }

                @Override
                public void onNext(RxDownloadManager.Status value) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Progress is treated as a percentage, with the maximum set to 100.
                    progressBar.setProgress(value.progress);
                    progressBar.setMax(100);
                }

                @Override
                public void onError(Throwable e) {
                    progressBar.setVisibility(View.GONE);
                    captionView.setText(R.string.download_error);
                }

                @Override
                public void onComplete() {
                    progressBar.setVisibility(View.GONE);
                    captionView.setText(R.string.click_here_to_open);
                }
            };

            final RxDownloadManager rxDownloadManager = RxDownloadManager.getInstance(context);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(url);
                    // check if already downloading
                    if (rxDownloadManager.hasDownloadPendingPausedOrRunningForUri(uri)) {
                        // Attaches only if this observer has never subscribed, so repeated taps do
                        // not add more subscriptions.
                        if (atomicDisposable.get() == null) {
                            rxDownloadManager.getStatus(uri)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(observer);
                        }
                    }
                    else {
                        // check if already downloaded
                        if (Util.localFileExists(url)) {
                            // An existing file is shared through FileProvider. The authority is
                            // the package name plus ".file_provider" and has to match a provider
                            // declared with that authority.
                            Uri uri1 = Util.getLocalUriFromUrl(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(FileProvider.getUriForFile(context, context.getPackageName() +
                                    ".file_provider", new File(uri1.getPath())));
                            // Read permission is granted on the content URI so the app chosen in
                            // the chooser can open the file.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            ActivityCompat.startActivity(context, Intent.createChooser(intent, null), null);
                        }
                        else {
                            // Starts a new download named after the URL's last path segment. Work
                            // runs on the io scheduler and results are delivered on the main
                            // thread.
                            RxDownloadManager.getInstance(context)
                                    .download(uri, uri.getLastPathSegment())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(observer);
                        }
                    }
                }
            });
        }
    }

    @BindingAdapter(value = "validThru")
    public static void validThru(TextView view, Date endDate) {
        if(endDate != null) {
            long diferencaDias;
            Date currentDate = Calendar.getInstance().getTime();
            // Uses the same day arithmetic as timeLeft. For example, 2.5 days left gives 2 + 1 =
            // 3.
            diferencaDias = (endDate.getTime() - currentDate.getTime()) / (24 * 60 * 60 * 1000);
            diferencaDias++;

            // An end date less than a day away shows the "valid today" text.
            if (diferencaDias <= 1) {
                view.setText(view.getContext().getString(R.string.valid_today));
            }
            else {
                // Otherwise the end date is formatted as a medium-length date in the resource
                // configuration's locale and inserted into the valid_thru string.
                java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, view.getContext().getResources().getConfiguration().locale);
                String message = String.format(view.getContext().getString(R.string.valid_thru), dateFormat.format(endDate));
                view.setText(message);
            }
        }
    }

    /**
     * Handles a plain color int tint. Each non-null drawable is tinted and nulls pass through, so
     * an unset side has no drawable.
     */
    @BindingAdapter(value = {"drawableStart", "drawableTop", "drawableEnd", "drawableBottom", "drawableTint"}, requireAll = false)
    public static void drawableStart(TextView view, Drawable drawableStart, Drawable drawableTop, Drawable drawableEnd, Drawable drawableBottom, @ColorInt int drawableTint) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, drawableStart != null ? tintDrawable(drawableStart, drawableTint) : drawableStart, drawableTop != null ? tintDrawable(drawableTop, drawableTint) : drawableTop, drawableEnd != null ? tintDrawable(drawableEnd, drawableTint) : drawableEnd, drawableBottom != null ? tintDrawable(drawableBottom, drawableTint) : drawableBottom);
    }

    /**
     * Same attributes with a ColorStateList tint. Data binding picks this overload or the int one
     * from the type of the bound drawableTint expression.
     */
    @BindingAdapter(value = {"drawableStart", "drawableTop", "drawableEnd", "drawableBottom", "drawableTint"}, requireAll = false)
    public static void drawableStart(TextView view, Drawable drawableStart, Drawable drawableTop, Drawable drawableEnd, Drawable drawableBottom, ColorStateList drawableTint) {
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, drawableStart != null ? tintDrawable(drawableStart, drawableTint) : drawableStart, drawableTop != null ? tintDrawable(drawableTop, drawableTint) : drawableTop, drawableEnd != null ? tintDrawable(drawableEnd, drawableTint) : drawableEnd, drawableBottom != null ? tintDrawable(drawableBottom, drawableTint) : drawableBottom);
    }

    /**
     * Wrapping makes tinting work on older APIs. mutate() keeps the tint from spreading to other
     * drawables that share the same resource state. A null list clears the tint.
     */
    private static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable.mutate(), colors);
        return wrappedDrawable;
    }

    /**
     * Like the ColorStateList version, but applies a single color for all states.
     */
    private static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable.mutate(), color);
        return wrappedDrawable;
    }

    /**
     * The private constructor prevents instantiation, since all members are static.
     */
    private Bindings() {
    }
}
