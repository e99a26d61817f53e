/*
 * Loads a single blog post through the ApiService and reports the result to the detail view. Each
 * load first shows progress, then hides it and either hands the response's data to setData or
 * calls showError on an unsuccessful response or a network failure; refresh is the same as
 * loadBlog.
 */
package com.solranex.ui.blog.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Blog;
import com.solranex.util.TestUtil;
import com.google.common.base.Preconditions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogDetailPresenter implements BlogDetailContract.UserActionListener {

    private final ApiService mService;
    private BlogDetailContract.View mView;


    public BlogDetailPresenter(@NonNull ApiService service, @NonNull BlogDetailContract.View view) {
        this.mService = Preconditions.checkNotNull(service);
        this.mView =Preconditions.checkNotNull(view);
    }

    @Override
    public void loadBlog(long id) {
        // Progress is shown before enqueueing so the view is in loading state before any callback
        // can arrive.
        mView.showIntermittentProgress(true);
        mService.blog(id).enqueue(new Callback<Result<Blog>>() {
            @Override
            public void onResponse(Call<Result<Blog>> call, Response<Result<Blog>> response) {
                mView.showIntermittentProgress(false);

                TestUtil.increment();

                if (response.isSuccessful()) {
                    // The inner data may be null; the activity's setData then keeps whatever post
                    // it already holds.
                    mView.setData(response.body().getData());
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Blog>> call, Throwable t) {
                // Progress is hidden before the error so showError is not hidden again by
                // showIntermittentProgress.
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(long id) {
        loadBlog(id);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
