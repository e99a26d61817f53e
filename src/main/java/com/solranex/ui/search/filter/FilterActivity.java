/*
 * Shows a full-screen sort and filter panel over search results and sends the user's choices back
 * to the caller. The panel is built from Sorting and Filtering objects that arrive as serializable
 * intent extras, and each filter section appears only if its param is present. Edits change the
 * selected flags on those model objects in place. The location and category picker dialogs hand
 * back replacement lists through listener callbacks, and the custom date range comes back through
 * onActivityResult. applyFilter turns each selection into string extras keyed by the param names,
 * sets RESULT_OK and closes the panel. On API 21 and up the panel opens and closes with a circular
 * reveal.
 */
package com.solranex.ui.search.filter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.databinding.ActFilterBinding;
import com.solranex.model.result.Value;
import com.solranex.model.result.filter.CategoryParam;
import com.solranex.model.result.filter.CategoryValue;
import com.solranex.model.result.filter.DateParam;
import com.solranex.model.result.filter.Filtering;
import com.solranex.model.result.filter.LocationParam;
import com.solranex.model.result.filter.LocationValue;
import com.solranex.model.result.filter.ModuleParam;
import com.solranex.model.result.filter.ModuleValue;
import com.solranex.model.result.filter.RatingParam;
import com.solranex.model.result.sort.SortValue;
import com.solranex.model.result.sort.Sorting;
import com.solranex.ui.search.filter.category.CategoryPickerDialog;
import com.solranex.ui.search.filter.location.LocationPickerDialog;
import com.solranex.ui.widget.ChipView;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.util.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements both picker listener interfaces so LocationPickerDialog and CategoryPickerDialog can
 * return their edited lists to this activity.
 */
