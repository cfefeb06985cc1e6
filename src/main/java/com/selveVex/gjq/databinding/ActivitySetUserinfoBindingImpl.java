/*
 * Keeps the set-user-info layout in step with a SetInfoViewModel. The constructor maps ten views.
 * invalidateAll and setViewModel then mark work in the mDirtyFlags bit set and request a rebind,
 * and LiveData changes arrive through onFieldChange, which sets one bit per field. executeBindings
 * takes and clears those bits under the same lock, reads only the view-model values whose bits are
 * set, re-registers their LiveData observers and pushes the values to the views. The nickname
 * EditText is two-way, since its text watcher writes edits back into the nickname LiveData, and
 * two cached click stubs forward clicks to the view model.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.jieankj.guanli.R;

import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivitySetUserinfoBindingImpl extends ActivitySetUserinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7, 8 and 9 are views that carry no binding expression, so mapBindings needs their
        // ids to place them; there are no included layouts, hence the null sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRoundHeader, 7);
        sViewsWithIds.put(R.id.ivHeader, 8);
        sViewsWithIds.put(R.id.tvNext, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * What each bound view shows is set in executeBindings: 1 shows titleSelect, 3 and 4 take
     * their visibility from isShowNext and isShowNickname, 5 is the nickname input, and 6 is
     * enabled by isFinishVisible and clicks through to clickSetInfo.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final TextView mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelClickSelectAndroidViewViewOnClickListener;
    /**
     * Both click stubs are created on the first bind that has a non-null view model and are then
     * reused, with setValue only swapping the view model they hold.
     */
    private OnClickListenerImpl1 mViewModelClickSetInfoAndroidViewViewOnClickListener;
    /**
     * Two-way half of the nickname binding: it fires on every text change in view 5 and copies the
     * text, as a String, into viewModel.nickname.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nickname.getValue()
            //         is viewModel.nickname.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SetInfoViewModel viewModel = mViewModel;
            // viewModel.nickname != null
            boolean viewModelNicknameJavaLangObjectNull = false;
            // viewModel.nickname
            MutableLiveData<java.lang.CharSequence> viewModelNickname = null;

            // When no view model or no nickname LiveData is attached yet, the typed text is
            // dropped and nothing else happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNickname = ((viewModel).getNickname());

                viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
                if (viewModelNicknameJavaLangObjectNull) {

                    // This fires onChangeViewModelNickname (bit 0x10) and a rebind that writes the
                    // same text back; TextViewBindingAdapter.setText leaves unchanged text alone,
                    // so the cursor is not reset while typing.
                    viewModelNickname.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * -1L sets every bit, so the binding reports pending work even before the constructor runs
     * invalidateAll. The bits are 0x1 isShowNickname, 0x2 isShowNext, 0x4 isFinishVisible, 0x8
     * titleSelect, 0x10 nickname, 0x20 viewModel and 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;
    public ActivitySetUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array from the root view; slots 7 to 9 come from
        // sViewsWithIds and the rest are the views the private constructor clears the tags of.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySetUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData fields this binding observes, matching local field ids 0 to
        // 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[8]
            , (RoundedImageView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once it has been found, so no view keeps a tag after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSelect.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x40 set, so the first executeBindings binds every view and installs the
        // nickname text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask in executeBindings includes it, so this alone
                // forces a full rebind. Assigning rather than OR-ing drops pending bits that the
                // full rebind covers anyway.
                mDirtyFlags = 0x40L;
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
        // Only variable id 1 (viewModel) is known; any other id returns false and leaves the
        // binding untouched.
        boolean variableSet = true;
        // 1: viewModel
        if (1 == variableId) {
            setViewModel((SetInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetInfoViewModel ViewModel) {
        // The 0x20 bit set next matches every mask in executeBindings, so the next pass re-reads
        // all five LiveData fields and re-targets both click stubs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings, so case n
        // sets bit 1<<n, from 0 -> 0x1 up to 4 -> 0x10; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowNickname((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowNext((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFinishVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleSelect((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelNickname((MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    // fieldId 0: any property changed
    private boolean onChangeViewModelIsShowNickname(MutableLiveData<java.lang.Integer> ViewModelIsShowNickname, int fieldId) {
        // Only fieldId 0 marks the field dirty; returning true tells the base class a rebind is
        // needed. The four methods below follow the same pattern for their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNext(MutableLiveData<java.lang.Integer> ViewModelIsShowNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFinishVisible(MutableLiveData<java.lang.Boolean> ViewModelIsFinishVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleSelect(MutableLiveData<java.lang.CharSequence> ViewModelTitleSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(MutableLiveData<java.lang.CharSequence> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a LiveData change that lands while
        // views are being updated sets a fresh bit and gets its own later pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelIsShowNicknameGetValue = null;
        java.lang.CharSequence viewModelNicknameGetValue = null;
        MutableLiveData<java.lang.CharSequence> viewModelTitleSelect = null;
        MutableLiveData<java.lang.Integer> viewModelIsShowNext = null;
        java.lang.CharSequence viewModelTitleSelectGetValue = null;
        boolean viewModelIsFinishVisibleGetValue = false;
        SetInfoViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.Integer> viewModelIsShowNickname = null;
        int viewModelIsShowNicknameGetValueInt = 0;
        java.lang.Integer viewModelIsShowNextGetValue = null;
        int viewModelIsShowNextGetValueInt = 0;
        MutableLiveData<java.lang.Boolean> viewModelIsFinishVisible = null;
        MutableLiveData<java.lang.CharSequence> viewModelNickname = null;
        boolean viewModelIsFinishVisibleGetValueJavaLangObjectNull = false;
        java.lang.Boolean viewModelIsFinishVisibleGetValue1 = null;
        OnClickListenerImpl viewModelClickSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickSetInfoAndroidViewViewOnClickListener = null;

        // 0x7f covers all seven bits. For example, typing changes only nickname, so dirtyFlags is
        // 0x10, only the 0x70 block runs, and only the EditText is set again, while a setViewModel
        // call (0x20) matches every mask.
        if ((dirtyFlags & 0x7fL) != 0) {

            // With a null view model both listener locals stay null, and the views lose their
            // click listeners further down.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::clickSelect
                        viewModelClickSelectAndroidViewViewOnClickListener = (((mViewModelClickSelectAndroidViewViewOnClickListener == null) ? (mViewModelClickSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickSelectAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::clickSetInfo
                        viewModelClickSetInfoAndroidViewViewOnClickListener = (((mViewModelClickSetInfoAndroidViewViewOnClickListener == null) ? (mViewModelClickSetInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickSetInfoAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
                // Runs for 0x1, 0x20 or 0x40. A null view model, LiveData or value all reach
                // safeUnbox as null and give 0, which setVisibility reads as View.VISIBLE.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowNickname
                            viewModelIsShowNickname = viewModel.isShowNickname();
                        }
                        // Called even with a null LiveData, so the slot-0 observer is dropped, or
                        // moved to the new instance, when the view model changes.
                        updateLiveDataRegistration(0, viewModelIsShowNickname);

                        if (viewModelIsShowNickname != null) {
                            // read viewModel.isShowNickname.getValue()
                            viewModelIsShowNicknameGetValue = viewModelIsShowNickname.getValue();
                        }

                        // read safeUnbox(viewModel.isShowNickname.getValue())
                        viewModelIsShowNicknameGetValueInt = ViewDataBinding.safeUnbox(viewModelIsShowNicknameGetValue);
                }
                // Same scheme for isShowNext in slot 1 and bit 0x2.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowNext
                            viewModelIsShowNext = viewModel.isShowNext();
                        }
                        updateLiveDataRegistration(1, viewModelIsShowNext);

                        if (viewModelIsShowNext != null) {
                            // read viewModel.isShowNext.getValue()
                            viewModelIsShowNextGetValue = viewModelIsShowNext.getValue();
                        }

                        // read safeUnbox(viewModel.isShowNext.getValue())
                        viewModelIsShowNextGetValueInt = ViewDataBinding.safeUnbox(viewModelIsShowNextGetValue);
                }
                // A null Boolean, from a missing view model or an unset value, becomes false and
                // leaves view 6 disabled.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFinishVisible
                            viewModelIsFinishVisible = viewModel.isFinishVisible();
                        }
                        updateLiveDataRegistration(2, viewModelIsFinishVisible);

                        if (viewModelIsFinishVisible != null) {
                            // read viewModel.isFinishVisible.getValue()
                            viewModelIsFinishVisibleGetValue1 = viewModelIsFinishVisible.getValue();
                        }

                        // read viewModelIsFinishVisible.getValue() == null
                        viewModelIsFinishVisibleGetValueJavaLangObjectNull = (viewModelIsFinishVisibleGetValue1) == (null);
                    if (viewModelIsFinishVisibleGetValueJavaLangObjectNull) {
                        if((dirtyFlags & 0x64L) != 0) {
                            // read false
                            viewModelIsFinishVisibleGetValue = false;
                        }
                    }
                    else {

                        // read safeUnbox(viewModel.isFinishVisible.getValue())
                        viewModelIsFinishVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsFinishVisibleGetValue1);
                    }
                }
                // titleSelect goes to setText as is, so a null value shows empty text.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleSelect
                            viewModelTitleSelect = viewModel.getTitleSelect();
                        }
                        updateLiveDataRegistration(3, viewModelTitleSelect);

                        if (viewModelTitleSelect != null) {
                            // read viewModel.titleSelect.getValue()
                            viewModelTitleSelectGetValue = viewModelTitleSelect.getValue();
                        }
                }
                // Nickname is slot 4 and bit 0x10; this is also the LiveData the inverse listener
                // writes to.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickname
                            viewModelNickname = viewModel.getNickname();
                        }
                        updateLiveDataRegistration(4, viewModelNickname);

                        if (viewModelNickname != null) {
                            // read viewModel.nickname.getValue()
                            viewModelNicknameGetValue = viewModelNickname.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleSelectGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The Integer is used directly as a View visibility constant.
            this.mboundView3.setVisibility(viewModelIsShowNextGetValueInt);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView4.setVisibility(viewModelIsShowNicknameGetValueInt);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed only on a full rebind; the watcher stays on the EditText across later
            // passes and reads mViewModel each time it fires, so a view-model swap needs no
            // reinstall.
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null listener here detaches clicks from both views.
            this.mboundView6.setOnClickListener(viewModelClickSetInfoAndroidViewViewOnClickListener);
            this.tvSelect.setOnClickListener(viewModelClickSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView6.setEnabled(viewModelIsFinishVisibleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SetInfoViewModel viewModel;
        /**
         * Returns null for a null value, so a missing view model yields no listener rather than
         * one that would fail on click.
         */
        public OnClickListenerImpl setValue(SetInfoViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the view model stored at the last bind, not whatever mViewModel holds at click
            // time.
            this.viewModel.clickSelect(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SetInfoViewModel viewModel;
        /**
         * Same scheme as OnClickListenerImpl, but forwards to clickSetInfo.
         */
        public OnClickListenerImpl1 setValue(SetInfoViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.clickSetInfo(arg0);
        }
    }
}
