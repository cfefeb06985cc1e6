/*
 * Connects the search-album layout to a MainViewModel. The etSearch field shows the keyword
 * LiveData and writes typed text back into it, and the back arrow at slot 1 calls backClick. Dirty
 * bits work as follows: 0x1 means keyword changed, 0x2 means a view model was set and 0x4 means
 * full invalidation. executeBindings reads and clears these bits in one step. The recycler view
 * and refresh layout are only looked up and passed to the superclass; no binding expression
 * touches them.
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
import com.selveVex.gjq.ui.viewmodule.MainViewModel;

/**
 * Binds activity_search_albnum to MainViewModel. Field 0 is keyword; the back arrow calls backClick.
 */
public class ActivitySearchAlbnumBindingImpl extends ActivitySearchAlbnumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and stored in slots 3 and 4, since they carry no bound
        // expressions.
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.mZMSmartRefreshLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelBackClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Fired by the text watcher added on full invalidation. It copies etSearch's text into
        // keyword unless the view model or its keyword LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getKeyword.getValue() is viewModel.getKeyword.setValue(text)
            String text = TextViewBindingAdapter.getTextString(etSearch);
            MainViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getKeyword() != null) {
                viewModel.getKeyword().setValue(text);
            }
        }
    };

    public ActivitySearchAlbnumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: root, back arrow, etSearch, recycler and refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchAlbnumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 go to the superclass constructor, and the local field count of 1 covers
        // keyword.
        super(bindingComponent, root, 1
            , (com.cydario.commonlib.widget.ClearEditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[4]
            );
        // The layout tags served only mapBindings and are cleared once each view is stored.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within every mask in executeBindings, so the constructor's first pass
                // binds everything and adds the text watcher.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (com.selveVex.gjq.BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rebinds the keyword registration, the back listener and the text, but not
            // the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.selveVex.gjq.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every local field is a LiveData of the view model: flag bit = local field id
        if (fieldId != com.selveVex.gjq.BR._all || localFieldId < 0 || localFieldId >= 1) {
            return false;
        }
        synchronized(this) {
                // A keyword value change sets bit 0x1, which only refreshes etSearch's text.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set while binding are handled on the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        MutableLiveData<CharSequence> viewModelGetKeyword = null;
        View.OnClickListener viewModelBackClickAndroidViewViewOnClickListener = null;

        // With no view model, keyword and the back listener stay null. The pass then unregisters
        // field 0, blanks etSearch and removes the arrow's click handler.
        if (viewModel != null) {
            viewModelGetKeyword = viewModel.getKeyword();
            if (mViewModelBackClickAndroidViewViewOnClickListener == null) {
                mViewModelBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelBackClickAndroidViewViewOnClickListener = mViewModelBackClickAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // Mask 0x6 means a new view model or a full invalidation; keyword value changes alone skip
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {
            updateLiveDataRegistration(0, viewModelGetKeyword);
            this.mboundView1.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, keyword set to "cat" marks 0x1, and 0x1 & 0x7 is nonzero, so etSearch
            // shows "cat".
            TextViewBindingAdapter.setText(this.etSearch, viewModelGetKeyword != null ? viewModelGetKeyword.getValue() : null);
        }
        // Runs only on 0x4, so the watcher is attached by the constructor's first pass rather than
        // on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
    }
    /**
     * Overwritten with 0x4 by invalidateAll in the constructor, which runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainViewModel value;
        /**
         * Returns null for a null model, so the arrow's listener is cleared; otherwise it reuses
         * this instance with the new model.
         */
        public OnClickListenerImpl setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the tapped view to backClick of the model given to the last setValue.
            this.value.backClick(arg0);
        }
    }
}
