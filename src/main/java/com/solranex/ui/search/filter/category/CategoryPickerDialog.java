/*
 * Lets the user browse a category tree level by level, toggle categories and return the whole root
 * list. The categories arrive as a serialized argument in onCreate. onViewCreated wires a
 * breadcrumb row and a category list, and both report back to this fragment as its
 * OnCategorySelectionListener. Choosing a category moves the breadcrumb and replaces the list with
 * its children, while selecting toggles it in place. Done, and Clear after deselecting everything,
 * pass mCategories to the OnCategoryPickedListener and dismiss; Cancel only dismisses.
 */
package com.solranex.ui.search.filter.category;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.databinding.FragFilterCategoryBinding;
import com.solranex.model.result.filter.CategoryValue;
import com.solranex.ui.widget.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

public class CategoryPickerDialog extends DialogFragment implements OnCategorySelectionListener, View.OnClickListener {
  public static final String ARG_CATEGORIES = "categories";
  /**
   * Optional; if it is not set, Done and Clear just dismiss the dialog.
   */
  private OnCategoryPickedListener mListener;
  private BreadcrumbAdapter mBreadcrumbAdapter;
  private CategoryAdapter mCategoryAdapter;
  /**
   * Root level of the tree; selections are written onto these objects, so the list handed to the
   * listener carries them.
   */
  private ArrayList<CategoryValue> mCategories;
  private FragFilterCategoryBinding binding;

  public void setOnCategoryPickedListener(OnCategoryPickedListener listener) {
    mListener=listener;
  }

  public static CategoryPickerDialog newInstance(ArrayList<CategoryValue> categories) {
    Bundle args=new Bundle();
    args.putSerializable(ARG_CATEGORIES,categories);
    CategoryPickerDialog dialog=new CategoryPickerDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE,R.style.AppTheme_FilterDialog);
    // Relies on the argument set by newInstance; without arguments mCategories stays null and the
    // list shows no rows.
    mCategories=getArguments()!=null? (ArrayList<CategoryValue>) getArguments().getSerializable(ARG_CATEGORIES):null;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding=DataBindingUtil.inflate(inflater,R.layout.frag_filter_category,container,false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBreadcrumbAdapter=new BreadcrumbAdapter(this);
    binding.breadcrumbView.setAdapter(mBreadcrumbAdapter);
    binding.breadcrumbView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    // Only the last crumb is padded on the right, by half the free width, so the newest crumb can
    // be scrolled into view. For example, a 1000px row with a 200px crumb gets 400px right padding.
    binding.breadcrumbView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size= parent.getAdapter().getItemCount();
        int pos= parent.getChildAdapterPosition(view);
        if (size == pos +1) {
          int totalW = parent.getWidth();
          // Measuring with unspecified specs gives the crumb's natural content width, independent
          // of any size the parent has assigned.
          view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
              View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          int w = view.getMeasuredWidth();
          outRect.right = (totalW - w) / 2;
        }
      }
    });
    mCategoryAdapter=new CategoryAdapter(mCategories,this);
    binding.categoryListView.setAdapter(mCategoryAdapter);

    binding.buttonClear.setOnClickListener(this);
    binding.buttonCancel.setOnClickListener(this);
    binding.buttonDone.setOnClickListener(this);
  }

  /**
   * Flips the tapped category's flag, and if it then reports being a parent of a selected
   * category, clears every descendant. Only the visible list is refreshed.
   */
  @Override public void onCategorySelected(CategoryValue category) {
    category.setSelected(!category.isSelected());
    if (category.isParentOfSelected()) {
      deselectingDescendents(category.getChildren());
    }
    mCategoryAdapter.notifyDataSetChanged();
  }

  /**
   * A null category comes from the root crumb: set(null) empties the trail and the list goes back
   * to mCategories. Otherwise the trail is extended or trimmed and the list shows the category's
   * children. Scrolling targets getItemCount() - 1, the last crumb, and a new adapter replaces the
   * old one for the new level.
   */
  @Override public void onCategoryChoose(CategoryValue category) {
    mBreadcrumbAdapter.set(category);
    binding.breadcrumbView.smoothScrollToPosition(mBreadcrumbAdapter.getItemCount() - 1);
    ArrayList<CategoryValue> list=category!=null? category.getChildren():mCategories;
    mCategoryAdapter=new CategoryAdapter(list,this);
    binding.categoryListView.setAdapter(mCategoryAdapter);
  }

  /**
   * Depth-first pass that clears every item in the given list and, through hasChildren, every
   * descendant at any depth.
   */
  private void deselectingDescendents(ArrayList<CategoryValue> categories) {
    for (CategoryValue item : categories) {
      item.setSelected(false);
      if (item.hasChildren()) {
        deselectingDescendents(item.getChildren());
      }
    }
  }

  @Override public void onClick(View view) {
    // One handler for all three buttons; any other view id is ignored.
    switch (view.getId()) {
      case R.id.buttonClear:
        onClearClicked(view);
        break;
      case R.id.buttonCancel:
        onCancelClicked(view);
        break;
      case R.id.buttonDone:
        onAcceptClicked(view);
        break;
    }
  }

  public void onAcceptClicked(View view) {
    if (mListener!=null) {
      mListener.onCategoryPicked(mCategories);
    }
    dismiss();
  }


  public void onCancelClicked(View view) {
    dismiss();
  }


  /**
   * Clear also accepts, so the listener receives the fully deselected tree instead of the dialog
   * staying open.
   */
  public void onClearClicked(View view) {
    deselectingDescendents(mCategories);
    onAcceptClicked(view);
  }

  public interface OnCategoryPickedListener {
    void onCategoryPicked(ArrayList<CategoryValue> values);
  }
}
