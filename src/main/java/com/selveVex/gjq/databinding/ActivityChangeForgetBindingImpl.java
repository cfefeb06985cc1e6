/*
 * Keeps a form's views in step with a ChangeInfoViewModel: four EditText fields, a TextView and
 * the inherited btnSend button. setViewModel, invalidateAll and the five onChangeViewModel
 * handlers set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose bits are set. Text typed into the fields goes back
 * into the matching MutableLiveData through the four InverseBindingListener fields. The two
 * listener classes forward clicks to the view model's sendCode and finishClick.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivityChangeForgetBindingImpl extends ActivityChangeForgetBinding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id-only views, and
     * the bindings array holds only the layout's tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    private OnClickListenerImpl mViewModelSendCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelFinishClickAndroidViewViewOnClickListener;

    public ActivityChangeForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array to the seven mapped views, indices 0 to 6, which
        // the private constructor casts back to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, matching slots 0 to 4 in onFieldChange and
        // in the updateLiveDataRegistration calls. bindings[2] is the button that the superclass
        // keeps as btnSend.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        // Clears each view's tag now that the view is held in a field.
        this.btnSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Ties the root view to this binding, so later lookups on the root can find this instance.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x40, so
                // this one bit runs every branch; for example 0x40 & 0x62 is non-zero, so the code
                // field is read and shown.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData slot, the view model or a full refresh, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and routed to setViewModel. Any other id changes nothing and
        // returns false, so the caller can tell the variable was not handled here.
        if (1 == variableId) {
            setViewModel((com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that follows reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings, so replacing the view model re-reads
            // all five LiveData, moves their observers and rebinds both click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several changes in a row can be
        // applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n marks dirty bit
        // 1<<n. Unknown slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPass2((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPass((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPass2(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass2, int fieldId) {
        // Only fieldId 0 marks the newPass2 bit and reports a change. Any other id returns false
        // and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above, for slot 1 and bit 0x2.
     */
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4.
     */
    private boolean onChangeViewModelNewPass(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8.
     */
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10.
     */
    private boolean onChangeViewModelNewPhone(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPhone, int fieldId) {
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
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use. A change that
            // arrives while views are updating sets a fresh bit and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelNewPass2GetValue = null;
        java.lang.CharSequence viewModelCodeGetValue = null;
        // Read into a local once, so every step of this pass uses the same view model even if
        // setViewModel runs meanwhile.
        com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass = null;
        java.lang.CharSequence viewModelNewPhoneGetValue = null;
        java.lang.CharSequence viewModelNewPassGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
        OnClickListenerImpl viewModelSendCodeAndroidViewViewOnClickListener = null;
        java.lang.Boolean viewModelIsVisibleGetValue = null;
        OnClickListenerImpl1 viewModelFinishClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass2 = null;
        boolean viewModelIsVisibleViewViewEnabled = false;

        // 0x7f covers all seven bits, so this block runs when anything at all is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the newPass2 bit 0x1 plus the view-model bit 0x20 and the full-refresh bit
            // 0x40. A change to newPass2 alone, with flags 0x1, enters here and skips the blocks
            // for the other four fields.
            if ((dirtyFlags & 0x61L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.newPass2
                        viewModelNewPass2 = viewModel.getNewPass2();
                    }
                    // Called even when the LiveData is null, so the slot drops its old observer
                    // when the view model or its field goes away.
                    updateLiveDataRegistration(0, viewModelNewPass2);


                    if (viewModelNewPass2 != null) {
                        // read ViewModel.newPass2.getValue()
                        viewModelNewPass2GetValue = viewModelNewPass2.getValue();
                    }
            }
            // 0x62 is the code bit 0x2 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(1, viewModelCode);


                    if (viewModelCode != null) {
                        // read ViewModel.code.getValue()
                        viewModelCodeGetValue = viewModelCode.getValue();
                    }
            }
            // 0x64 is the newPass bit 0x4 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.newPass
                        viewModelNewPass = viewModel.getNewPass();
                    }
                    updateLiveDataRegistration(2, viewModelNewPass);


                    if (viewModelNewPass != null) {
                        // read ViewModel.newPass.getValue()
                        viewModelNewPassGetValue = viewModelNewPass.getValue();
                    }
            }
            // 0x68 is the isVisible bit 0x8 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsVisible);


                    if (viewModelIsVisible != null) {
                        // read ViewModel.isVisible.getValue()
                        viewModelIsVisibleGetValue = viewModelIsVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isVisible.getValue())
                    viewModelIsVisibleViewViewEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
            }
            // 0x70 is the newPhone bit 0x10 plus 0x20 and 0x40.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.newPhone
                        viewModelNewPhone = viewModel.getNewPhone();
                    }
                    updateLiveDataRegistration(4, viewModelNewPhone);


                    if (viewModelNewPhone != null) {
                        // read ViewModel.newPhone.getValue()
                        viewModelNewPhoneGetValue = viewModelNewPhone.getValue();
                    }
            }
        }
        // Listeners depend only on the view model, so they are rebuilt only on the view-model or
        // full-refresh bit. With a null view model both stay null.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read (ViewModel::sendCode)::setValue
                    viewModelSendCodeAndroidViewViewOnClickListener = (((mViewModelSendCodeAndroidViewViewOnClickListener == null) ? (mViewModelSendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSendCodeAndroidViewViewOnClickListener).setValue(viewModel));
                }

                if (viewModel != null) {
                    // read (ViewModel::finishClick)::setValue
                    viewModelFinishClickAndroidViewViewOnClickListener = (((mViewModelFinishClickAndroidViewViewOnClickListener == null) ? (mViewModelFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelFinishClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passing null here, when there is no view model, removes click handling from both
            // views.
            this.btnSend.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelFinishClickAndroidViewViewOnClickListener);
        }
        // Re-shows the phone text only when newPhone, the view model or a full refresh is dirty,
        // not on changes to other fields.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNewPhoneGetValue);
        }
        // Text watchers are attached only on the full-refresh bit, in practice after
        // invalidateAll. The listener fields are fixed instances, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNewPassGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNewPass2GetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // isVisible drives whether the TextView is enabled, not whether it is shown.
            this.mboundView6.setEnabled(viewModelIsVisibleViewViewEnabled);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        /**
         * Returns null for a null view model, so the caller's assignment yields no listener
         * instead of one that would call through null.
         */
        public OnClickListenerImpl setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes setValue was given a non-null view model, which executeBindings ensures
            // before attaching this listener.
            this.value.sendCode(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            // Same null rule as in OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to finishClick on the current view model.
            this.value.finishClick(arg0); 
        }
    }
    /**
     * Runs when the phone field's text changes and copies the text into newPhone. Nothing is
     * stored when the view model or newPhone is null. The setValue fires the slot 4 observer,
     * which sets bit 0x10 and sends the value back to this same field on the next pass.
     */
    private        InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.newPhone.getValue()
            //         is ViewModel.newPhone.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.newPhone
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPhone = null;
            // ViewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // ViewModel.newPhone != null
            boolean ViewModelNewPhoneJavaLangObjectNull = false;



            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModelNewPhone = viewModel.getNewPhone();

                ViewModelNewPhoneJavaLangObjectNull = (ViewModelNewPhone) != (null);
                if (ViewModelNewPhoneJavaLangObjectNull) {




                    ViewModelNewPhone.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of mboundView3 into the view model's code LiveData under the same null
     * rules. The write sets bit 0x2 through slot 1.
     */
    private        InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.code.getValue()
            //         is ViewModel.code.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.code != null
            boolean ViewModelCodeJavaLangObjectNull = false;
            // ViewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // ViewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCode = null;



            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModelCode = viewModel.getCode();

                ViewModelCodeJavaLangObjectNull = (ViewModelCode) != (null);
                if (ViewModelCodeJavaLangObjectNull) {




                    ViewModelCode.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of mboundView4 into newPass. The write sets bit 0x4 through slot 2.
     */
    private        InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.newPass.getValue()
            //         is ViewModel.newPass.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // ViewModel.newPass != null
            boolean ViewModelNewPassJavaLangObjectNull = false;
            // ViewModel.newPass
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass = null;



            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModelNewPass = viewModel.getNewPass();

                ViewModelNewPassJavaLangObjectNull = (ViewModelNewPass) != (null);
                if (ViewModelNewPassJavaLangObjectNull) {




                    ViewModelNewPass.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of mboundView5 into newPass2. The write sets bit 0x1 through slot 0.
     */
    private        InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.newPass2.getValue()
            //         is ViewModel.newPass2.setValue((java.lang.CharSequence) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // ViewModel.newPass2 != null
            boolean ViewModelNewPass2JavaLangObjectNull = false;
            // ViewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel.newPass2
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass2 = null;



            ViewModelJavaLangObjectNull = (viewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModelNewPass2 = viewModel.getNewPass2();

                ViewModelNewPass2JavaLangObjectNull = (ViewModelNewPass2) != (null);
                if (ViewModelNewPass2JavaLangObjectNull) {




                    ViewModelNewPass2.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.newPass2
        flag 1 (0x2L): ViewModel.code
        flag 2 (0x4L): ViewModel.newPass
        flag 3 (0x8L): ViewModel.isVisible
        flag 4 (0x10L): ViewModel.newPhone
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
