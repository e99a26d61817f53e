/*
 * Full-screen pager over pictures passed in the intent, opening at a given index, with the up
 * button handled by NavigationHelper. The list goes to a PagerAdapter that inflates one data-bound
 * view per page and lets the pager add and remove those views as the user swipes.
 */
package com.solranex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.ActPictureViewBinding;
import com.solranex.databinding.PictureItemViewBinding;
import com.solranex.model.Picture;

import java.util.ArrayList;

public class PictureViewActivity extends AppCompatActivity {
	public static final String EXTRA_PICTURES = "pictures";
	public static final String EXTRA_INDEX = "index";

	private NavigationHelper mNavHelper;
	private ActPictureViewBinding binding;
	private ArrayList<Picture> mPictures;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.act_picture_view);
		setSupportActionBar(binding.toolbar);
		// Clears the title so the toolbar carries no text.
		setTitle("");
		mNavHelper = new NavigationHelper(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mPictures = getIntent().getParcelableArrayListExtra(EXTRA_PICTURES);
		binding.pager.setAdapter(new PictureAdapter(mPictures));
		// A missing index extra opens the first picture.
		binding.pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up is tried by the helper first; other items fall through to the default handling.
		return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	private static final class PictureAdapter extends PagerAdapter {
		private final ArrayList<Picture> pictures;

		private PictureAdapter(ArrayList<Picture> pictures) {
			this.pictures = pictures;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PictureItemViewBinding binding =
				PictureItemViewBinding.inflate(LayoutInflater.from(container.getContext()),
					container, false);
			binding.setPicture(pictures.get(position));
			// Bindings run at once so the page holds its picture before the pager lays it out.
			binding.executePendingBindings();
			View view = binding.getRoot();
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// A missing pictures extra yields zero pages instead of failing.
			return pictures != null ? pictures.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so matching the object against the
			// view is enough.
			return object.equals(view);
		}
	}
}
