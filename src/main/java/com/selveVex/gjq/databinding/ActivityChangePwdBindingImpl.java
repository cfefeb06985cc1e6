/*
 * Binds a change-password layout of six views to a ChangeInfoViewModel. Three EditTexts mirror the
 * loginPwd, newPass and newPass2 LiveData in both directions, two TextViews pass clicks to
 * forgetPwd and finishClick, and the second of those TextViews is enabled from isVisible.
 * setViewModel, invalidateAll and onFieldChange record what changed as bits in mDirtyFlags, and
 * each of these calls leads to a rebind request. executeBindings later takes and clears those bits
 * and refreshes only the views whose bits were set. Typing in an EditText goes back through its
 * InverseBindingListener into the matching LiveData, which can then raise that field's dirty bit
 * again.
 */
package com.selveVex.gjq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding  {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no ID-only views. It
     * collects just the six tagged views into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1, mboundView3 and mboundView4 are the editable fields for loginPwd, newPass and
     * newPass2. Each is written in executeBindings and read back by its own
     * InverseBindingListener.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * mboundView2 receives the forgetPwd click listener. mboundView5 receives the finishClick
     * listener and is also enabled or disabled from isVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelForgetPwdAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created lazily in executeBindings and then reused on later
     * rebinds, with only their target view model swapped through setValue.
     */
    private OnClickListenerImpl1 mViewModelFinishClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies the current text of mboundView1 into viewModel.loginPwd. If either the view model
        // or its loginPwd LiveData is null, the typed text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPwd.setValue((java.lang.CharSequence) callbackArg_0)
            //         is viewModel.loginPwd.setValue((java.lang.CharSequence) ((android.widget.TextView) view).getText())
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginPwd
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLoginPwd = null;
            // viewModel.loginPwd != null
            boolean viewModelLoginPwdJavaLangObjectNull = false;



            // Both null checks must pass before setValue is called. A binding with no view model,
            // or a model whose getLoginPwd returns null, simply ignores the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginPwd = viewModel.getLoginPwd();

                viewModelLoginPwdJavaLangObjectNull = (viewModelLoginPwd) != (null);
                if (viewModelLoginPwdJavaLangObjectNull) {




                    viewModelLoginPwd.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the loginPwd listener, but it reads mboundView3 and writes
     * viewModel.newPass, again only when both are non-null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPass.setValue((java.lang.CharSequence) callbackArg_0)
            //         is viewModel.newPass.setValue((java.lang.CharSequence) ((android.widget.TextView) view).getText())
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.newPass
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass = null;
            // viewModel.newPass != null
            boolean viewModelNewPassJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPass = viewModel.getNewPass();

                viewModelNewPassJavaLangObjectNull = (viewModelNewPass) != (null);
                if (viewModelNewPassJavaLangObjectNull) {




                    viewModelNewPass.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again: it reads mboundView4 and writes viewModel.newPass2, and skips the write
     * when the model or the LiveData is null.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPass2.setValue((java.lang.CharSequence) callbackArg_0)
            //         is viewModel.newPass2.setValue((java.lang.CharSequence) ((android.widget.TextView) view).getText())
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.newPass2
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.newPass2 != null
            boolean viewModelNewPass2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPass2 = viewModel.getNewPass2();

                viewModelNewPass2JavaLangObjectNull = (viewModelNewPass2) != (null);
                if (viewModelNewPass2JavaLangObjectNull) {




                    viewModelNewPass2.setValue(((java.lang.CharSequence) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a six-slot array, indexed 0 to 5, which the private
     * constructor then unpacks by position.
     */
    public ActivityChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of LiveData slots this binding observes, local field ids 0 to 3,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after it is picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding object with the root view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment to the single bit 0x20, not an OR. Every mask tested
                // in executeBindings (0x3f, 0x31, 0x32, 0x34, 0x30, 0x38, 0x20) includes 0x20, so
                // this one bit re-runs every block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings swaps the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable. Any other id returns false, so the caller can tell the
        // variable was not applied. A value of the wrong type makes the cast throw
        // ClassCastException.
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
        // The field is assigned before bit 0x10 is raised, so the next rebind reads the new model.
        // Because 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, every LiveData is re-read and
        // re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property id 1, the viewModel, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 is newPass, 1 is
        // isVisible, 2 is loginPwd and 3 is newPass2. Unknown slots return false and mark nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPass((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoginPwd((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelNewPass2((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPass(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass, int fieldId) {
        // Only fieldId 0 sets bit 0x1. The return value reports whether anything was marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        // Sets bit 0x2, which is read only by the isVisible block and by setEnabled on
        // mboundView5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginPwd(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLoginPwd, int fieldId) {
        // Sets bit 0x4, which refreshes mboundView1 alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPass2(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelNewPass2, int fieldId) {
        // Sets bit 0x8, which refreshes mboundView4 alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A change that
        // arrives while binding is in progress therefore sets a fresh bit for the next pass
        // instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelNewPassGetValue = null;
        java.lang.CharSequence viewModelLoginPwdGetValue = null;
        boolean viewModelIsVisibleGetValue = false;
        com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass = null;
        OnClickListenerImpl viewModelForgetPwdAndroidViewViewOnClickListenerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPass2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisible = null;
        java.lang.CharSequence viewModelNewPass2GetValue = null;
        OnClickListenerImpl1 viewModelFinishClickAndroidViewViewOnClickListenerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLoginPwd = null;

        // 0x3f covers all six flag bits, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the newPass bit, the viewModel bit and the invalidate-all bit. For
            // example, if only newPass changed, dirtyFlags is 0x1. Then 0x1 & 0x31 is nonzero, but
            // 0x1 & 0x34 is 0, so loginPwd is neither re-read nor rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPass
                        viewModelNewPass = viewModel.getNewPass();
                    }
                    // This is called even when viewModelNewPass is null, so slot 0 always follows
                    // the current model's field rather than keeping an earlier one.
                    updateLiveDataRegistration(0, viewModelNewPass);

                    if (viewModelNewPass != null) {
                        // read viewModel.newPass.getValue()
                        viewModelNewPassGetValue = viewModelNewPass.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisible
                        viewModelIsVisible = viewModel.isVisible();
                    }
                    // The same slot bookkeeping applies to slot 1, using whichever isVisible
                    // LiveData the current model returns.
                    updateLiveDataRegistration(1, viewModelIsVisible);

                    // read viewModel.isVisible.getValue()
                    viewModelIsVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? viewModelIsVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginPwd
                        viewModelLoginPwd = viewModel.getLoginPwd();
                    }
                    updateLiveDataRegistration(2, viewModelLoginPwd);

                    if (viewModelLoginPwd != null) {
                        // read viewModel.loginPwd.getValue()
                        viewModelLoginPwdGetValue = viewModelLoginPwd.getValue();
                    }
            }
            // The click listeners depend only on the view model object and not on any LiveData, so
            // they are rebuilt only for bits 0x10 or 0x20. With a null model both stay null.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read (viewModel)::forgetPwd
                        viewModelForgetPwdAndroidViewViewOnClickListenerValue = (((mViewModelForgetPwdAndroidViewViewOnClickListener == null) ? (mViewModelForgetPwdAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelForgetPwdAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel)::finishClick
                        viewModelFinishClickAndroidViewViewOnClickListenerValue = (((mViewModelFinishClickAndroidViewViewOnClickListener == null) ? (mViewModelFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelFinishClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x38 is the newPass2 bit plus the viewModel and invalidate bits. It mirrors the 0x31
            // block but uses slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPass2
                        viewModelNewPass2 = viewModel.getNewPass2();
                    }
                    updateLiveDataRegistration(3, viewModelNewPass2);

                    if (viewModelNewPass2 != null) {
                        // read viewModel.newPass2.getValue()
                        viewModelNewPass2GetValue = viewModelNewPass2.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLoginPwdGetValue);
        }
        // The text watchers are installed only under the invalidate-all bit. That bit is set after
        // construction and by later invalidateAll calls, and never by ordinary value changes.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // When the view model is null, both views get a null listener here, which removes any
        // earlier click handling.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView2.setOnClickListener(viewModelForgetPwdAndroidViewViewOnClickListenerValue);
            this.mboundView5.setOnClickListener(viewModelFinishClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNewPassGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNewPass2GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView5 is enabled only when isVisible holds true.
            this.mboundView5.setEnabled(viewModelIsVisibleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        /**
         * Returns null for a null model. A view is therefore never given a listener whose onClick
         * would call through a null value.
         */
        public OnClickListenerImpl setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's forgetPwd.
            this.value.forgetPwd(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but routes clicks to finishClick, and is attached
     * to mboundView5.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPass
        flag 1 (0x2L): viewModel.isVisible
        flag 2 (0x4L): viewModel.loginPwd
        flag 3 (0x8L): viewModel.newPass2
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
