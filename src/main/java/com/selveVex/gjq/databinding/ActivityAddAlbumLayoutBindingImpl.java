/*
 * Keeps the add-album screen's views in step with an AddAlbumViewModel through an eight-bit dirty
 * mask. setViewModel and the six LiveData change callbacks, routed through onFieldChange, each OR
 * in one bit and request a rebind. executeBindings then takes and clears the mask under the
 * object's lock and re-reads only the LiveData whose own bit, the model bit or the full-invalidate
 * bit is set. It re-registers observers on those LiveData and pushes their values into text,
 * progress, visibility and click listeners. Four small listener classes, cached per binding,
 * forward clicks to the current model; the constructor ends with invalidateAll, so the first pass
 * refreshes everything.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.jieankj.guanli.R;

public class ActivityAddAlbumLayoutBindingImpl extends ActivityAddAlbumLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9 through 13 of the 14-slot bindings array, for views that have
        // an id but no bound expression; slots 0 to 8 are found through the tags the layout gives
        // to bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_back, 9);
        sViewsWithIds.put(R.id.iv_title_right, 10);
        sViewsWithIds.put(com.selveVex.gjq.R.id.rightLayout2, 11);
        sViewsWithIds.put(R.id.rcMember, 12);
        sViewsWithIds.put(R.id.mRecyclerView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility follows isShowProgressbar; mboundView0 is the layout root.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // variables
    private OnClickListenerImpl mViewModelBackClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are kept across passes, so binding a new model reuses the same instance
     * through setValue instead of allocating another. Each stays null until the first pass that
     * has a non-null model.
     */
    private OnClickListenerImpl1 mViewModelClickAddFristAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickRigrhBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelSetAlbumNameAndroidViewViewOnClickListener;

    public ActivityAddAlbumLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-entry array, indexed by sViewsWithIds and
        // by the layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddAlbumLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots; it matches cases 0 to 5 of onFieldChange and the
        // indexes passed to updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, leaving
        // the tags free for other code.
        this.llTitleBackLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.myProgressbar.setTag(null);
        this.rightLayout.setTag(null);
        this.tvAddAlbum.setTag(null);
        this.tvCount.setTag(null);
        this.tvProgress.setTag(null);
        this.tvTitleName.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Sets bit 0x80 so that the first executeBindings runs every block; this also replaces the
        // all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask that executeBindings checks (0xc0, 0xc1, 0xc2,
                // 0xc4, 0xc8, 0xd0, 0xe0), so a full invalidate refreshes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any change has been recorded but not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id this binding passes to notifyPropertyChanged for the view model. Any
        // other id is reported as unhandled by returning false.
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new model, or null, causes
            // all six LiveData to be re-read and re-registered and all four click listeners to be
            // rebuilt.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that property 1 changed before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. For example, slot 3
        // leads to albumMemberCount and sets bit 0x8. Unknown slots are ignored by returning
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAlbumName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAddFristView((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAlbumMemberCount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowProgressbar((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData update reports, sets the progress
        // bit; returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbumName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAlbumName, int fieldId) {
        // Follows the same rule as progress but sets bit 0x2, which drives the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddFristView(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsAddFristView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbumMemberCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelAlbumMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelProgressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowProgressbar(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowProgressbar, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the model or a LiveData is null: 0 for ints, which
        // gives progress 0 and visibility 0 (View.VISIBLE), and null for text.
        int viewModelIsShowProgressbarGetValue = 0;
        int viewModelProgressGetValue = 0;
        com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress = null;
        int viewModelIsAddFristViewGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsShowProgressbar = null;
        java.lang.CharSequence viewModelProgressTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAlbumName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsAddFristView = null;
        java.lang.CharSequence viewModelAlbumMemberCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelProgressText = null;
        OnClickListenerImpl viewModelBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickAddFristAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelAlbumMemberCount = null;
        OnClickListenerImpl2 viewModelClickRigrhBtnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelSetAlbumNameAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelAlbumNameGetValue = null;

        // 0xff covers all eight bits. Each inner mask is one LiveData bit plus the model bit 0x40
        // and the invalidate bit 0x80. For example, a progress update alone leaves dirtyFlags at
        // 0x1, so only the 0xc1 blocks run and setProgress is the only view call made.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Ties slot 0 to the current progress LiveData, or to null when there is no
                    // model, so later updates to it come back through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.getValue()
                        viewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress.getValue());
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumName
                        viewModelAlbumName = viewModel.getAlbumName();
                    }
                    updateLiveDataRegistration(1, viewModelAlbumName);


                    if (viewModelAlbumName != null) {
                        // read viewModel.albumName.getValue()
                        viewModelAlbumNameGetValue = viewModelAlbumName.getValue();
                    }
            }
            // The listeners depend only on the model reference, so they are rebuilt only on bit
            // 0x40 or 0x80 and never on a LiveData update.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read (viewModel::backClick)
                        viewModelBackClickAndroidViewViewOnClickListener = (((mViewModelBackClickAndroidViewViewOnClickListener == null) ? (mViewModelBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBackClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read (viewModel::clickAddFrist)
                        viewModelClickAddFristAndroidViewViewOnClickListener = (((mViewModelClickAddFristAndroidViewViewOnClickListener == null) ? (mViewModelClickAddFristAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickAddFristAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read (viewModel::clickRigrhBtn)
                        viewModelClickRigrhBtnAndroidViewViewOnClickListener = (((mViewModelClickRigrhBtnAndroidViewViewOnClickListener == null) ? (mViewModelClickRigrhBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickRigrhBtnAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read (viewModel::setAlbumName)
                        viewModelSetAlbumNameAndroidViewViewOnClickListener = (((mViewModelSetAlbumNameAndroidViewViewOnClickListener == null) ? (mViewModelSetAlbumNameAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelSetAlbumNameAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAddFristView
                        viewModelIsAddFristView = viewModel.isAddFristView();
                    }
                    updateLiveDataRegistration(2, viewModelIsAddFristView);


                    if (viewModelIsAddFristView != null) {
                        // read viewModel.isAddFristView.getValue()
                        viewModelIsAddFristViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddFristView.getValue());
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.albumMemberCount
                        viewModelAlbumMemberCount = viewModel.getAlbumMemberCount();
                    }
                    updateLiveDataRegistration(3, viewModelAlbumMemberCount);


                    if (viewModelAlbumMemberCount != null) {
                        // read viewModel.albumMemberCount.getValue()
                        viewModelAlbumMemberCountGetValue = viewModelAlbumMemberCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressText
                        viewModelProgressText = viewModel.getProgressText();
                    }
                    updateLiveDataRegistration(4, viewModelProgressText);


                    if (viewModelProgressText != null) {
                        // read viewModel.progressText.getValue()
                        viewModelProgressTextGetValue = viewModelProgressText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowProgressbar
                        viewModelIsShowProgressbar = viewModel.isShowProgressbar();
                    }
                    updateLiveDataRegistration(5, viewModelIsShowProgressbar);


                    if (viewModelIsShowProgressbar != null) {
                        // read viewModel.isShowProgressbar.getValue()
                        viewModelIsShowProgressbarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowProgressbar.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Connects the back layout, right layout, add text and title to the model's backClick,
            // clickRigrhBtn, clickAddFrist and setAlbumName.
            this.llTitleBackLayout.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
            this.rightLayout.setOnClickListener(viewModelClickRigrhBtnAndroidViewViewOnClickListener);
            this.tvAddAlbum.setOnClickListener(viewModelClickAddFristAndroidViewViewOnClickListener);
            this.tvTitleName.setOnClickListener(viewModelSetAlbumNameAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The integer from isShowProgressbar is passed straight to setVisibility, so it has to
            // hold one of View.VISIBLE, INVISIBLE or GONE.
            this.mboundView5.setVisibility(viewModelIsShowProgressbarGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.myProgressbar.setProgress(viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The same applies to isAddFristView, which controls whether the add text view is
            // shown.
            this.tvAddAlbum.setVisibility(viewModelIsAddFristViewGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, viewModelAlbumMemberCountGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, viewModelProgressTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The title text view shows the album name and also carries the setAlbumName click
            // listener, so tapping the displayed name calls the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, viewModelAlbumNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.albumName
        flag 2 (0x4L): viewModel.isAddFristView
        flag 3 (0x8L): viewModel.albumMemberCount
        flag 4 (0x10L): viewModel.progressText
        flag 5 (0x20L): viewModel.isShowProgressbar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; it is replaced on each rebuild rather than
         * by constructing a new listener.
         */
        private com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        /**
         * Returns null for a null model so the caller ends up with no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings attaches this listener only after
            // calling setValue with a non-null model.
            this.value.backClick(arg0); 
        }
    }
    /**
     * Uses the same pattern as OnClickListenerImpl, forwarding clicks on the add text view to
     * clickAddFrist.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        public OnClickListenerImpl1 setValue(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAddFrist(arg0); 
        }
    }
    /**
     * Uses the same pattern, forwarding clicks on rightLayout to clickRigrhBtn.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        public OnClickListenerImpl2 setValue(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickRigrhBtn(arg0); 
        }
    }
    /**
     * Uses the same pattern, forwarding clicks on the title text to setAlbumName.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value;
        public OnClickListenerImpl3 setValue(com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setAlbumName(arg0); 
        }
    }
}
