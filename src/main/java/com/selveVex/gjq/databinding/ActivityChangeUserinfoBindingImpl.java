/*
 * Keeps the views of activity_change_userinfo and a SetInfoViewModel in step in both directions.
 * Changes are recorded as bits in mDirtyFlags: onFieldChange sets bits 0 to 2 when a LiveData
 * fires, setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings later reads and clears
 * these bits and refreshes only the views whose bits are set. Edits in the two EditTexts flow back
 * into the LiveData through the inverse listeners, and the click stubs forward taps to the view
 * model. The constructor ends with invalidateAll, so the first pass fills every view, registers
 * the LiveData and installs the text watchers.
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
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel;

/**
 * Binds activity_change_userinfo to SetInfoViewModel. Fields 0..2 are nickname, signature and isFinishVisible; tvSelect picks a portrait, the save button saves.
 */
public class ActivityChangeUserinfoBindingImpl extends ActivityChangeUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by view id. Slots 0 to 4 hold tagged views, which is why the
        // constructor clears each of their tags after mapping.
        sViewsWithIds.put(R.id.ivHeader, 5);
        sViewsWithIds.put(R.id.ivRoundHeader, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelClickSelectAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelClickSetInfoAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNickname.getValue() is viewModel.getNickname.setValue(text)
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            // Does nothing while no view model, or no nickname LiveData, is set, so text typed
            // before setViewModel is not stored.
            SetInfoViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getNickname() != null) {
                viewModel.getNickname().setValue(text);
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignature.getValue() is viewModel.getSignature.setValue(text)
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            SetInfoViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getSignature() != null) {
                viewModel.getSignature().setValue(text);
            }
        }
    };

    public ActivityChangeUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots. It matches ids 0 to 2 in updateLiveDataRegistration
        // and the range test in onFieldChange. Slots 5, 6 and 4 are handed to the base class,
        // which holds tvSelect among them.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.tvSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full pass. Every mask in executeBindings includes it, so it
                // refreshes all views, and it is the only bit that installs the text watchers.
                mDirtyFlags = 0x10L;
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
            setViewModel((SetInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next pass re-register all three LiveData and rebind the listeners and
            // texts, because a new model brings new LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.selveVex.gjq.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // every local field is a LiveData of the view model: flag bit = local field id
        if (fieldId != com.selveVex.gjq.BR._all || localFieldId < 0 || localFieldId >= 3) {
            // Any fieldId other than _all, or any id outside 0 to 2, is ignored and reported as
            // false.
            return false;
        }
        // Example: a signature change arrives as localFieldId 1 and sets bit 0x2. The 0x1a test in
        // executeBindings picks this up and refreshes only mboundView2.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands while the pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetInfoViewModel viewModel = mViewModel;
        MutableLiveData<CharSequence> viewModelGetNickname = null;
        MutableLiveData<CharSequence> viewModelGetSignature = null;
        MutableLiveData<Boolean> viewModelIsFinishVisible = null;
        View.OnClickListener viewModelClickSelectAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelClickSetInfoAndroidViewViewOnClickListener = null;

        // With no view model all the locals stay null, so the pass clears the click listeners,
        // unregisters the LiveData and writes null text.
        if (viewModel != null) {
            viewModelGetNickname = viewModel.getNickname();
            viewModelGetSignature = viewModel.getSignature();
            viewModelIsFinishVisible = viewModel.isFinishVisible();
            // Each listener object is created once per binding and pointed at the current model by
            // setValue, instead of being replaced on every pass.
            if (mViewModelClickSelectAndroidViewViewOnClickListener == null) {
                mViewModelClickSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelClickSelectAndroidViewViewOnClickListener = mViewModelClickSelectAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelClickSetInfoAndroidViewViewOnClickListener == null) {
                mViewModelClickSetInfoAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            viewModelClickSetInfoAndroidViewViewOnClickListener = mViewModelClickSetInfoAndroidViewViewOnClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            updateLiveDataRegistration(0, viewModelGetNickname);
            updateLiveDataRegistration(1, viewModelGetSignature);
            updateLiveDataRegistration(2, viewModelIsFinishVisible);
            this.tvSelect.setOnClickListener(viewModelClickSelectAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelClickSetInfoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelGetNickname != null ? viewModelGetNickname.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGetSignature != null ? viewModelGetSignature.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns a null value into false, so the save button stays disabled until
            // isFinishVisible holds true.
            this.mboundView3.setEnabled(ViewDataBinding.safeUnbox(viewModelIsFinishVisible != null ? viewModelIsFinishVisible.getValue() : null));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
    }
    /**
     * invalidateAll overwrites this in the constructor, so the first pass sees 0x10 rather than
     * all bits.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SetInfoViewModel value;
        /**
         * Returns null for a null model, so the view ends up with no listener. onClick
         * dereferences value, so it must only run after setValue was given a non-null model.
         */
        public OnClickListenerImpl setValue(SetInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickSelect(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SetInfoViewModel value;
        public OnClickListenerImpl1 setValue(SetInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickSetInfo(arg0);
        }
    }
}
