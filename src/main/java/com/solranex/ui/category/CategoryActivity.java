/*
 * Shows the categories of one module and sends each tap either to a results screen or to another
 * instance of itself one level deeper. onCreate reads the module, title and optional parent
 * category from the launching intent. With no parent it shows the loading view, enqueues the API
 * call and fills the adapter in onResponse. With a parent it lists that parent's children at once,
 * behind a leading view-all row. The show helpers switch visibility among the list, loading, error
 * and empty views, and both network callbacks first check that the activity is still alive.
 */
package com.solranex.ui.category;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActCategoryBinding;
import com.solranex.model.Category;
import com.solranex.model.Result;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.DividerItemDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryActivity extends AppCompatActivity implements CategoryAdapter.OnItemClickListener,
        Callback<Result<ArrayList<Category>>> {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_MODULE = "module";

    final ApiService mApi = new ServiceCreatorImpl().getService();

    private NavigationHelper mNavHelper;
    private CharSequence mTitle;

    private Category mCategory;
    private String mModule;
    private Call<Result<ArrayList<Category>>> mCall;

    private CategoryAdapter mAdapter;
    private ActCategoryBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_category);
        binding.emptyView.emptyView.setText(R.string.empty_home);

        mNavHelper = new NavigationHelper(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mModule = getIntent().getStringExtra(EXTRA_MODULE);
        mCategory = getIntent().getParcelableExtra(EXTRA_CATEGORY);

        // The call is created in both cases but is only enqueued when no parent category was
        // passed, so in the child case no request is sent.
        mCall = mApi.categories(mModule);

        mAdapter = new CategoryAdapter();
        mAdapter.setOnItemClickListener(this);

        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));

        mTitle = getIntent().getCharSequenceExtra(EXTRA_TITLE);

        setTitle(mTitle);

        // A null parent marks the top level, whose categories come from the network; otherwise the
        // parent's children arrived in the intent.
        if (mCategory == null) {
            showLoading();
            mCall.enqueue(this);
        } else {
            setSubtitle(mCategory.getTitle());

            // Adds an extra first row, which the adapter reports with a null category, so tapping
            // it lists results for the parent itself.
            mAdapter.setViewAllCategories(true);
            mAdapter.setCategories(mCategory.getChildren());
            mAdapter.notifyDataSetChanged();

            showContent();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // NavigationHelper gets the first chance at each menu item, and the default handling runs
        // only when it returns false.
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(int position, Category category) {
        // Leaf categories and the view-all row (category null) open the results screen, while
        // categories with children open another CategoryActivity. For view-all, title and friendly
        // URL come from mCategory, which is set whenever the adapter shows that row.
        if (category == null || category.getChildren() == null || category.getChildren().isEmpty()) {
            final Intent intent = new Intent(this, ResultActivity.class);
            // These literal keys equal the values of EXTRA_TITLE, EXTRA_MODULE and EXTRA_CATEGORY,
            // but here the category extra is the friendly URL string rather than the Parcelable.
            intent.putExtra("title", category == null ? mCategory.getTitle() : category.getTitle());
            intent.putExtra("module", mModule);
            intent.putExtra("category", category == null ? mCategory.getFriendlyUrl() : category
                    .getFriendlyUrl());

            startActivity(intent);
        } else {
            final Intent intent = new Intent(this, CategoryActivity.class);
            // The current title is passed down unchanged, so nested screens keep the top title and
            // show the tapped category as their subtitle.
            intent.putExtra(EXTRA_TITLE, getTitle());
            intent.putExtra(EXTRA_CATEGORY, category);
            intent.putExtra(EXTRA_MODULE, mModule);

            startActivity(intent);
        }
    }

    /**
     * Shows the list when the adapter has rows, otherwise the empty view. It does not hide
     * whichever of the two it did not choose.
     */
    private void showContent() {
        if (mAdapter.getItemCount() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.emptyView.setVisibility(View.VISIBLE);
        }
        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.errorView.setVisibility(View.GONE);

    }

    private void showLoading() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.errorView.errorView.setVisibility(View.GONE);
        binding.emptyView.emptyView.setVisibility(View.GONE);
    }

    private void showError() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.errorView.errorView.setVisibility(View.VISIBLE);
        binding.emptyView.emptyView.setVisibility(View.GONE);

        binding.errorView.errorView.setText("Something was wrong.");
    }

    /**
     * Network callbacks can arrive after the user has left, and touching views then is skipped.
     */
    private boolean canUpdateUI() {
        return !isDestroyed() && !isFinishing();
    }

    @Override
    public void onResponse(Call<Result<ArrayList<Category>>> call, Response<Result<ArrayList<Category>>> response) {
        if (!canUpdateUI()) return;

        // A 2xx response replaces the adapter's list with the body's data, and any other status
        // shows the error view. If that data is null, getItemCount returns 0 and the empty view
        // appears.
        if (response.isSuccessful()) {
            mAdapter.setCategories(response.body().getData());
            mAdapter.notifyDataSetChanged();

            showContent();
        } else {
            showError();
        }
    }

    @Override
    public void onFailure(Call<Result<ArrayList<Category>>> call, Throwable t) {
        if (!canUpdateUI()) return;

        showError();
    }

    private void setSubtitle(String subtitle) {
        getSupportActionBar().setSubtitle(subtitle);
    }
}
