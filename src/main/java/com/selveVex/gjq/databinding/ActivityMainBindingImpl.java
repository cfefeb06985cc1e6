/*
 * Connects the eight views of activity_main to a MainViewModel. The keyword LiveData feeds the
 * edit text both ways, and four click listeners pass taps on to the view model. A change only
 * records bits in mDirtyFlags and requests a rebind; executeBindings later reads and clears those
 * bits and updates just the views they cover. Bit 0x1 marks a keyword value change, 0x2 a new view
 * model and 0x4 a full invalidation. Only a full invalidation installs the text watcher that
 * writes typed text back into keyword.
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
 * Binds activity_main to MainViewModel. Field 0 is keyword; the title bar calls setClick and addClick, the search bar search and changeList.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty, so no slot is filled by view id; mapBindings fills all eight slots from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final com.cydario.commonlib.widget.ClearEditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelSetClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelAddClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelSearchAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelChangeListAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit text's content changes, through the watcher set in executeBindings,
        // and pushes the typed string into keyword.
        @Override
        public void onChange() {
            // Inverse of viewModel.getKeyword.getValue() is viewModel.getKeyword.setValue(text)
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            MainViewModel viewModel = mViewModel;
            // With no view model, or a null keyword LiveData, the typed text is dropped rather
            // than stored.
            if (viewModel != null && viewModel.getKeyword() != null) {
                viewModel.getKeyword().setValue(text);
            }
        }
    };

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of eight views indexed by binding slot, where slot 0 is the
        // root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is one, which covers the keyword LiveData observed as field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tags were needed only by mapBindings, so each is cleared once its view is
        // stored; setRootTag then keeps this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.cydario.commonlib.widget.ClearEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, and it also overwrites the
                // all-ones initial value. 0x4 falls inside the masks 0x6, 0x7 and 0x4, so every
                // branch of executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit awaits executeBindings, which clears them all at once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x2 makes the next pass re-register keyword, re-point the click listeners and
            // refresh the text. It does not re-add the text watcher, which needs 0x4.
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
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A change that arrives during
            // this pass sets fresh bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        MutableLiveData<CharSequence> viewModelGetKeyword = null;
        View.OnClickListener viewModelSetClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelAddClickAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelSearchAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelChangeListAndroidViewViewOnClickListener = null;

        // With a null view model, keyword and every listener stay null. The pass below then
        // unregisters field 0, clears the edit text and removes all four click listeners.
        if (viewModel != null) {
            viewModelGetKeyword = viewModel.getKeyword();
            if (mViewModelSetClickAndroidViewViewOnClickListener == null) {
                mViewModelSetClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns null for a null model; otherwise it returns the same cached
            // listener, now aimed at viewModel.
            viewModelSetClickAndroidViewViewOnClickListener = mViewModelSetClickAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelAddClickAndroidViewViewOnClickListener == null) {
                mViewModelAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            viewModelAddClickAndroidViewViewOnClickListener = mViewModelAddClickAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelSearchAndroidViewViewOnClickListener == null) {
                mViewModelSearchAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            viewModelSearchAndroidViewViewOnClickListener = mViewModelSearchAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelChangeListAndroidViewViewOnClickListener == null) {
                mViewModelChangeListAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            viewModelChangeListAndroidViewViewOnClickListener = mViewModelChangeListAndroidViewViewOnClickListener.setValue(viewModel);
        }
        // Mask 0x6 means a new view model or a full invalidation. A plain keyword change (0x1)
        // skips this block, because the LiveData and the listeners stay the same then.
        if ((dirtyFlags & 0x6L) != 0) {
            // Moves observation of field 0 to the current keyword LiveData and drops the old one;
            // a null argument only unregisters.
            updateLiveDataRegistration(0, viewModelGetKeyword);
            // The views at slots 1 and 2 share setClick, and those at slots 3 and 4 share
            // addClick.
            this.mboundView1.setOnClickListener(viewModelSetClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelSetClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelAddClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelAddClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelSearchAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelChangeListAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits refreshes the text. For example, keyword set to "abc" marks
            // 0x1, and 0x1 & 0x7 is nonzero, so "abc" is shown; a null LiveData gives null text.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelGetKeyword != null ? viewModelGetKeyword.getValue() : null);
        }
        // Runs only on 0x4, which the constructor's invalidateAll sets, so the watcher is not
        // re-added on each view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x4; this
     * initializer runs before that call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainViewModel value;
        /**
         * Points the listener at value and returns it. It returns null when value is null, so the
         * view's listener is removed.
         */
        public OnClickListenerImpl setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the tapped view to setClick of the model stored by the last setValue.
            this.value.setClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, handing taps to addClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MainViewModel value;
        public OnClickListenerImpl1 setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.addClick(arg0);
        }
    }
    /**
     * Same pattern, handing taps to search.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MainViewModel value;
        public OnClickListenerImpl2 setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.search(arg0);
        }
    }
    /**
     * Same pattern, handing taps to changeList.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MainViewModel value;
        public OnClickListenerImpl3 setValue(MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.changeList(arg0);
        }
    }
}
