/*
 * Shows the splash screen. It builds the API service, binds a LoadingPresenter into the layout and
 * starts loading configuration immediately. The presenter then calls back here to show an error,
 * the demo logo, the connection error screen or home.
 */
package com.solranex.ui.loading;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.test.espresso.IdlingResource;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.solranex.InternetErrorActivity;
import com.solranex.R;
import com.solranex.client.ApiService;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.ActLoadingBinding;
import com.solranex.ui.home.HomeActivity;
import com.solranex.util.TestUtil;

public class LoadingActivity extends AppCompatActivity implements LoadingContract.View{
    private ActLoadingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiService service = new ServiceCreatorImpl().getService();

        LoadingPresenter presenter = new LoadingPresenter(service,this);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.act_loading);
        mBinding.setPresenter(presenter);

        // Called after binding, so mBinding is set before any presenter callback uses it.
        presenter.loadConfiguration();
    }

    /**
     * Exposes a shared idling resource so Espresso tests can wait for loading to settle.
     */
    public IdlingResource getIdlingResource() {
        return TestUtil.getIdlingResource();
    }

    @Override
    public void setErrorVisible(boolean visible) {
        // The error panel and the loading view are shown exclusively: when one is VISIBLE the
        // other is GONE.
        mBinding.errorView.container.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBinding.loadingView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSolranexLogo() {
        ImageView loadingView = findViewById(R.id.loadingView);
        loadingView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadingView.setImageResource(R.drawable.logo_splashscreen);

        int margin = getResources().getDimensionPixelSize(R.dimen.activity_loading_logo_margin);
        loadingView.setPadding(margin, margin, margin, margin);
    }

    @Override
    public void openConnectionError() {
        Intent intent = new Intent(this, InternetErrorActivity.class);
        startActivity(intent);
        overridePendingTransition(0,0);
    }

    @Override
    public void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Opens home and finishes this activity so the back button does not return to the splash
        // screen. The zero transition arguments disable the animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
    }
}
