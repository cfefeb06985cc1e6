/*
 * Keeps the search-friend screen and a BookViewModel in step. The view model's searchWord LiveData
 * fills the ClearEditText, typing writes back into it, and the back arrow forwards clicks to
 * backClick. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and reapplies just the parts
 * they cover. Bit 0x1 is the searchWord LiveData, 0x2 the viewModel variable and 0x4 a full
 * invalidation; the constructor sets 0x4, so the first pass binds everything and attaches the text
 * watcher.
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
import com.selveVex.gjq.ui.viewmodule.BookViewModel;

/**
 * Binds activity_search_friend to BookViewModel. Field 0 is searchWord; the back arrow calls backClick.
 */
public class ActivitySearchFriendBindingImpl extends ActivitySearchFriendBinding {

    /**
     * Nothing is included and no view is mapped by id, so all three bound views come from
     * positions 0 to 2 of the bindings array.
     */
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.cydario.commonlib.widget.ClearEditText mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelBackClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text watcher reports an edit. With no view model or a null searchWord, the
        // typed text is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchWord.getValue() is viewModel.getSearchWord.setValue(text)
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            BookViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSearchWord() != null) {
                viewModel.getSearchWord().setValue(text);
            }
        }
    };

    public ActivitySearchFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root LinearLayout, 1 the back ImageView and 2 the
        // search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySearchFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the searchWord LiveData that executeBindings registers as id
        // 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers the layout placed on the views once they
        // have been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cydario.commonlib.widget.ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x4 alone makes every mask in
                // executeBindings match, since 0x6 and 0x7 both contain it.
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
        // Any id other than BR.viewModel returns false and leaves the binding untouched.
        if (com.selveVex.gjq.BR.viewModel == variableId) {
            setViewModel((BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // In executeBindings, bit 0x2 re-registers the LiveData and rebinds the click listener
            // and the text, but it does not reattach the watcher.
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
                // Only local field 0 with the whole-object notification counts. A searchWord
                // change sets 1L << 0 = 0x1, which matches only the 0x7 mask and so refreshes just
                // the text.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step. A change arriving while the views are
        // updated therefore sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookViewModel viewModel = mViewModel;
        MutableLiveData<CharSequence> viewModelGetSearchWord = null;
        // Stays null when there is no view model, so the back arrow's click listener is cleared.
        View.OnClickListener viewModelBackClickAndroidViewViewOnClickListener = null;

        if (viewModel != null) {
            viewModelGetSearchWord = viewModel.getSearchWord();
            // The listener object is created once and re-pointed at the current view model on each
            // pass.
            if (mViewModelBackClickAndroidViewViewOnClickListener == null) {
                mViewModelBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelBackClickAndroidViewViewOnClickListener = mViewModelBackClickAndroidViewViewOnClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Registering null drops any earlier LiveData subscription, so a replaced or cleared
            // view model stops driving the field.
            updateLiveDataRegistration(0, viewModelGetSearchWord);
            this.mboundView1.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null LiveData or value sets null text. setText leaves the field alone when the
            // text is unchanged, so the value the inverse listener just stored does not reset what
            // the user is typing.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGetSearchWord != null ? viewModelGetSearchWord.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full invalidation, so the watcher is attached once rather than
            // on every view-model change.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this start value with 0x4 before any binding
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BookViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener in that case.
         */
        public OnClickListenerImpl setValue(BookViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.backClick(arg0);
        }
    }
}
