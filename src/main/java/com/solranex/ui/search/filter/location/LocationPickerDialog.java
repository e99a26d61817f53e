/*
 * Lets the user browse a location tree, select locations and return the whole root list. The
 * locations come from the serialized argument. onViewCreated connects the breadcrumb row and the
 * list to one shared selectionListener. When locations exist, it opens the level holding the
 * current selection by following parents of selected items. Choosing moves between levels, and
 * selecting runs changeSelection over the whole tree. Accept, and Clear after deselecting
 * everything, hand mLocations to the OnLocationsPickedListener and dismiss; Cancel only dismisses.
 */
package com.solranex.ui.search.filter.location;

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
import com.solranex.databinding.FragFilterLocationBinding;
import com.solranex.model.result.filter.LocationValue;
import com.solranex.ui.widget.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

public class LocationPickerDialog extends DialogFragment implements View.OnClickListener {
  private static final String TAG = "LocationPickerDialog";
  private static final String ARG_VALUES = "values";
  private OnLocationsPickedListener mListener;
  private BreadcrumbAdapter mBreadcrumbAdapter;
  private LocationAdapter mLocationAdapter;
  /**
   * Root level of the tree; selections live on these objects, so the list returned to the listener
   * carries them.
   */
  private ArrayList<LocationValue> mLocations;
  private FragFilterLocationBinding binding;

  public static LocationPickerDialog newInstance(ArrayList<LocationValue> values) {
    Bundle args=new Bundle();
    args.putSerializable(ARG_VALUES,values);
    LocationPickerDialog dialog=new LocationPickerDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_TITLE,R.style.AppTheme_FilterDialog);
    // Null when no arguments were set, which skips the path restore below and shows an empty list.
    mLocations=getArguments()!=null? (ArrayList<LocationValue>) getArguments().getSerializable(ARG_VALUES):null;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding=DataBindingUtil.inflate(inflater,R.layout.frag_filter_location,container,false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mBreadcrumbAdapter=new BreadcrumbAdapter(selectionListener);
    binding.breadcrumbView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    binding.breadcrumbView.setAdapter(mBreadcrumbAdapter);
    // Only the last crumb is padded on the right, by half the free width, so it can be scrolled
    // to. For example, a 1000px row with a 200px crumb gets 400px right padding.
    binding.breadcrumbView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size= parent.getAdapter().getItemCount();
        int pos= parent.getChildAdapterPosition(view);
        if (size == pos +1) {
          int totalW = parent.getWidth();
          view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          int w = view.getMeasuredWidth();
          outRect.right = (totalW - w) / 2;
        }
      }
    });

    mLocationAdapter=new LocationAdapter(mLocations,selectionListener);
    binding.locationsView.setAdapter(mLocationAdapter);

    binding.buttonClear.setOnClickListener(this);
    binding.buttonCancel.setOnClickListener(this);
    binding.buttonAccept.setOnClickListener(this);
    // Both adapters must exist before startSelectedTitle runs, because it fills the trail and
    // swaps the list; the scroll then targets the deepest restored crumb.
    if (mLocations!=null) {
      startSelectedTitle(mLocations);
      binding.breadcrumbView.smoothScrollToPosition(mBreadcrumbAdapter.getItemCount() - 1);
    }
  }

  /**
   * At each level, the first item that reports being a parent of a selection is added to the
   * trail, its children are shown, and the search continues in those children. It stops at a level
   * with no such item. For example, roots [A, B] with B over the selection and B's child C also
   * over it give the trail [B, C] and show C's children.
   */
  private void startSelectedTitle(ArrayList<LocationValue> items) {
    for (LocationValue item : items) {
      if (item.isParentOfSelected()) {
        mBreadcrumbAdapter.set(item);
        mLocationAdapter.setDataset(item.getChildren());
        startSelectedTitle(item.getChildren());
        break;
      }
    }
  }

  /**
   * Clears father and every descendant, depth-first.
   */
  private void deselectingRecursively(LocationValue father) {
    father.setSelected(false);
    if (father.hasChildren()) {
      for (LocationValue child : father.getChildren()) {
        deselectingRecursively(child);
      }
    }
  }

  /**
   * Walks down from location and clears nodes other than selection while selection is still
   * selected, so unchecking an item changes nothing else. Descent stops below a node that is
   * selection's father, unless it isGrandFather, so in that case the selection's siblings are not
   * visited and keep their state.
   */
  private void deselectingRecursivelyExceptSiblings(LocationValue location, LocationValue selection) {
    // The parent test lets a node be kept only when it reports being both selection's father and
    // its grandfather; any other node besides selection is cleared.
    if (!location.equals(selection) && selection.isSelected() && (!location.isFatherOf(selection) || !location.isGrandFatherOf(selection))) {
      location.setSelected(false);
    }
    if ((!location.isFatherOf(selection) || location.isGrandFather()) && location.hasChildren()) {
      for (LocationValue child : location.getChildren()) {
        deselectingRecursivelyExceptSiblings(child, selection);
      }
    }
  }

  /**
   * Runs over every root, not just the visible level, then refreshes the list because visible rows
   * may have been cleared.
   */
  private void changeSelection(LocationValue selection) {
    for (LocationValue location : mLocations) {
      deselectingRecursivelyExceptSiblings(location,selection);
    }
    mLocationAdapter.notifyDataSetChanged();
  }

  /**
   * Field initializer, so the listener exists before onViewCreated passes it to both adapters.
   */
  private OnLocationSelectionListener selectionListener=new OnLocationSelectionListener() {
    @Override public void onLocationSelected(LocationValue value) {
      changeSelection(value);
    }

    @Override public void onLocationChoose(LocationValue value) {
      // Null comes from the root crumb: empty the trail and show the top level again.
      if (value==null) {
        mBreadcrumbAdapter.removeAllLocations();
        mLocationAdapter.setDataset(mLocations);
      } else {
        mBreadcrumbAdapter.set(value);
        mLocationAdapter.setDataset(value.getChildren());
      }
      binding.breadcrumbView.smoothScrollToPosition(mBreadcrumbAdapter.getItemCount() - 1);
    }
  };

  public void setOnLocationsPickedListener(OnLocationsPickedListener listener) {
    mListener=listener;
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.buttonClear:
        onClearClick(view);
        break;
      case R.id.buttonCancel:
        onCancelClick(view);
        break;
      case R.id.buttonAccept:
        onAcceptClick(view);
        break;
    }
  }

  public void onCancelClick(View view) {
    dismiss();
  }

  /**
   * Deselects every location at every depth and then accepts, so the listener receives the cleared
   * tree.
   */
  public void onClearClick(View view) {
    for (LocationValue location : mLocations) {
      deselectingRecursively(location);
    }
    onAcceptClick(view);
  }

  /**
   * The listener is optional; the dialog is dismissed either way.
   */
  public void onAcceptClick(View view) {
    if (mListener!=null) {
      mListener.onLocationsPicked(mLocations);
    }
    dismiss();
  }

  public interface OnLocationsPickedListener {
    void onLocationsPicked(ArrayList<LocationValue> locations);
  }
}
