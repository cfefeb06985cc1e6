/*
 * Keeps the register screen's views in step with a RegisterViewModel through LiveData, in both
 * directions. Setting the view model, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, re-reads
 * only the values behind them, moves its observers to the current LiveData instances, and pushes
 * text, visibility, enabled state and click listeners onto the views. Typing in the five edit
 * fields flows the other way, through inverse listeners that write the text back into the matching
 * LiveData. Small listener holder classes forward taps to view model methods and are reused across
 * rebinds.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.jieankj.guanli.R;

import com.selveVex.gjq.ui.viewmodule.RegisterViewModel;

/**
 * Uses mViewModel and btnSend from its base type; the view model is the only variable this binding
 * accepts.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * No included sub-layouts are handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here so that mapBindings
        // still puts them in the array.
        sViewsWithIds = new SparseIntArray();
        // Places the btn_time view at bindings[12], the slot the private constructor hands to the
        // base class.
        sViewsWithIds.put(R.id.btn_time, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Row whose visibility follows isShowAccountLayout.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Register action: enabled by isRegisterisible; a click calls clickRegister.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Login action: a click calls clickLogin; visibility follows isShowAccountLayout, the same
     * value as mboundView1.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Two-way bound to viewModel.account.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * Two-way bound to viewModel.password.
     */
    @NonNull
    private final EditText mboundView3;
    /**
     * Two-way bound to viewModel.password2.
     */
    @NonNull
    private final EditText mboundView4;
    /**
     * Next action: a click calls clickNext; enabled by isRegisterisible, together with
     * mboundView10.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Layout whose visibility follows isShowCodeLayout.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * Two-way bound to viewModel.phone.
     */
    @NonNull
    private final EditText mboundView7;
    /**
     * Two-way bound to viewModel.code.
     */
    @NonNull
    private final EditText mboundView9;
    // variables
    @Nullable
    private OnClickListenerImpl3 mViewModelClickLoginAndroidViewViewOnClickListener;
    /**
     * The four listener holders start null, are created on first use in executeBindings, and are
     * then re-pointed at each new view model instead of being rebuilt.
     */
    @Nullable
    private OnClickListenerImpl1 mViewModelClickNextAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelClickRegisterAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mViewModelSendCodeAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when mboundView2's text changes, once executeBindings has attached it as a watcher.
        // If the view model or its account LiveData is null, the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.CharSequence) text)
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.account
            MutableLiveData<CharSequence> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    // Setting the value makes the observer mark bit 0x4 and rebind. The rebind
                    // sends the same text back through setText, which leaves the field alone when
                    // the contents match, so the round trip ends there.
                    viewModelAccount.setValue(((CharSequence) (text)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as the account field, for mboundView3 into viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.CharSequence) text)
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            MutableLiveData<CharSequence> viewModelPassword1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword1 = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword1) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // The echo comes back through bit 0x80.
                    viewModelPassword1.setValue(((CharSequence) (text)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Write-back for mboundView4 into viewModel.password2.
        @Override
        public void onChange() {
            // Inverse of viewModel.password2.getValue()
            //         is viewModel.password2.setValue((java.lang.CharSequence) text)
            String text = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.password2 != null
            boolean viewModelPassword2JavaLangObjectNull = false;
            // viewModel.password2
            MutableLiveData<CharSequence> viewModelPassword22 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword22 = viewModel.getPassword2();

                viewModelPassword2JavaLangObjectNull = (viewModelPassword22) != (null);
                if (viewModelPassword2JavaLangObjectNull) {
                    // The echo comes back through bit 0x20.
                    viewModelPassword22.setValue(((CharSequence) (text)));
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        // Write-back for mboundView7 into viewModel.phone.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.CharSequence) text)
            String text = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel
            RegisterViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            MutableLiveData<CharSequence> viewModelPhone1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhone1 = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone1) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // The echo comes back through bit 0x40.
                    viewModelPhone1.setValue(((CharSequence) (text)));
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Write-back for mboundView9 into viewModel.code.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.CharSequence) text)
            String text = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            MutableLiveData<CharSequence> viewModelCode1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            RegisterViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCode1 = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode1) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    // The echo comes back through bit 0x10.
                    viewModelCode1.setValue(((CharSequence) (text)));
                }
            }
        }
    };

    /**
     * mapBindings collects 13 views from the root into an array whose index matches each
     * mboundViewN suffix, plus slot 12 from sViewsWithIds.
     */
    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData observer slots, ids 0 to 7, that updateLiveDataRegistration
        // and onFieldChange use. The buttons in slots 8 and 12 are stored by the base class.
        super(bindingComponent, root, 8
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[12]
            );
        // Each bound view has its layout tag cleared after lookup, so only the root keeps a
        // binding tag.
        this.btnSend.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, views show only what the layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just bit 9. Every section mask in
                // executeBindings contains 0x200, so all sections run: for example, 0x200 & 0x380
                // = 0x200, which is non-zero. Bit 9 is also the only bit that attaches the text
                // watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view has not yet received a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (1 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The field is assigned before the bit is raised, so a rebind that sees bit 0x100 reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is part of every section mask, so a new view model makes every value and
            // listener be read again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each case maps
        // it to one dirty bit; an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowAccountLayout((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowCodeLayout((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAccount((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRegisterisible((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCode((MutableLiveData<CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword2((MutableLiveData<CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelPhone((MutableLiveData<CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAccountLayout(MutableLiveData<Integer> ViewModelIsShowAccountLayout, int fieldId) {
        // Only fieldId 0, a change to the whole value, counts. Returning true makes the base class
        // schedule a rebind; any other id returns false and nothing is marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 maps to bit 0x2, which is read by the 0x302 sections.
     */
    private boolean onChangeViewModelIsShowCodeLayout(MutableLiveData<Integer> ViewModelIsShowCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which is read by the 0x304 sections.
     */
    private boolean onChangeViewModelAccount(MutableLiveData<CharSequence> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which is read by the 0x308 sections.
     */
    private boolean onChangeViewModelIsRegisterisible(MutableLiveData<Boolean> ViewModelIsRegisterisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which is read by the 0x310 sections.
     */
    private boolean onChangeViewModelCode(MutableLiveData<CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which is read by the 0x320 sections.
     */
    private boolean onChangeViewModelPassword2(MutableLiveData<CharSequence> ViewModelPassword2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 maps to bit 0x40, which is read by the 0x340 sections.
     */
    private boolean onChangeViewModelPhone(MutableLiveData<CharSequence> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 maps to bit 0x80, which is read by the 0x380 sections.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<CharSequence> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are what a null view model produces: visibility 0, enabled false, null text
        // and null listeners.
        int viewModelIsShowAccountLayoutGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowAccountLayoutGetValue = 0;
        View.OnClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        boolean viewModelIsRegisterisibleGetValue = false;
        View.OnClickListener viewModelClickNextAndroidViewViewOnClickListener = null;
        MutableLiveData<Integer> viewModelIsShowCodeLayout = null;
        RegisterViewModel viewModel = mViewModel;
        CharSequence viewModelPassword2GetValue = null;
        CharSequence viewModelPhoneGetValue = null;
        CharSequence viewModelPasswordGetValue = null;
        MutableLiveData<CharSequence> viewModelAccount = null;
        int viewModelIsShowCodeLayoutGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCodeLayoutGetValue = 0;
        CharSequence viewModelAccountGetValue = null;
        View.OnClickListener viewModelClickLoginAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelClickRegisterAndroidViewViewOnClickListener = null;
        MutableLiveData<Integer> viewModelIsShowAccountLayout = null;
        MutableLiveData<CharSequence> viewModelPhone = null;
        MutableLiveData<CharSequence> viewModelCode = null;
        MutableLiveData<Boolean> viewModelIsRegisterisible = null;
        CharSequence viewModelCodeGetValue = null;
        MutableLiveData<CharSequence> viewModelPassword2 = null;
        MutableLiveData<CharSequence> viewModelPassword = null;

        // 0x3ff covers all ten flag bits, so this holds whenever anything is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is the view model bit, the full-invalidate bit and the account-layout bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAccountLayout
                        viewModelIsShowAccountLayout = viewModel.isShowAccountLayout();
                    }
                    // Points slot 0's observer at the current LiveData; passing null, when there
                    // is no view model, drops the observation.
                    updateLiveDataRegistration(0, viewModelIsShowAccountLayout);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowAccountLayout.getValue())
                    viewModelIsShowAccountLayoutGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowAccountLayoutGetValue = ViewDataBinding.safeUnbox(viewModelIsShowAccountLayout != null ? viewModelIsShowAccountLayout.getValue() : null);
            }
            // Method references depend only on the view model, so only bits 8 and 9 matter here.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::sendCode
                        if (mViewModelSendCodeAndroidViewViewOnClickListener == null) {
                            mViewModelSendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the same holder while the model is non-null, so the
                        // view keeps one listener object across rebinds.
                        viewModelSendCodeAndroidViewViewOnClickListener = mViewModelSendCodeAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickNext
                        if (mViewModelClickNextAndroidViewViewOnClickListener == null) {
                            mViewModelClickNextAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelClickNextAndroidViewViewOnClickListener = mViewModelClickNextAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickRegister
                        if (mViewModelClickRegisterAndroidViewViewOnClickListener == null) {
                            mViewModelClickRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelClickRegisterAndroidViewViewOnClickListener = mViewModelClickRegisterAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickLogin
                        if (mViewModelClickLoginAndroidViewViewOnClickListener == null) {
                            mViewModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowCodeLayout
                        viewModelIsShowCodeLayout = viewModel.isShowCodeLayout();
                    }
                    // Slot 1 observes isShowCodeLayout; a null value unboxes to 0.
                    updateLiveDataRegistration(1, viewModelIsShowCodeLayout);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowCodeLayout.getValue())
                    viewModelIsShowCodeLayoutGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCodeLayoutGetValue = ViewDataBinding.safeUnbox(viewModelIsShowCodeLayout != null ? viewModelIsShowCodeLayout.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Re-registering slot 2 here means an account LiveData replaced on the view
                    // model is picked up on the next bind.
                    updateLiveDataRegistration(2, viewModelAccount);

                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRegisterisible
                        viewModelIsRegisterisible = viewModel.isRegisterisible();
                    }
                    // Slot 3 observes isRegisterisible; safeUnbox below turns a null Boolean into
                    // false, which disables both actions.
                    updateLiveDataRegistration(3, viewModelIsRegisterisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRegisterisible.getValue())
                    viewModelIsRegisterisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsRegisterisible != null ? viewModelIsRegisterisible.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    // Slot 4 observes the code LiveData.
                    updateLiveDataRegistration(4, viewModelCode);

                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password2
                        viewModelPassword2 = viewModel.getPassword2();
                    }
                    // Slot 5 observes the password2 LiveData.
                    updateLiveDataRegistration(5, viewModelPassword2);

                    if (viewModelPassword2 != null) {
                        // read viewModel.password2.getValue()
                        viewModelPassword2GetValue = viewModelPassword2.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    // Slot 6 observes the phone LiveData.
                    updateLiveDataRegistration(6, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Slot 7 observes the password LiveData.
                    updateLiveDataRegistration(7, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        // With a null view model these locals stay null, so every click handler is removed.
        if ((dirtyFlags & 0x300L) != 0) {
            this.btnSend.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewModelClickRegisterAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelClickNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The Integer is used directly as a View visibility constant: 0 shows the view, 4
            // hides it but keeps its space, and 8 removes it. A value of 8 hides mboundView1 and
            // mboundView11 together.
            this.mboundView1.setVisibility(viewModelIsShowAccountLayoutGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowAccountLayoutGetValue);
            this.mboundView11.setVisibility(viewModelIsShowAccountLayoutGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowAccountLayoutGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Both actions are always enabled or disabled together.
            this.mboundView10.setEnabled(viewModelIsRegisterisibleGetValue);
            this.mboundView5.setEnabled(viewModelIsRegisterisibleGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelAccountGetValue);
        }
        // Watchers are attached only on a full invalidation, never on ordinary data changes, so
        // typing does not add further watchers.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The password field is written only when bit 0x80 or a view model or full change is
            // pending.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPassword2GetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The code layout uses the same raw-integer visibility rule as the account row.
            this.mboundView6.setVisibility(viewModelIsShowCodeLayoutGetValueAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsShowCodeLayoutGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The phone text is pushed only for bit 0x40 or a broader change.
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The code text is pushed only for bit 0x10 or a broader change.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCodeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the view model the click is forwarded to; it is replaced on every rebind that
         * reads the listeners.
         */
        private RegisterViewModel value;
        /**
         * Returns null for a null model, so the view gets no listener instead of one whose click
         * would reach a null target.
         */
        public OnClickListenerImpl setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the tapped view on to sendCode.
            value.sendCode(view);
        }
    }
    /**
     * Same holder pattern, forwarding to clickNext.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private RegisterViewModel value;
        public OnClickListenerImpl1 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.clickNext(view);
        }
    }
    /**
     * Same holder pattern, forwarding to clickRegister.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private RegisterViewModel value;
        public OnClickListenerImpl2 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.clickRegister(view);
        }
    }
    /**
     * Same holder pattern, forwarding to clickLogin.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private RegisterViewModel value;
        public OnClickListenerImpl3 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.clickLogin(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowAccountLayout
        flag 1 (0x2L): viewModel.isShowCodeLayout
        flag 2 (0x4L): viewModel.account
        flag 3 (0x8L): viewModel.isRegisterisible
        flag 4 (0x10L): viewModel.code
        flag 5 (0x20L): viewModel.password2
        flag 6 (0x40L): viewModel.phone
        flag 7 (0x80L): viewModel.password
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
