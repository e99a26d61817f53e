/*
 * Binds one row of the my-deals list. It maps the six views of the my_deals_item_view layout and
 * holds a MyDeal and a MyDealsContract.UserActionListener. It pushes the deal's code, name, image,
 * end date and availability into those views. Each setter records which input changed as a bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and updates
 * only the views the set bits cover. Taps on the card and on the code view come in through two
 * OnClickListener wrappers and are forwarded to the listener in _internalCallbackOnClick, which
 * reads the current deal and listener at the moment of the tap.
 */
package com.solranex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.R;
import com.solranex.model.MyDeal;
import com.solranex.ui.mydeals.MyDealsContract;

/**
 * Implementing OnClickListener.Listener lets both click wrappers route back into this object, each
 * identified by the source id it was built with.
 */
public class MyDealsItemViewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings fills its slots purely from the
     * binding tags on the views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    private static final android.util.SparseIntArray sViewsWithIds =
            null;

    // views
    public final android.widget.TextView code;
    public final android.widget.ImageView image;
    /**
     * Private because only this binding drives it: it is shown when the deal is not available and
     * hidden when it is.
     */
    private final android.view.View mboundView5;
    public final android.support.v7.widget.CardView myDealsCardView;
    public final android.widget.TextView title;
    public final android.widget.TextView validThru;

    // variables
    private MyDeal mMydeal;
    private MyDealsContract.UserActionListener mUserActionListener;

    // listeners
    private OnClickListener mCallback42;
    /**
     * The ids 1 and 2 given to these wrappers select the case in _internalCallbackOnClick: 1 for
     * the card view, 2 for the code view.
     */
    private OnClickListener mCallback41;

    // views flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyDealsItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills six slots by the index in each view's binding tag, and the casts below
        // depend on those indices; each tag is cleared with setTag(null) once it has been read.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.code = (android.widget.TextView) bindings[4];
        this.code.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.myDealsCardView = (android.support.v7.widget.CardView) bindings[0];
        this.myDealsCardView.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.validThru = (android.widget.TextView) bindings[3];
        this.validThru.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind. The 0x5 mask in executeBindings treats it like a
                // deal change, and it is the only bit that attaches the click listeners. The
                // assignment replaces the all-ones starting value instead of adding to it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The ids 31 and 43 are the same ones the setters pass to notifyPropertyChanged. Any
            // other id returns false, telling the caller the variable is not part of this layout.
            if (31 == variableId) {
                setMydeal((MyDeal) variable);
            }
            else if (43 == variableId) {
                setUserActionListener((MyDealsContract.UserActionListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setMydeal(MyDeal Mydeal) {
        this.mMydeal = Mydeal;
        synchronized(this) {
            // Bit 0x1 marks the deal as changed. requestRebind schedules executeBindings, which
            // picks the bit up through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public MyDeal getMydeal() {
        return mMydeal;
    }
    public void setUserActionListener(MyDealsContract.UserActionListener UserActionListener) {
        this.mUserActionListener = UserActionListener;
        synchronized(this) {
            // Bit 0x2 belongs to no mask in executeBindings. The listener is read only when a
            // click arrives, so changing it updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public MyDealsContract.UserActionListener getUserActionListener() {
        return mUserActionListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running meanwhile sets its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean myDealAvailable = false;
        java.lang.String myDealCode = null;
        android.text.Spanned postJavaLangStringStringCode = null;
        java.lang.String codeMessage = null;
        java.lang.String dealImageUrl = null;
        int myDealsItemImageAndroidVisibility = 0;
        com.solranex.model.MyDeal mydeal = mMydeal;
        int myDealsItemVDailyDealsAndroidVisibility = 0;
        com.solranex.ui.mydeals.MyDealsContract.UserActionListener userActionListener = mUserActionListener;
        java.util.Date dealEndDate = null;
        com.solranex.model.module.Deal deal = null;
        java.lang.String dealName = null;
        android.content.res.Resources myDealsItemCodeResourcesResources = null;
        boolean webUtilIsValidUrlDealImageUrl = false;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null deal leaves every value at its default: available is false, and the code,
                // name, end date and image URL are all null.
                if (mydeal != null) {
                    // read mydeal.available
                    myDealAvailable = mydeal.isAvailable();
                    // read mydeal.deal
                    deal = mydeal.getDeal();
                    // read mydeal.code
                    myDealCode = mydeal.getCode();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(myDealAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read myDeal.available ? View.GONE : View.VISIBLE
                myDealsItemVDailyDealsAndroidVisibility = (myDealAvailable) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read @{@string/code_message(mydeal.code)}
                myDealsItemCodeResourcesResources = this.code.getResources();
                // The code is formatted into the code_message string using the code view's
                // resources, then parsed with Html.fromHtml below so that markup in that string is
                // shown as styling.
                codeMessage = myDealsItemCodeResourcesResources.getString(R.string.code_message, myDealCode);

            if (deal != null) {
                // read deal.endDate
                dealEndDate = deal.getEndDate();
                // read deal.name
                dealName = deal.getName();
                // read deal.imageUrl
                dealImageUrl = deal.getImageUrl();
            }
            // read Html.fromHtml(@string/code_message(mydeal.code))
            postJavaLangStringStringCode = android.text.Html.fromHtml(codeMessage);
            // read URLUtil.isValidUrl(deal.imageUrl)
            webUtilIsValidUrlDealImageUrl = android.webkit.URLUtil.isValidUrl(dealImageUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(webUtilIsValidUrlDealImageUrl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read URLUtil.isValidUrl(deal.imageUrl) ? View.VISIBLE : View.GONE
                myDealsItemImageAndroidVisibility = (webUtilIsValidUrlDealImageUrl) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.code, postJavaLangStringStringCode);
            // The image is shown only when URLUtil.isValidUrl accepts deal.imageUrl, so a null URL
            // gives GONE. Bindings.imageUrl is still called with the same URL either way.
            this.image.setVisibility(myDealsItemImageAndroidVisibility);
            com.solranex.Bindings.imageUrl(this.image, dealImageUrl, null, null, null);
            // An available deal gives GONE here and an unavailable one gives VISIBLE. This view is
            // therefore visible exactly when the card tap in _internalCallbackOnClick is ignored.
            this.mboundView5.setVisibility(myDealsItemVDailyDealsAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dealName);
            com.solranex.Bindings.validThru(this.validThru, dealEndDate);
        }
        // Only a full rebind attaches the listeners. A deal change needs no re-attach, because the
        // callbacks read mMydeal when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.code.setOnClickListener(mCallback42);
            this.myDealsCardView.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases read mMydeal and mUserActionListener at tap time. They call out only when the
        // deal is non-null, the deal is available and the listener is non-null; otherwise the tap
        // does nothing.
        switch(sourceId) {
            case 1: {
                // mydeal != null
                boolean myDealJavaLangObjectNull = false;
                // mydeal.available
                boolean myDealAvailable = false;
                // mydeal
                com.solranex.model.MyDeal mydeal = mMydeal;
                // userActionListener != null
                boolean userActionListenerJavaLangObjectNull = false;
                // userActionListener
                com.solranex.ui.mydeals.MyDealsContract.UserActionListener userActionListener = mUserActionListener;



                myDealJavaLangObjectNull = (mydeal) != (null);
                if (myDealJavaLangObjectNull) {


                    myDealAvailable = mydeal.isAvailable();
                    if (myDealAvailable) {


                        userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                        if (userActionListenerJavaLangObjectNull) {


                            // The tapped view is passed along with the deal.
                            userActionListener.onMyDealClicked(mydeal, callbackArg_0);
                        }
                    }
                }
                break;
            }
            case 2: {
                // mydeal != null
                boolean myDealJavaLangObjectNull = false;
                // mydeal.available
                boolean myDealAvailable = false;
                // mydeal.code
                java.lang.String myDealCode = null;
                // mydeal
                com.solranex.model.MyDeal mydeal = mMydeal;
                // userActionListener != null
                boolean userActionListenerJavaLangObjectNull = false;
                // userActionListener
                com.solranex.ui.mydeals.MyDealsContract.UserActionListener userActionListener = mUserActionListener;



                myDealJavaLangObjectNull = (mydeal) != (null);
                if (myDealJavaLangObjectNull) {


                    myDealAvailable = mydeal.isAvailable();
                    if (myDealAvailable) {


                        userActionListenerJavaLangObjectNull = (userActionListener) != (null);
                        if (userActionListenerJavaLangObjectNull) {


                            myDealCode = mydeal.getCode();
                            // The deal's code is read only after every check has passed, and it is
                            // handed to onClipBoardCopyClicked.
                            userActionListener.onClipBoardCopyClicked(myDealCode);
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Overloads that take no component fall back to DataBindingUtil's default component.
     */
    public static MyDealsItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyDealsItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (MyDealsItemViewBinding)android.databinding.DataBindingUtil.<MyDealsItemViewBinding>inflate(inflater, R.layout.my_deals_item_view, root, attachToRoot, bindingComponent);
    }
    public static MyDealsItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyDealsItemViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root-less form inflates the layout unattached and then goes through bind, so the tag
        // check there still applies.
        return bind(inflater.inflate(R.layout.my_deals_item_view, null, false), bindingComponent);
    }
    public static MyDealsItemViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyDealsItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, such as one inflated from another layout, is
        // rejected with a RuntimeException before any binding is built.
        if (!"layout/my_deals_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyDealsItemViewBinding(bindingComponent, view);
    }
}