public class FilterActivity extends AppCompatActivity
        implements LocationPickerDialog.OnLocationsPickedListener,
        CategoryPickerDialog.OnCategoryPickedListener {

    /**
     * Keys for the launch intent. applyFilter removes all four from its copy of that intent, so
     * the result carries the remaining caller extras plus the new filter values.
     */
    public static final String EXTRA_SORTING = "sorting";
    public static final String EXTRA_FILTERING = "filtering";
    /**
     * Pixel centre of the reveal animation within the panel. Missing extras default to 0, which
     * starts the reveal from the top-left corner.
     */
    public static final String EXTRA_START_X = "startX";
    public static final String EXTRA_START_Y = "startY";

    private static final String TAG = "FilterActivity";

    /**
     * Request code for DatePickerActivity, matched in onActivityResult to read back the picked
     * range.
     */
    private static final int RC_DATE_RANGE = 201;

    private ActFilterBinding mBinding;
    /**
     * Bound into the layout by setHandlers. It is also called directly by onBackPressed and by the
     * chip callbacks.
     */
    private final Handlers handlers = new Handlers();

    private FilterItemAdapter mSortAdapter;
    private FilterItemAdapter mModulesAdapter;
    private RatingAdapter mRatingAdapter;
    /**
     * Either field is null when its extra is missing. setUpSort, setUpFilters and applyFilter each
     * check for null before use.
     */
    private Sorting mSorting;
    private Filtering mFiltering;
    /**
     * Pattern yyyy-MM-dd, used both to write the custom range as "start,end" in onActivityResult
     * and to parse it back in extractDates. Both sides must keep the same pattern.
     */
    final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private final List<FilterItem> mSortOptions = new ArrayList<>();
    private final List<FilterItem> mModuleOptions = new ArrayList<>();
    /**
     * Points at the last date option, which is the custom range. It is reassigned on every
     * displaySelectedDates call and is null until the first one.
     */
    private Value mCustomDate;

    private int mStartX, mStartY;
    /**
     * Read once in onCreate. While no last location is known, the distance sort option is left
     * out.
     */
    private boolean hasLocation;
    private int colorAccent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.act_filter);
        this.mBinding.setHandlers(this.handlers);

        // Must run before setUpSort, because setUpSort reads this flag to decide whether to offer
        // distance sorting.
        hasLocation = DirectoryApp.getInstance().getLastLocation() != null;

        colorAccent = Util.fetchAccentColor(this);

        Drawable clearIcon = ContextCompat.getDrawable(this, R.drawable.ic_delete);
        // Wrapping and then mutating gives this icon its own state, so the accent tint does not
        // spread to other users of the shared drawable.
        clearIcon = DrawableCompat.wrap(clearIcon);
        DrawableCompat.setTint(clearIcon.mutate(), colorAccent);
        this.mBinding.buttonClear.setCompoundDrawablesRelativeWithIntrinsicBounds(clearIcon, null, null, null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.mStartX = this.getIntent().getIntExtra(EXTRA_START_X, 0);
        this.mStartY = this.getIntent().getIntExtra(EXTRA_START_Y, 0);

        this.mSorting = (Sorting) this.getIntent().getSerializableExtra(EXTRA_SORTING);
        this.mFiltering = (Filtering) this.getIntent().getSerializableExtra(EXTRA_FILTERING);

        this.setUpSort();
        this.setUpFilters();

        // The circular reveal exists only on API 21 and up. Older versions show the panel without
        // an enter animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.doEnterAnim();
        }

        // Turns off the default window transition so that only the reveal plays. onPause does the
        // same when finishing.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back goes through dismiss so the exit animation plays. No result is set here.
        this.handlers.dismiss(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_DATE_RANGE:
                if (resultCode == RESULT_OK) {
                    // DatePickerActivity returns the range under "start" and "end", which are
                    // different keys from the "dateStart" and "dateEnd" sent to it.
                    Calendar startDate = (Calendar) data.getSerializableExtra("start");
                    Calendar endDate = (Calendar) data.getSerializableExtra("end");
                    String start = fmt.format(startDate.getTime());
                    String end = fmt.format(endDate.getTime());

                    // Date options are single-choice, so every option is cleared before the custom
                    // one is selected.
                    for (Value v: mFiltering.getDate().getValues())
                        v.setSelected(false);

                    // Stored as "start,end" in fmt's pattern, the shape extractDates needs to
                    // split and parse it later.
                    mCustomDate.setValue(TextUtils.join(",", new String[]{start, end}));
                    mCustomDate.setSelected(true);

                    // Rebuilds the radio buttons so the custom option's label shows the new range.
                    displaySelectedDates();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Limited to finishing so that ordinary pauses, such as opening the date picker, keep
        // their default transition.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Builds each filter section from its param in mFiltering and hides any section whose param is
     * null. When mFiltering itself is null, every section is hidden.
     */
    private void setUpFilters() {
        if (mFiltering != null) {
            ModuleParam module = mFiltering.getModule();
            if (module != null) {
                for (ModuleValue value : module.getValues()) {
                    // Looks up the icon by the name "ic_filter_" plus the module type. A type with
                    // no such drawable gives id 0, and that option is dropped from the list
                    // entirely.
                    int resId = getResources().getIdentifier("ic_filter_" + value.getType(), "drawable", getPackageName());
                    if (resId != 0) {
                        mModuleOptions.add(new FilterItem(resId, Util.capitalizeSentence(value.getLabel()), value.getValue(), value.isSelected()));
                    }
                }
                // The param's multiple flag tells the adapter whether more than one module may be
                // selected.
                mModulesAdapter = new FilterItemAdapter(mModuleOptions, module.isMultiple());
                mBinding.modulesRecyclerView.setAdapter(mModulesAdapter);
            } else {
                this.mBinding.moduleFilter.setVisibility(View.GONE);
            }

            LocationParam locations = mFiltering.getLocations();
            if (locations != null) {
                // Locations and categories are shown as chips for the current selection. The full
                // choice is edited through picker dialogs.
                this.displaySelectedLocations();
            } else {
                this.mBinding.locationFilter.setVisibility(View.GONE);
            }

            RatingParam rating = mFiltering.getRating();
            if (rating != null) {
                mRatingAdapter = new RatingAdapter(rating.getValues(), rating.isMultiple());
                int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
                this.mBinding.ratingRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace));
                this.mBinding.ratingRecyclerView.setAdapter(mRatingAdapter);
            } else {
                this.mBinding.filterRating.setVisibility(View.GONE);
            }

            CategoryParam categoryParam = mFiltering.getCategories();
            if (categoryParam != null) {
                this.displaySelectedCategories();
            } else {
                this.mBinding.categoryFilter.setVisibility(View.GONE);
            }

            DateParam dateParam = mFiltering.getDate();
            if (dateParam != null) {
                this.displaySelectedDates();
            } else {
                this.mBinding.dateFilter.setVisibility(View.GONE);
            }

        } else {
            this.mBinding.moduleFilter.setVisibility(View.GONE);
            this.mBinding.locationFilter.setVisibility(View.GONE);
            this.mBinding.filterRating.setVisibility(View.GONE);
            this.mBinding.categoryFilter.setVisibility(View.GONE);
            this.mBinding.dateFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the sort list from icons named "ic_order_" plus the sort type, skipping types without
     * a drawable. The option whose icon is ic_order_distance is skipped while hasLocation is
     * false. The adapter is single-choice. When mSorting is null, mSortAdapter stays null.
     */
    private void setUpSort() {
        if (mSorting != null) {
            for (SortValue value : mSorting.getValues()) {
                int resId = getResources().getIdentifier("ic_order_" + value.getType(), "drawable", getPackageName());
                if (resId != 0 && (resId != R.drawable.ic_order_distance || hasLocation)) {
                    mSortOptions.add(new FilterItem(resId, Util.capitalizeSentence(value.getLabel()), value.getValue(), value.isSelected()));
                }
            }
            mSortAdapter = new FilterItemAdapter(mSortOptions, false);
            mBinding.sortRecyclerView.setAdapter(mSortAdapter);
        }
    }

    /**
     * Depth-first walk that collects the effective category selection in tree order. An item
     * flagged as parent-of-selected is never added itself, even if selected; its children are
     * walked instead. Items that are neither selected nor parent-of-selected are skipped along
     * with their whole subtree.
     */
    private void getCategoriesSelected(List<CategoryValue> categories, List<CategoryValue> output) {
        for (CategoryValue item : categories) {
            if (item.isSelected() && ! item.isParentOfSelected()) {
                output.add(item);
            } else if (item.isParentOfSelected()) {
                getCategoriesSelected(item.getChildren(), output);
            }
        }
    }

    /**
     * Unlike the category walk, a selected location is added and its children are not visited. A
     * selected parent therefore stands for its whole subtree. Descent happens only through
     * unselected parent-of-selected items.
     */
    private void getLocationsSelected(List<LocationValue> locations, List<LocationValue> output) {
        for (LocationValue item : locations) {
            if (item.isSelected()) {
                output.add(item);
            } else if (item.isParentOfSelected()) {
                getLocationsSelected(item.getChildren(), output);
            }
        }
    }

    /**
     * Rebuilds the date radio group from the model each time. It is called from setUpFilters, from
     * onActivityResult, and from its own option listeners after the selection changes.
     */
    private void displaySelectedDates() {
        this.mBinding.datesView.removeAllViews();
        this.mBinding.datesView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
        RadioButton radioOpt = null;
        final ArrayList<Value> dateOptions = this.mFiltering.getDate().getValues();
        Value lastOption = null;
        for (final Value opt : dateOptions) {
            radioOpt = new RadioButton(this);
            radioOpt.setAutoLinkMask(Linkify.WEB_URLS);
            radioOpt.setLinkTextColor(colorAccent);
            radioOpt.setText(opt.getLabel());
            // The checked state is set before the listener is attached, so this initial check does
            // not fire the listener.
            radioOpt.setChecked(opt.isSelected());
            radioOpt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Reacts only when an unselected option becomes chosen. It makes that option
                    // the only selected one, then rebuilds all buttons from the model.
                    if (!opt.isSelected()) {
                        for (Value value : dateOptions)
                            value.setSelected(false);

                        opt.setSelected(true);
                        displaySelectedDates();
                    }
                }
            });
            this.mBinding.datesView.addView(radioOpt);
            lastOption = opt;
        }
        // The last option is the custom date range
        this.mCustomDate = lastOption;
        // radioOpt is non-null only if there was at least one option. In that case it is the
        // button for the last option, which is mCustomDate.
        if (radioOpt != null) {
            // values is null when no range is stored or the stored text cannot be parsed. The
            // custom option then shows only its plain label.
            Date[] values = extractDates(mCustomDate.getValue());

            if (mCustomDate.isSelected() && values != null) {
                // The label comes from a string resource filled with the option's label and both
                // dates, then parsed as HTML, so it may contain links.
                Spanned html = Html.fromHtml(getString(R.string.filter_custom_date, mCustomDate.getLabel(), values[0], values[1]));

                Spannable spannable = new SpannableString(html);
                URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                // Each URLSpan is replaced by one over the same range that draws without an
                // underline, so the link shows in the link colour alone.
                for(URLSpan urlSpan: spans) {
                    int start = spannable.getSpanStart(urlSpan);
                    int end = spannable.getSpanEnd(urlSpan);
                    spannable.removeSpan(urlSpan);
                    URLSpanNoUnderline noUnderlineSpan = new URLSpanNoUnderline(urlSpan.getURL());
                    spannable.setSpan(noUnderlineSpan, start, end, 0);
                }

                radioOpt.setText(spannable);
                radioOpt.setLinkTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                radioOpt.setAutoLinkMask(Linkify.ALL);
            } else {
                radioOpt.setText(mCustomDate.getLabel());
            }

            // Tapping the custom option opens the date picker. The picker is seeded with the
            // stored range, or with the current time for both ends when none parses.
            radioOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Calendar date0 = Calendar.getInstance();
                    Calendar date1 = Calendar.getInstance();

                    Date[] dates = extractDates(mCustomDate.getValue());
                    if (dates != null) {
                        date0.setTime(dates[0]);
                        date1.setTime(dates[1]);
                    }

                    Intent intent = new Intent(FilterActivity.this, DatePickerActivity.class);
                    intent.putExtra("dateStart", date0);
                    intent.putExtra("dateEnd", date1);
                    startActivityForResult(intent, RC_DATE_RANGE);
                }
            });
        }
    }

    /**
     * Returns the two dates from a "start,end" string, or null when the input is null, has fewer
     * than two comma-separated parts, or either part fails to parse. Parts after the second are
     * ignored. For example, "x" returns null at the length check, and "x,y" returns null because
     * parsing fails.
     */
    private Date [] extractDates(String value) {
        if (value != null) {
            Date d1 = null, d2 = null;
            String [] dates = TextUtils.split(value, ",");
            if (dates.length < 2)
                return null;
            try {
                d1 = fmt.parse(dates[0]);
                d2 = fmt.parse(dates[1]);
            } catch (ParseException ignored) {

            }
            if (d1 != null && d2 != null)
                return new Date[] {d1, d2};
        }
        return null;
    }

    /**
     * Rebuilds one closeable chip per selected category. The container is hidden when there are no
     * chips.
     */
    private void displaySelectedCategories() {
        this.mBinding.categoriesView.removeAllViews();
        final List<CategoryValue> categoriesAvailable =
                this.mFiltering.getCategories().getValues();
        final List<CategoryValue> categoriesSelected = new ArrayList<>();
        this.getCategoriesSelected(categoriesAvailable, categoriesSelected);

        int margin = getResources().getDimensionPixelSize(R.dimen.chip_space);

        for (final CategoryValue category : categoriesSelected) {
            ChipView chip = new ChipView(this);
            chip.setLabel(category.getLabel());
            chip.setCloseable(true);
            chip.setTint(colorAccent);
            chip.setOnCloseClickListener(new ChipView.OnChipClickListener() {
                @Override
                public void onChipClicked(ChipView chip) {
                    // Tapping the chip body opens the full category picker rather than acting on
                    // this one category.
                    FilterActivity.this.handlers.showCategoryPickerDialog(chip);
                }

                @Override
                public void onRemoveIconClicked(ChipView chip) {
                    // The remove icon clears this category's selected flag, takes its chip away,
                    // and hides the container once the last chip is gone.
                    category.setSelected(false);
                    FilterActivity.this.mBinding.categoriesView.removeView(chip);
                    FilterActivity.this.mBinding.categoriesView
                            .setVisibility(FilterActivity.this.mBinding.categoriesView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                }
            });

            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Right and bottom margins give even gaps between chips as the flexbox wraps them into
            // rows.
            lp.rightMargin = margin;
            lp.bottomMargin = margin;

            this.mBinding.categoriesView.addView(chip, lp);
            this.mBinding.categoriesView.requestLayout();
        }
        int childCount = this.mBinding.categoriesView.getChildCount();
        this.mBinding.categoriesView.setVisibility(childCount > 0 ? View.VISIBLE : View.GONE);

    }


    /**
     * Same chip layout as for categories, built from the location selection walk. The remove icon
     * clears that location's selected flag.
     */
    private void displaySelectedLocations() {
        this.mBinding.locationsView.removeAllViews();
        final List<LocationValue> locationsAvailable =
                this.mFiltering.getLocations().getValues();
        final List<LocationValue> locationsSelected = new ArrayList<>();
        this.getLocationsSelected(locationsAvailable, locationsSelected);

        int margin = getResources().getDimensionPixelSize(R.dimen.chip_space);

        for (final LocationValue location : locationsSelected) {
            ChipView chip = new ChipView(this);
            chip.setLabel(location.getLabel());
            chip.setCloseable(true);
            chip.setTint(colorAccent);
            chip.setOnCloseClickListener(new ChipView.OnChipClickListener() {
                @Override
                public void onChipClicked(ChipView chip) {
                    FilterActivity.this.handlers.showLocationPickerDialog(chip);
                }

                @Override
                public void onRemoveIconClicked(ChipView chip) {
                    location.setSelected(false);
                    FilterActivity.this.mBinding.locationsView.removeView(chip);
                    FilterActivity.this.mBinding.locationsView
                            .setVisibility(FilterActivity.this.mBinding.locationsView.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                }
            });

            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.rightMargin = margin;
            lp.bottomMargin = margin;

            this.mBinding.locationsView.addView(chip, lp);
            this.mBinding.locationsView.requestLayout();
        }

        int childCount = this.mBinding.locationsView.getChildCount();
        this.mBinding.locationsView.setVisibility(childCount > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onLocationsPicked(ArrayList<LocationValue> locationValues) {
        // Replaces the whole location list with the dialog's list, then redraws the chips from it.
        this.mFiltering.getLocations().setValues(locationValues);
        this.displaySelectedLocations();
    }

    @Override
    public void onCategoryPicked(ArrayList<CategoryValue> categories) {
        // Replaces the whole category list with the dialog's list, then redraws the chips from it.
        this.mFiltering.getCategories().setValues(categories);
        this.displaySelectedCategories();
    }


    /**
     * Click targets bound in the layout. The view argument may be null, as when onBackPressed
     * calls dismiss.
     */
    public class Handlers {
        /**
         * On API 21 and up, the exit animation finishes the activity when it ends. Below that, the
         * activity finishes immediately.
         */
        public void dismiss(View v) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                doExitAnim();
            } else {
                ActivityCompat.finishAfterTransition(FilterActivity.this);
            }

        }

        public void applyFilter(View v) {
            // Starts from a copy of the launching intent so the caller's other extras pass through
            // unchanged. The four input extras are then removed.
            Intent data = (Intent) FilterActivity.this.getIntent().clone();

            data.removeExtra(EXTRA_SORTING);
            data.removeExtra(EXTRA_FILTERING);
            data.removeExtra(EXTRA_START_X);
            data.removeExtra(EXTRA_START_Y);

            if (FilterActivity.this.mSorting != null) {
                // mSortAdapter exists whenever mSorting is non-null, because setUpSort creates it
                // in that case.
                data.putExtra(mSorting.getParam(), FilterActivity.this.mSortAdapter.getSelectedItemsParamValue());
            }

            if (FilterActivity.this.mFiltering != null) {
                ModuleParam moduleParam = FilterActivity.this.mFiltering.getModule();
                if (moduleParam != null) {
                    // mModulesAdapter is created in setUpFilters whenever the module param exists,
                    // so this call has an adapter.
                    data.putExtra(
                            moduleParam.getParam(),
                            FilterActivity.this.mModulesAdapter.getSelectedItemsParamValue());
                }

                CategoryParam categoryParam = FilterActivity.this.mFiltering.getCategories();
                if (categoryParam != null) {
                    ArrayList<CategoryValue> categories = categoryParam.getValues();
                    ArrayList<CategoryValue> selection = new ArrayList<>();
                    getCategoriesSelected(categories, selection);

                    if (!selection.isEmpty()) {
                        Collection<String> values = Collections2.transform(selection, new Function<CategoryValue, String>() {
                            @Override
                            public String apply(@Nullable CategoryValue categoryValue) {
                                return categoryValue.getValue();
                            }
                        });
                        // Category values are joined with commas, for example "12" and "40" become
                        // "12,40". An empty selection removes the key so that a value carried over
                        // in the cloned intent does not survive.
                        data.putExtra(categoryParam.getParam(), TextUtils.join(",", values));
                    } else {
                        data.removeExtra(categoryParam.getParam());
                    }
                }

                LocationParam locationParam = FilterActivity.this.mFiltering.getLocations();
                if (locationParam != null) {
                    ArrayList<LocationValue> locations = locationParam.getValues();
                    ArrayList<LocationValue> selected = new ArrayList<>();
                    getLocationsSelected(locations, selected);

                    if (!selected.isEmpty()) {
                        Collection<String> values = Collections2.transform(selected, new Function<LocationValue, String>() {
                            @Override
                            public String apply(LocationValue location) {
                                return location.getValue();
                            }
                        });

                        Collection<String> labels = Collections2.transform(selected, new Function<LocationValue, String>() {
                            @Nullable
                            @Override
                            public String apply(@Nullable LocationValue input) {
                                return input.getLabel();
                            }
                        });
                        // Locations go into a nested bundle under "location". "where" holds the
                        // labels joined with ", ", and "location" holds the values joined with
                        // ",". For example, labels North and South give "North, South".
                        Bundle locationBundle = new Bundle();
                        locationBundle.putString("where", TextUtils.join(", ", labels));
                        locationBundle.putString("location", TextUtils.join(",", values));
                        data.putExtra("location", locationBundle);
                    } else {
                        data.removeExtra("location");
                    }
                }

                RatingParam ratingParam = FilterActivity.this.mFiltering.getRating();
                if (ratingParam != null) {
                    String ratingValue = FilterActivity.this.mRatingAdapter.getSelectedItemsParamValue();
                    data.putExtra(ratingParam.getParam(), ratingValue);
                }

                DateParam dateParam = FilterActivity.this.mFiltering.getDate();
                if (dateParam != null) {
                    ArrayList<Value> dateValues = dateParam.getValues();
                    // The first date option means no date filter
                    if (! dateValues.get(0).isSelected()) {
                        String dateValue = null;
                        for (Value value:dateValues) {
                            if (value.isSelected()) {
                                dateValue = value.getValue();
                                break;
                            }
                        }
                        data.putExtra(dateParam.getParam(), dateValue);
                    } else {
                        data.removeExtra(dateParam.getParam());
                    }
                }
            }

            // The result is set before dismiss, so it is in place when the activity finishes after
            // the animation.
            FilterActivity.this.setResult(RESULT_OK, data);
            dismiss(v);
        }

        public void showLocationPickerDialog(@Nullable View v) {
            FragmentManager fm = getSupportFragmentManager();
            // clone copies only the list. The dialog gets the same value objects that the model
            // holds, and the model's list is replaced only through onLocationsPicked.
            ArrayList<LocationValue> locationValues =
                    (ArrayList<LocationValue>) FilterActivity.this.mFiltering.getLocations().getValues().clone();

            LocationPickerDialog locationPicker = LocationPickerDialog.newInstance(locationValues);
            locationPicker.setOnLocationsPickedListener(FilterActivity.this);
            locationPicker.show(fm, "locationPicker");
        }

        public void showCategoryPickerDialog(@Nullable View v) {
            FragmentManager fm = getSupportFragmentManager();
            // Same shallow list copy as for locations. The category objects are shared with the
            // model, and the list is replaced only through onCategoryPicked.
            ArrayList<CategoryValue> categories =
                    (ArrayList<CategoryValue>) FilterActivity.this.mFiltering.getCategories().getValues().clone();

            CategoryPickerDialog categoryPickerDialog = CategoryPickerDialog.newInstance(categories);
            categoryPickerDialog.setOnCategoryPickedListener(FilterActivity.this);
            categoryPickerDialog.show(fm, "categoryPicker");
        }

        /**
         * Builds a fresh intent that keeps only "q" and "where" from the caller. Each present
         * sort, category, date, rating and module param is set to an empty string, then the result
         * is set and the panel closes.
         */
        public void onClickClearFilters(View view) {
            Intent data = new Intent();

            data.putExtra("q", FilterActivity.this.getIntent().getStringExtra("q"));
            data.putExtra("where", FilterActivity.this.getIntent().getStringExtra("where"));

            if (FilterActivity.this.mSorting != null) {
                data.putExtra(FilterActivity.this.mSorting.getParam(), "");
            }

            if (FilterActivity.this.mFiltering != null) {
                if (FilterActivity.this.mFiltering.getCategories() != null)
                    data.putExtra(FilterActivity.this.mFiltering.getCategories().getParam(), "");
                if (FilterActivity.this.mFiltering.getDate() != null)
                    data.putExtra(FilterActivity.this.mFiltering.getDate().getParam(), "");
                if (FilterActivity.this.mFiltering.getRating() != null)
                    data.putExtra(FilterActivity.this.mFiltering.getRating().getParam(), "");
                if (FilterActivity.this.mFiltering.getModule() != null)
                    data.putExtra(FilterActivity.this.mFiltering.getModule().getParam(), "");
            }

            FilterActivity.this.setResult(RESULT_OK, data);
            dismiss(view);
        }

    }


    /**
     * Waits for the first pre-draw, when the panel has its size. The listener is removed first so
     * the reveal starts only once. The circle grows from the start point to a radius equal to the
     * parent's height over 500 ms.
     */
    @TargetApi(21)
    private void doEnterAnim() {
        final View filterPanel = findViewById(R.id.panel_filter);
        if (filterPanel != null) {
            filterPanel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    filterPanel.getViewTreeObserver().removeOnPreDrawListener(this);

                    int revealRadius = ((ViewGroup) filterPanel.getParent()).getHeight();
                    Animator show = ViewAnimationUtils.createCircularReveal(
                            filterPanel,
                            mStartX,
                            mStartY,
                            0,
                            revealRadius);
                    show.setDuration(500);
                    show.setInterpolator(AnimationUtils.loadInterpolator(
                            FilterActivity.this,
                            android.R.interpolator.fast_out_slow_in));
                    show.start();
                    // Returning false cancels this draw pass, so the panel is never drawn at full
                    // size before the reveal begins.
                    return false;
                }
            });
        }
    }

    @TargetApi(21)
    private void doExitAnim() {
        final View filterPanel = findViewById(R.id.panel_filter);
        if (filterPanel != null) {
            // The radius is the panel's diagonal, so the circle covers the whole panel from any
            // start point inside it. For example, a 1080 by 1920 panel gives sqrt(1166400 +
            // 3686400), about 2202.9, which truncates to 2202.
            int revealRadius = (int) Math.sqrt(
                    Math.pow(filterPanel.getWidth(), 2) +
                            Math.pow(filterPanel.getHeight(), 2));
            Animator hide = ViewAnimationUtils.createCircularReveal(
                    filterPanel,
                    mStartX,
                    mStartY,
                    revealRadius,
                    0);
            hide.setDuration(500);
            hide.setInterpolator(AnimationUtils.loadInterpolator(
                    this,
                    android.R.interpolator.fast_out_slow_in));
            hide.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding the panel at the end stops it from reappearing at full size before
                    // the activity finishes.
                    filterPanel.setVisibility(View.INVISIBLE);
                    ActivityCompat.finishAfterTransition(FilterActivity.this);
                }
            });
            hide.start();
        }
    }

    /**
     * Behaves as URLSpan for clicks but draws without an underline. The ParcelCreator lint warning
     * is suppressed because URLSpan is Parcelable and this subclass declares no CREATOR.
     */
    @SuppressLint("ParcelCreator")
    private class URLSpanNoUnderline extends URLSpan {
        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass sets the link colour and underline, so the underline is turned off
            // only after that call.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
