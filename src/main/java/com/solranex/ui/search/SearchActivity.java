/*
 * Runs a search screen whose keyword and location fields are bound to an observable model, and
 * sends edits, focus changes and suggestion taps to a SearchPresenter. The presenter loads
 * suggestion cursors and chooses where to navigate. onCreate builds the presenter, binds the
 * layout and fills the model from intent extras. It then wires the suggestion list and either
 * places focus or starts voice input, according to the focus extra. The presenter calls back
 * through the view methods to swap the suggestion cursor, fill fields, toggle the nearby header
 * and open results or a detail screen, using arguments that getSearchArgs builds from the model.
 */
package com.solranex.ui.search;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.solranex.DirectoryApp;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActSearchBinding;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchContract.View {
    private static final String TAG = "SearchActivity";

    private ActSearchBinding binding;
    private SearchContract.UserActionListener mUserActionListener;
    private final Handlers mHandlers = new Handlers();
    private final ModelView mModelView = new ModelView();
    private SimpleCursorAdapter mSuggestionAdapter;
    private View mSuggestNearbyView;
    private Intent recognizeSpeechIntent;
    public static final String EXTRA_FOCUS = "focus";
    public static final int FOCUS_MIC = 100;
    public static final int FOCUS_LOCATION = 200;
    public static final int FOCUS_KEYWORD = 300;
    public static final int REQUEST_VOICE_TEXT = 202;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built before the layout is bound because the binding's handlers call
        // into it as soon as text or focus events arrive.
        mUserActionListener = new SearchPresenter(new ServiceCreatorImpl().getService(), this);
        binding = DataBindingUtil.setContentView(this, R.layout.act_search);
        binding.setModel(mModelView);
        binding.setHandlers(mHandlers);

        String q = getIntent().getStringExtra("q");
        String where = getIntent().getStringExtra("where");
        Bundle location = getIntent().getBundleExtra("location");
        // When a last known location exists, an empty where field falls back to the nearby label.
        // getSearchArgs recognises that label and sends it as a flat where value.
        String nearbyWhere = hasLocation() ? getString(R.string.nearby) : null;

        mModelView.keyword.set(q);
        // A non-empty location bundle takes priority over the plain where extra. For example,
        // {where: "Lyon", location: "7"} fills both fields, and the later search sends them back
        // as a nested bundle.
        if (location != null && !location.isEmpty()) {
            mModelView.where.set(location.getString("where"));
            mModelView.location.set(location.getString("location"));
        } else {
            mModelView.where.set(!TextUtils.isEmpty(where) ? where : nearbyWhere);
        }
        // The voice button is shown only if some installed app can handle the speech recognition
        // intent.
        mModelView.hasVoiceSearchSupport.set(IntentUtil.hasApplicationToHandleIntent(this, getRecognizeSpeechIntent()));
        mModelView.hasLocation.set(hasLocation());
        // Pushes the model values into the views now, so the focus and select-all steps below act
        // on fields that already hold their text.
        binding.executePendingBindings();
        setupSearchView();

        // A missing extra defaults to keyword focus. Any value other than the three constants
        // leaves focus untouched.
        int focus = getIntent().getIntExtra(EXTRA_FOCUS, FOCUS_KEYWORD);
        switch (focus) {
            case FOCUS_KEYWORD:
                // When there is text, focus is cleared and then requested again, so the field
                // gains focus anew and select-all takes effect. Typing then replaces the old
                // keyword.
                if (!TextUtils.isEmpty(mModelView.keyword.get())) {
                    binding.keywordView.setSelectAllOnFocus(true);
                    binding.keywordView.clearFocus();
                }
                binding.keywordView.requestFocus();
                break;
            case FOCUS_LOCATION:
                // The test reads the stored location id, not the visible where text, so select-all
                // applies only when a chosen location is present.
                if (!TextUtils.isEmpty(mModelView.location.get())) {
                    binding.locationView.setSelectAllOnFocus(true);
                    binding.locationView.clearFocus();
                }
                binding.locationView.requestFocus();
                break;
            case FOCUS_MIC:
                mHandlers.onClickVoiceSearch();
                break;
        }
        // Passing zero for both resources turns off the enter animation.
        overridePendingTransition(0, 0);
    }


    /**
     * Depends only on whether the application object holds a last location, not on a fresh fix.
     */
    private boolean hasLocation() {
        return DirectoryApp.getInstance().getLastLocation() != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recognizer is asked for one result, so only the first entry is used. It becomes the
        // keyword and a search starts at once.
        if (requestCode == REQUEST_VOICE_TEXT && resultCode == RESULT_OK) {
            ArrayList<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (res != null && !res.isEmpty()) {
                mModelView.keyword.set(res.get(0));
                mUserActionListener.onClickSearch(this);
            }
        }
    }

    /**
     * Fields observed by the layout. where holds the visible location text, and location holds the
     * id of a chosen location suggestion.
     */
    public class ModelView {
        public final ObservableField<String> keyword = new ObservableField<>();
        public final ObservableField<String> where = new ObservableField<>();
        public final ObservableField<String> location = new ObservableField<>();
        public final ObservableBoolean hasVoiceSearchSupport = new ObservableBoolean(false);
        public final ObservableBoolean hasLocation = new ObservableBoolean(false);

    }

    public class Handlers {

        /**
         * The parameters follow TextWatcher.onTextChanged so the layout can bind it. Empty text
         * shows history and any other text asks for online suggestions.
         */
        public void onKeywordChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                mUserActionListener.loadKeywordHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
            } else {
                mUserActionListener.loadKeywordSuggestions(SearchActivity.this, getSupportLoaderManager(), s.toString());
            }
        }

        /**
         * Consumes only the IME search action, which starts a search. Other actions return false
         * and keep their default handling.
         */
        public TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mUserActionListener.onClickSearch(v.getContext());
                    handled = true;
                }
                return handled;
            }
        };

        /**
         * Any edit to the location text drops the stored id, so an id picked earlier never travels
         * with text the user has changed. getSearchArgs then falls back to a flat where value.
         */
        public void onLocationChanged(CharSequence s, int start, int before, int count) {
            mModelView.location.set(null);
            if (TextUtils.isEmpty(s)) {
                mUserActionListener.loadLocationHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
            } else {
                mUserActionListener.loadLocationSuggestions(SearchActivity.this, getSupportLoaderManager(), s.toString());
            }
        }

        /**
         * Checks again for a handler, since the voice path can be reached from onCreate without
         * the button being shown.
         */
        public void onClickVoiceSearch() {
            if (IntentUtil.hasApplicationToHandleIntent(SearchActivity.this, getRecognizeSpeechIntent())) {
                startActivityForResult(getRecognizeSpeechIntent(), REQUEST_VOICE_TEXT);
            }
        }

        public void onClickClearKeyword() {
            mModelView.keyword.set(null);
        }
    }

    @Override
    public Bundle getSearchArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("q", getKeyword());
        // The nested form is used only when where is not the nearby label, compared ignoring case,
        // and a location id exists. For example, "Lyon" with id "7" is nested, while "Nearby" with
        // any id, or "Lyon" with no id, puts a flat where string.
        if (!getString(R.string.nearby).equalsIgnoreCase(getWhere()) && !TextUtils.isEmpty(mModelView.location.get())) {
            Bundle location = new Bundle();
            location.putString("where", getWhere());
            location.putString("location", getLocation());
            bundle.putBundle("location", location);
        } else {
            bundle.putString("where", getWhere());
        }
        return bundle;
    }

    private void setupSearchView() {
        // The adapter starts with no cursor. The text1 and icon1 suggestion columns map to the
        // row's text and icon views.
        mSuggestionAdapter = new SimpleCursorAdapter(this, R.layout.suggestion_item_view, null,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_ICON_1},
                new int[]{android.R.id.text1, android.R.id.icon1}, 0);

        mSuggestionAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {
            @Override
            public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                // Returning false lets the adapter still bind the value itself, after the text
                // view is set to a single ellipsized line.
                if (view instanceof TextView) {
                    ((TextView) view).setEllipsize(TextUtils.TruncateAt.END);
                    ((TextView) view).setMaxLines(1);
                }
                return false;
            }
        });

        binding.keywordView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain the old list is emptied first, so suggestions from the other field
                // do not show while the history loads.
                if (hasFocus) {
                    mSuggestionAdapter.swapCursor(null);
                    mSuggestionAdapter.notifyDataSetChanged();
                    mUserActionListener.loadKeywordHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
                }
            }
        });
        binding.locationView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both focus gain and focus loss go to the presenter, which adds or removes the
                // nearby header.
                mUserActionListener.onLocationFocus(hasFocus);
                if (hasFocus) {
                    mSuggestionAdapter.swapCursor(null);
                    mSuggestionAdapter.notifyDataSetChanged();
                    mUserActionListener.loadLocationHistorySuggestions(SearchActivity.this, getSupportLoaderManager());
                }
            }
        });
        // Inflated once and reused each time the header is added or removed.
        mSuggestNearbyView = getLayoutInflater().inflate(R.layout.suggestion_nearby_item_view, binding.suggestions, false);
        binding.suggestions.setAdapter(mSuggestionAdapter);
        binding.suggestions.setOnItemClickListener(mOnSuggestionItemClickListener);
    }

    private AdapterView.OnItemClickListener mOnSuggestionItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final int headerViewsCount = binding.suggestions.getHeaderViewsCount();

            // When the nearby header is present it sits at position 0, and cursor rows shift by
            // the header count. For example, with one header a tap at position 3 reads cursor row
            // 2.
            if (headerViewsCount > 0 && position == 0) {
                mUserActionListener.onNearbyClicked();

            } else {
                mUserActionListener.onSuggestionClicked(SearchActivity.this, mSuggestionAdapter.getCursor(), position - headerViewsCount);
            }
        }
    };


    @NonNull
    private Intent getRecognizeSpeechIntent() {
        // Built lazily once and cached, so the availability check and the launch use the same
        // intent. It asks for one result and shows the search label as a prompt.
        if (recognizeSpeechIntent == null) {
            recognizeSpeechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            recognizeSpeechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            recognizeSpeechIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            recognizeSpeechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.search_label));
        }
        return recognizeSpeechIntent;
    }

    /**
     * The view parameter lets a layout click binding call this method. The method does not use it.
     */
    public void dismiss(View view) {
        ActivityCompat.finishAfterTransition(SearchActivity.this);
    }

    @Override
    public void onBackPressed() {
        dismiss(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the exit animation only when the activity is really closing, not on an
        // ordinary pause.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void setSuggestions(Cursor cursor, boolean isLocation) {
        // Replaces the list's cursor with the loader's latest cursor, which may be null after a
        // failed online load.
        mSuggestionAdapter.swapCursor(cursor);
        mSuggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLocationSelected(String key, String id) {
        mModelView.where.set(key);
        mModelView.location.set(id);
    }

    @Override
    public void setKeyword(String item) {
        mModelView.keyword.set(item);
    }

    @Override
    public void setNearbySuggestion(boolean suggest) {
        // The adapter is detached while the header changes and then attached again, so the list
        // wraps it with the current header set.
        binding.suggestions.setAdapter(null);
        if (hasLocation() && suggest) {
            // This check stops the nearby header from being added twice when focus returns to the
            // location field.
            if (binding.suggestions.getHeaderViewsCount() == 0) {
                binding.suggestions.addHeaderView(mSuggestNearbyView);
            }
        } else {
            binding.suggestions.removeHeaderView(mSuggestNearbyView);
        }
        binding.suggestions.setAdapter(mSuggestionAdapter);
    }

    @Override
    public void openResultsWithArgs(Bundle args) {
        // If ResultActivity started this screen for a result, the arguments go back as that result
        // instead of opening a second results screen.
        if (getCallingActivity() != null && ResultActivity.class.getName().equals(getCallingActivity().getClassName())) {
            Intent data = new Intent();
            data.putExtras(args);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            dismiss(binding.getRoot());
        }
    }

    @Override
    public void openDetailWithUri(Uri uri) {
        // Uses an implicit action made from the package name plus ".detail", limited to this
        // package, so only this app's detail screen can receive the uri.
        Intent intent = new Intent(getPackageName() + ".detail");
        intent.setData(uri);
        intent.setPackage(getPackageName());
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private String getKeyword() {
        return mModelView.keyword.get();
    }

    private String getWhere() {
        return mModelView.where.get();
    }

    private String getLocation() {
        return mModelView.location.get();
    }
}
