/*
 * Fetches recent articles through the API service and reports the outcome to the view. The view
 * first receives a progress call, then either setArticles or showError. Click actions are passed
 * straight back to the view's navigation methods.
 */
package com.solranex.ui.article.home;

import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.model.Result;
import com.solranex.model.module.Article;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleHomePresenter implements ArticleHomeContract.UserActionListener {

    private final ApiService mApi = new ServiceCreatorImpl().getService();
    /**
     * Held weakly so a pending request does not keep the view alive; the callbacks drop the result
     * once it is cleared.
     */
    private WeakReference<ArticleHomeContract.View> mViewRef;

    public ArticleHomePresenter(ArticleHomeContract.View view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void loadFeaturedArticles() {
        // Progress is shown before the request is enqueued; the result arrives asynchronously in
        // one of the two callbacks.
        mViewRef.get().showProgressIndicator(true);
        mApi.articlesRecent().enqueue(new Callback<Result<ArrayList<Article>>>() {
            @Override
            public void onResponse(Call<Result<ArrayList<Article>>> call,
                                   Response<Result<ArrayList<Article>>> response) {
                ArticleHomeContract.View view = mViewRef.get();
                if (view == null) return;
                view.showProgressIndicator(false);
                // A non-successful status or an empty body becomes an error carrying the HTTP
                // status message.
                if (response.isSuccessful() && response.body() != null) {
                    view.setArticles(response.body().getData());
                } else {
                    view.showError(new Exception(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Result<ArrayList<Article>>> call, Throwable t) {
                ArticleHomeContract.View view = mViewRef.get();
                if (view == null) return;
                view.showProgressIndicator(false);
                view.showError(t);
            }
        });
    }

    @Override
    public void onClickArticle(Article article) {
        mViewRef.get().openArticleDetail(article);
    }

    @Override
    public void onClickViewMore() {
        mViewRef.get().openArticleResults();
    }

    @Override
    public void onClickCategoriesMenu() {
        mViewRef.get().openArticleCategories();
    }

}
