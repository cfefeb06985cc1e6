/*
 * Binds a BookViewModel to the address book screen: the view model's LiveData values drive the
 * visibility of the title and selection widgets, the title text, the select-all text and the
 * search field, and three click handlers forward to the view model. Changes are tracked as bits in
 * mDirtyFlags. setViewModel, invalidateAll and LiveData callbacks (through onFieldChange) set bits
 * and request a rebind, and executeBindings later takes and clears the bits and updates only the
 * views whose bits are set. Text typed into the search field flows back into the view model's
 * search word through an inverse listener, which is attached on a full rebind.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.jieankj.guanli.R;

public class ActivityAddressBookBindingImpl extends ActivityAddressBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 10 to 13 in the bindings
        // array. The views that carry bindings fill slots 0 to 9, as the private constructor reads
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mZMSmartRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.sideBar, 12);
        sViewsWithIds.put(R.id.text_dialog, 13);
    }
    // views
    private final android.widget.LinearLayout boundRootLayout;
    private final androidx.appcompat.widget.AppCompatImageView boundImageView2;
    private final android.widget.TextView boundTextView3;
    private final android.widget.TextView boundTextView8;
    private final com.cydario.commonlib.widget.ClearEditText boundSearchView9;
    // listeners
    private OnClickListenerImpl mViewModelAddClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelSelectAllAndroidViewViewOnClickListener;
    /**
     * Runs when the search field's text changes and copies that text into
     * viewModel.getSearchWord(). If the view model or its LiveData is null, the edit is dropped
     * without any error.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSearchWord()
            //         is viewModel.getSearchWord().setValue((java.lang.CharSequence) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(boundSearchView9);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.BookViewModel mViewModel = ActivityAddressBookBindingImpl.this.mViewModel;
            // viewModel.getSearchWord()
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> mViewModelSearchWord = null;
            // viewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // viewModel.getSearchWord() != null
            boolean mViewModelSearchWordJavaLangObjectNull = false;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mViewModelSearchWord = mViewModel.getSearchWord();

                mViewModelSearchWordJavaLangObjectNull = (mViewModelSearchWord) != (null);
                if (mViewModelSearchWordJavaLangObjectNull) {




                    mViewModelSearchWord.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };

    public ActivityAddressBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 slots, indices 0 to 13, with the views found under
        // root, and the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots, local field ids 0 to 5, that onFieldChange and
        // updateLiveDataRegistration use. Slots 7, 1, 10, 11, 6, 12, 13, 5 and 4 become the base
        // binding's public view fields, in the order its constructor takes them.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (com.cydario.commonlib.widget.sortlist.SideBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clearing the tag on each bound view removes the marker by which mapBindings located it.
        this.ivTitleRight.setTag(null);
        this.llTitleBackLayout.setTag(null);
        this.boundRootLayout = (android.widget.LinearLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        this.boundImageView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.boundImageView2.setTag(null);
        this.boundTextView3 = (android.widget.TextView) bindings[3];
        this.boundTextView3.setTag(null);
        this.boundTextView8 = (android.widget.TextView) bindings[8];
        this.boundTextView8.setTag(null);
        this.boundSearchView9 = (com.cydario.commonlib.widget.ClearEditText) bindings[9];
        this.boundSearchView9.setTag(null);
        this.rightLayout.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvTitleName.setTag(null);
        // setRootTag attaches this binding to root, so the binding can later be found from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pushes every value and attaches
        // the search text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every update mask in
                // executeBindings includes 0x80, so this one bit forces every block to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the viewModel, is accepted; any other id returns false, so the
        // caller can tell the value was not applied.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.BookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selveVex.gjq.ui.viewmodule.BookViewModel ViewModel) {
        // The field is written outside the lock, while executeBindings reads mViewModel once into
        // a local, so one pass works against a single view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 alone makes every block in executeBindings run except the 0x80-only text
            // watcher step. Each LiveData is therefore re-read and re-registered from the new view
            // model.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the viewModel property changed; 1 is the same id
        // that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slots 0 to 5 map in
        // order to bits 0x1 to 0x20. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelectShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectAllText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNotSelectShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchWord((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRigthAddShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsSelectShow, int fieldId) {
        // Only fieldId 0 marks the bit; any other id leaves mDirtyFlags unchanged and returns
        // false. The five handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAllText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSelectAllText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNotSelectShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsNotSelectShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchWord(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelSearchWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRigthAddShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsRigthAddShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelTitleGetValue = null;
        java.lang.Integer viewModelIsRigthAddShowGetValue = null;
        com.selveVex.gjq.ui.viewmodule.BookViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSelectAllText = null;
        int viewModelIsRigthAddShowVisibility = 0;
        int viewModelIsNotSelectShowVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsNotSelectShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsRigthAddShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsSelectShow = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSearchWord = null;
        int viewModelIsSelectShowVisibility = 0;
        java.lang.CharSequence viewModelSelectAllTextGetValue = null;
        java.lang.CharSequence viewModelSearchWordGetValue = null;
        android.view.View.OnClickListener viewModelSelectAllAndroidViewViewOnClickListener = null;
        java.lang.Integer viewModelIsNotSelectShowGetValue = null;
        android.view.View.OnClickListener viewModelBackAndroidViewViewOnClickListener = null;
        java.lang.Integer viewModelIsSelectShowGetValue = null;
        android.view.View.OnClickListener viewModelAddAndroidViewViewOnClickListener = null;

        // 0xff covers all eight bits; if none are set, no view-model values are read, and every
        // update block below also tests dirtyFlags on its own.
        if ((dirtyFlags & 0xffL) != 0) {
            // Listeners change only with the view model (0x40) or on a full rebind (0x80). Each
            // listener object is created once and reused, with setValue pointing it at the current
            // view model. When viewModel is null the locals stay null, and the click handlers are
            // cleared further down.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel::addClick
                    viewModelAddAndroidViewViewOnClickListener = (((mViewModelAddClickAndroidViewViewOnClickListener == null) ? (mViewModelAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelAddClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::backClick
                    viewModelBackAndroidViewViewOnClickListener = (((mViewModelBackClickAndroidViewViewOnClickListener == null) ? (mViewModelBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::selectAll
                    viewModelSelectAllAndroidViewViewOnClickListener = (((mViewModelSelectAllAndroidViewViewOnClickListener == null) ? (mViewModelSelectAllAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelSelectAllAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }

            // Mask 0xc1 is the block's own bit 0x1 plus 0x40 and 0x80. For example, if only
            // isSelectShow posts a value, dirtyFlags is 0x1: this block runs, and the other
            // blocks, whose masks lack 0x1, are skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelectShow()
                        viewModelIsSelectShow = viewModel.isSelectShow();
                    }
                    // Points slot 0 at the LiveData just read, so a new view model's LiveData
                    // replaces the one observed before; with a null view model, null is passed.
                    updateLiveDataRegistration(0, viewModelIsSelectShow);


                    // If the LiveData or its value is null, safeUnbox receives null and yields 0,
                    // which equals View.VISIBLE. In that case the three selection views are shown.
                    if (viewModelIsSelectShow != null) {
                        // read viewModel.isSelectShow().getValue()
                        viewModelIsSelectShowGetValue = viewModelIsSelectShow.getValue();
                    }


                    // unboxed visibility, null becomes 0
                    viewModelIsSelectShowVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectShowGetValue);
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectAllText()
                        viewModelSelectAllText = viewModel.getSelectAllText();
                    }
                    // Slot 1 follows the select-all text; its value is applied to tvSelectAll as
                    // text, not as visibility.
                    updateLiveDataRegistration(1, viewModelSelectAllText);


                    if (viewModelSelectAllText != null) {
                        // read viewModel.getSelectAllText().getValue()
                        viewModelSelectAllTextGetValue = viewModelSelectAllText.getValue();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNotSelectShow()
                        viewModelIsNotSelectShow = viewModel.isNotSelectShow();
                    }
                    // Slot 2 drives both the image in slot 2 and tvTitleName, with the same
                    // null-to-visible rule as slot 0.
                    updateLiveDataRegistration(2, viewModelIsNotSelectShow);


                    if (viewModelIsNotSelectShow != null) {
                        // read viewModel.isNotSelectShow().getValue()
                        viewModelIsNotSelectShowGetValue = viewModelIsNotSelectShow.getValue();
                    }


                    // unboxed visibility, null becomes 0
                    viewModelIsNotSelectShowVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNotSelectShowGetValue);
            }

            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 3 follows the title text, and a null LiveData or value leaves the title
                    // text null.
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.getTitle().getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }

            // Mask 0xd0 is bit 0x10 plus 0x40, with 0x80 also set in 0xd0. The search word is read
            // here and pushed into the search field further down.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSearchWord()
                        viewModelSearchWord = viewModel.getSearchWord();
                    }
                    updateLiveDataRegistration(4, viewModelSearchWord);


                    if (viewModelSearchWord != null) {
                        // read viewModel.getSearchWord().getValue()
                        viewModelSearchWordGetValue = viewModelSearchWord.getValue();
                    }
            }

            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRigthAddShow()
                        viewModelIsRigthAddShow = viewModel.isRigthAddShow();
                    }
                    // Slot 5 controls ivTitleRight, with the same null-to-visible rule.
                    updateLiveDataRegistration(5, viewModelIsRigthAddShow);


                    if (viewModelIsRigthAddShow != null) {
                        // read viewModel.isRigthAddShow().getValue()
                        viewModelIsRigthAddShowGetValue = viewModelIsRigthAddShow.getValue();
                    }


                    // unboxed visibility, null becomes 0
                    viewModelIsRigthAddShowVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRigthAddShowGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // Each update below checks the same mask as the read block that produced its value, so
            // a view is touched only when its source changed.
            this.ivTitleRight.setVisibility(viewModelIsRigthAddShowVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With a null view model these three listeners are null, which removes click handling
            // from the back, right and select-all views.
            this.llTitleBackLayout.setOnClickListener(viewModelBackAndroidViewViewOnClickListener);
            this.rightLayout.setOnClickListener(viewModelAddAndroidViewViewOnClickListener);
            this.tvSelectAll.setOnClickListener(viewModelSelectAllAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The image in slot 2 and tvTitleName share isNotSelectShow.
            this.boundImageView2.setVisibility(viewModelIsNotSelectShowVisibility);
            this.tvTitleName.setVisibility(viewModelIsNotSelectShowVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The two text views in slots 3 and 8, together with tvSelectAll, share isSelectShow.
            this.boundTextView3.setVisibility(viewModelIsSelectShowVisibility);
            this.boundTextView8.setVisibility(viewModelIsSelectShowVisibility);
            this.tvSelectAll.setVisibility(viewModelIsSelectShowVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Writes the view model's search word into the search field; the inverse listener
            // carries user edits the other way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundSearchView9, viewModelSearchWordGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is attached only on a full rebind, and setting a new view model (0x40)
            // does not re-attach it. This is enough because the inverse listener reads mViewModel
            // each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.boundSearchView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvSelectAll gets both its text here and its visibility from isSelectShow above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAll, viewModelSelectAllTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.BookViewModel value;
        /**
         * Returns null for a null view model, so the result can be used directly as the listener,
         * and returns this same instance otherwise.
         */
        public OnClickListenerImpl setValue(com.selveVex.gjq.ui.viewmodule.BookViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's addClick.
            value.addClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.BookViewModel value;
        public OnClickListenerImpl1 setValue(com.selveVex.gjq.ui.viewmodule.BookViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's backClick.
            value.backClick(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.BookViewModel value;
        public OnClickListenerImpl2 setValue(com.selveVex.gjq.ui.viewmodule.BookViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the view model's selectAll.
            value.selectAll(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectShow()
        flag 1 (0x2L): viewModel.getSelectAllText()
        flag 2 (0x4L): viewModel.isNotSelectShow()
        flag 3 (0x8L): viewModel.getTitle()
        flag 4 (0x10L): viewModel.getSearchWord()
        flag 5 (0x20L): viewModel.isRigthAddShow()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
