/*
 * Hosts a single custom page. It sets the screen title from the title extra and places a fragment
 * for the requested page id into the content container.
 */
package com.solranex.ui.customPage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solranex.BaseRootActivity;
import com.solranex.R;

public class CustomPageActivity extends BaseRootActivity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CUSTOM_PAGE_ID = "customPageId";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_custom_page);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);

        // A missing id extra falls back to 0, which is passed on to the fragment unchanged.
        long id = getIntent().getLongExtra(EXTRA_CUSTOM_PAGE_ID, 0L);

        CustomPageFragment f = CustomPageFragment.newInstance(id);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commit();
    }
}
