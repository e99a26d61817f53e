/*
 * Loads an article for ArticleDetailContract.View. loadArticle shows progress, queues
 * ApiService.getArticle, and on the reply hides progress, then either passes the data on or shows
 * the error view. refresh repeats the same load, and clickSearchIcon only asks the view to open
 * search.
 */
package com.solranex.ui.article.detail;

import android.support.annotation.NonNull;

import com.solranex.client.ApiService;
import com.solranex.model.Result;
import com.solranex.model.module.Article;
import com.solranex.util.TestUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.google.common.base.Preconditions.checkNotNull;

public class ArticleDetailPresenter implements ArticleDetailContract.UserActionListener {
    private ArticleDetailContract.View mView;
    private final ApiService mService;

    public ArticleDetailPresenter(@NonNull final ApiService service,
            @NonNull final ArticleDetailContract.View view) {
        // Both dependencies fail fast with a NullPointerException at construction instead of on
        // first use.
        mService = checkNotNull(service);
        mView = checkNotNull(view);

    }

    @Override
    public void loadArticle(final long id) {
        mView.showIntermittentProgress(true);
        // The TestUtil counter is raised before the request is queued and lowered in onResponse
        // or onFailure.
        TestUtil.increment();
        mService.getArticle(id).enqueue(new Callback<Result<Article>>() {
            @Override
            public void onResponse(Call<Result<Article>> call, Response<Result<Article>> response) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                if (response.isSuccessful()) {
                    final Result<Article> body = response.body();
                    // A successful reply with no body only hides progress and shows no error.
                    if (body != null) {
                        mView.setData(body.getData());
                    }
                } else {
                    // Non-2xx replies and network failures both end in the same error view.
                    mView.showError();
                }
            }

            @Override
            public void onFailure(Call<Result<Article>> call, Throwable t) {
                TestUtil.decrement();
                mView.showIntermittentProgress(false);
                mView.showError();
            }
        });
    }

    @Override
    public void refresh(final long id) {
        // A refresh goes through the same progress, request and result steps as the first load.
        loadArticle(id);
    }

    @Override
    public void clickSearchIcon() {
        mView.showSearch();
    }
}
