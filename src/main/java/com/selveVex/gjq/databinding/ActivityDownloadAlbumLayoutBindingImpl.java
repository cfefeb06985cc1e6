/*
 * Wires the back arrow of activity_download_album_layout to an AddAlbumViewModel. There are no
 * LiveData fields: bit 0x1 means a new view model and 0x2 means a full pass from invalidateAll.
 * executeBindings sets the click listener on mboundView1 whenever either bit is set.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel;

/**
 * Binds activity_download_album_layout to AddAlbumViewModel. The back arrow calls backClick.
 */
public class ActivityDownloadAlbumLayoutBindingImpl extends ActivityDownloadAlbumLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelBackClickAndroidViewViewOnClickListener;
    // listeners

    public ActivityDownloadAlbumLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root LinearLayout and mboundView1. Both are found by their tags, because
        // sViewsWithIds stays empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadAlbumLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing is ever registered for LiveData observation.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.selveVex.gjq.BR.viewModel == variableId) {
            setViewModel((AddAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddAlbumViewModel ViewModel) {
        // The model is stored before 0x1 is flagged, so the pass that requestRebind schedules
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.selveVex.gjq.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every local field is a LiveData of the view model: flag bit = local field id
        if (fieldId != com.selveVex.gjq.BR._all || localFieldId < 0 || localFieldId >= 0) {
            // With no local fields, the test localFieldId >= 0 rejects every non-negative id, and
            // the test before it rejects every negative one. So this always returns false and
            // never marks anything dirty.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setViewModel that lands
            // mid-pass is not lost: its bit stays for the next pass.
            mDirtyFlags = 0;
        }
        AddAlbumViewModel viewModel = mViewModel;
        View.OnClickListener viewModelBackClickAndroidViewViewOnClickListener = null;

        if (viewModel != null) {
            if (mViewModelBackClickAndroidViewViewOnClickListener == null) {
                mViewModelBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelBackClickAndroidViewViewOnClickListener = mViewModelBackClickAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // 0x3 covers both bits. With a null model the local listener stays null, so the arrow's
        // click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AddAlbumViewModel value;
        public OnClickListenerImpl setValue(AddAlbumViewModel value) {
            this.value = value;
            // A null model yields null, so the arrow gets no listener. onClick reads value, so it
            // must follow a setValue that was given a non-null model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.backClick(arg0);
        }
    }
}
