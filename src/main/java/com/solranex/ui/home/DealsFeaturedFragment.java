/*
 * Shows featured deals as a horizontal card row on the home screen. HomeActivity calls setData
 * with the deals from the home response, which empties and refills a DealAdapter owned by the
 * fragment and then makes the hidden root view visible. Taps on a card reach onDealClicked, which
 * opens the deal's detail screen, and the more button sends the user to ResultActivity for all
 * deals.
 */
package com.solranex.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FragDealsFeaturedBinding;
import com.solranex.model.module.Deal;
import com.solranex.ui.deal.mainHome.DealAdapter;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class DealsFeaturedFragment extends Fragment implements DealAdapter.OnDealClickListener {

    private FragDealsFeaturedBinding mBinding;

    /**
     * Kept for the fragment's life, so data set before the view exists is shown once onViewCreated
     * attaches it.
     */
    final DealAdapter adapter = new DealAdapter();

    public DealsFeaturedFragment() {
        // The fragment is its own click listener, registered once because the adapter is final.
        adapter.setOnDealClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = FragDealsFeaturedBinding.inflate(inflater, container, false);
        mBinding.setHandlers(new Handlers());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept GONE until setData supplies content.
        view.setVisibility(View.GONE);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        // The list is told its size does not depend on its contents, and it does not pass nested
        // scrolls to its parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        // The same spacing value is used by the decoration and the snap listener.
        mBinding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace));
        mBinding.recyclerView.addOnScrollListener(new SnapScrollListener(horizontalSpace));
    }

    public void setData(ArrayList<Deal> data){
        // Each call replaces the previous deals. A null list clears the row without adding
        // anything.
        adapter.clear();
        if (data != null) {
            adapter.addAll(data);
        }
        // Guarded because getView is only used while the fragment is added. Whether the section
        // stays shown when empty is decided by HomeActivity after this call.
        if (isAdded()){
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDealClicked(Deal deal, View view) {
        IntentUtil.moduleDetail(getContext(), deal, view);
    }

    public class Handlers {

        public void onMoreClick(View view) {
            Intent intent = new Intent(getContext(), ResultActivity.class);
            // "deal" picks the module ResultActivity lists.
            intent.putExtra("module", "deal");
            startActivity(intent);
        }

    }
}
