/*
 * Shows featured classifieds in a horizontally scrolling list on the home screen. The activity
 * feeds it through setData, which clears and refills a ClassifiedAdapter kept for the fragment's
 * whole life and then shows the root view. Card taps come back through onClassifiedClicked and go
 * to IntentUtil's detail screen, and the more button opens ResultActivity with the "classified"
 * module.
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
import com.solranex.databinding.FragClassifiedsFeaturedBinding;
import com.solranex.model.module.Classified;
import com.solranex.ui.classified.home.ClassifiedAdapter;
import com.solranex.ui.search.result.ResultActivity;
import com.solranex.ui.widget.HorizontalSpaceItemDecoration;
import com.solranex.ui.widget.SnapScrollListener;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class ClassifiedFeaturedFragment extends Fragment implements ClassifiedAdapter.OnClassifiedClickListener {

    private FragClassifiedsFeaturedBinding mBinding;
    /**
     * Package-visible, and it lives as long as the fragment, so the same items reappear when the
     * view is recreated.
     */
    final ClassifiedAdapter adapter = new ClassifiedAdapter();

    public ClassifiedFeaturedFragment() {
        // Registering in the constructor works because this adapter instance is never swapped.
        adapter.setOnClassifiedClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragClassifiedsFeaturedBinding.inflate(inflater, container, false);
        mBinding.setHandlers(new Handlers());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until setData runs, so a section with no data yet takes no space.
        view.setVisibility(View.GONE);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        // Turning off nested scrolling means scroll events from this horizontal list are not
        // passed on to an enclosing scrolling parent.
        mBinding.recyclerView.setNestedScrollingEnabled(false);
        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.card_space_horizontal);
        // The decoration and the snap listener share the spacing read from
        // R.dimen.card_space_horizontal.
        mBinding.recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(horizontalSpace));
        mBinding.recyclerView.addOnScrollListener(new SnapScrollListener(horizontalSpace));
    }

    public void setData(ArrayList<Classified> data) {
        // Clear first, then add, so each call replaces the list. For null input the list just
        // stays empty.
        adapter.clear();
        if (data != null) {
            adapter.addAll(data);
        }
        // Only touches getView while attached. With an empty list the view still becomes visible
        // here, and the activity's own check hides the section.
        if (isAdded()) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClassifiedClicked(Classified classified, View view) {
        IntentUtil.moduleDetail(getContext(), classified, view);
    }

    public class Handlers {

        public void onMoreClick(View view) {
            Intent intent = new Intent(getContext(), ResultActivity.class);
            // Selects the classified module in ResultActivity.
            intent.putExtra("module", "classified");
            startActivity(intent);
        }

    }
}
