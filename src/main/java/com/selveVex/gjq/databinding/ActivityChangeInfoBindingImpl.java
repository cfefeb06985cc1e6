/*
 * Keeps a layout's four EditText fields, a button and a clickable TextView in sync with a
 * ChangeInfoViewModel. The constructor pulls the views out of a seven-slot bindings array, and
 * invalidateAll schedules the first pass. Each MutableLiveData watched through
 * updateLiveDataRegistration sets its own bit in mDirtyFlags via onFieldChange. executeBindings
 * takes and clears those bits under the lock, then updates only the views whose masks match. Text
 * the user types flows back through four InverseBindingListeners into the same LiveData, and two
 * click listeners pass taps to sendCode and finishClick on whichever view model is current.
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

import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public class ActivityChangeInfoBindingImpl extends ActivityChangeInfoBinding  {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
     * table; every view comes from the tagged slots 0 to 6.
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
     * Two-way field for viewModel.OldPhone: executeBindings pushes the value in under flag 0x2,
     * and mboundView1androidTextAttrChanged writes edits back.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Two-way field for viewModel.LoginPwd, refreshed under flag 0x8.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Two-way field for viewModel.NewPhone, refreshed under flag 0x10.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Two-way field for viewModel.Code, refreshed under flag 0x1.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text edit in mboundView1. If the view model or its OldPhone LiveData is
        // null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.OldPhone.getValue()
            //         is viewModel.OldPhone.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.OldPhone != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.OldPhone
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The view model is read into a local once, so a concurrent setViewModel cannot swap
            // it between the null check and the getter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCode = ((com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel) viewModel).getOldPhone();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which is where text-change
                    // callbacks arrive. The new value fires onFieldChange slot 1, which sets flag
                    // 0x2.
                    viewModelCode.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same path as above for mboundView2, which writes into LoginPwd and so sets flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.LoginPwd.getValue()
            //         is viewModel.LoginPwd.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.LoginPwd != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.LoginPwd
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCode = ((com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel) viewModel).getLoginPwd();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same path for mboundView3, which writes into NewPhone and so sets flag 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.NewPhone.getValue()
            //         is viewModel.NewPhone.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.NewPhone != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.NewPhone
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCode = ((com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel) viewModel).getNewPhone();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Same path for mboundView5, which writes into Code and so sets flag 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.Code.getValue()
            //         is viewModel.Code.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel
            com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
            // viewModel.Code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.Code
            androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCode = ((com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel) viewModel).getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    viewModelCode.setValue(((java.lang.CharSequence) (text)));
                }
            }
        }
    };
    // Listeners
    private OnClickListenerImpl mViewModelSendCodeAndroidViewViewOnClickListener;
    /**
     * Cached once created and re-pointed at each new view model through setValue, so a model swap
     * reuses the same listener objects.
     */
    private OnClickListenerImpl1 mViewModelFinishClickAndroidViewViewOnClickListener;
    /**
     * Its click goes to finishClick, and it is enabled only while IsVisible holds true.
     */
    private final android.widget.TextView mboundView6;
    // Dirty Notifier
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 7-element array indexed by each view's binding tag, which the private
     * constructor then reads by position.
     */
    public ActivityChangeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull java.lang.Object[] bindings) {
        // 5 is the number of observed LiveData slots, matching cases 0 to 4 in onFieldChange. Slot
        // 4 of the array is the AppCompatButton handed to the parent as btnSend.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        // Each setTag(null) clears the tag a view carried for lookup, leaving the tag free for
        // other use.
        this.btnSend.setTag(null);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // The first pass runs with no view model: the text watchers get installed, and the click
        // listeners and texts are set from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every mask in executeBindings includes 0x40, so
                // one pass redoes all views, and 0x40 alone is what installs the text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a LiveData change, a new view model or a full invalidate, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts. Any other id returns false and
        // changes nothing.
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
        // The field is written outside the lock and only the flag update is synchronized.
        // executeBindings reads mViewModel again on its next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask, so a new view model re-registers all five LiveData
            // and rebuilds both click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 Code, 1 OldPhone, 2
        // IsVisible, 3 LoginPwd, 4 NewPhone. Returning true asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginPwd((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelNewPhone((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change; it sets 0x1, which the Code block (mask 0x61) and the
     * mboundView5 text update check.
     */
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2 for OldPhone, which selects the 0x62 read and the mboundView1 text update.
     */
    private boolean onChangeViewModelOldPhone(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelOldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for IsVisible, which selects the 0x64 read and the mboundView6 enabled update.
     */
    private boolean onChangeViewModelIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8 for LoginPwd, which selects the 0x68 read and the mboundView2 text update.
     */
    private boolean onChangeViewModelLoginPwd(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelLoginPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 for NewPhone, which selects the 0x70 read and the mboundView3 text update.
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
        // The flags are copied and zeroed together under the lock. A change that arrives mid-pass
        // sets fresh bits for a later pass instead of being lost by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVisibleGetValueViewModelBooleanFalse = false;
        android.view.View.OnClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelFinishClickAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelCodeGetValue = null;
        java.lang.CharSequence viewModelOldPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelCode = null;
        java.lang.CharSequence viewModelLoginPwdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelOldPhone = null;
        java.lang.Boolean viewModelIsVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelLoginPwd = null;
        com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelNewPhone = null;
        java.lang.CharSequence viewModelNewPhoneGetValue = null;

        // 0x7f covers all seven bits. If only OldPhone changed, dirtyFlags is 0x2, so only the
        // 0x62 block reads and only mboundView1 gets new text, while the other locals stay null
        // and their view updates are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners are rebuilt only for a new view model or a full rebind. With a null view
            // model both locals stay null, so the views' click listeners are cleared below.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // viewModel::sendCode
                    viewModelSendCodeAndroidViewViewOnClickListener = (((mViewModelSendCodeAndroidViewViewOnClickListener == null) ? (mViewModelSendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSendCodeAndroidViewViewOnClickListener).setValue(viewModel));
                    // viewModel::finishClick
                    viewModelFinishClickAndroidViewViewOnClickListener = (((mViewModelFinishClickAndroidViewViewOnClickListener == null) ? (mViewModelFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelFinishClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // updateLiveDataRegistration moves slot 0's observer to the current Code LiveData, or
            // drops it when null. This keeps onFieldChange slot 0 tied to the right object after a
            // model swap.
            if ((dirtyFlags & 0x61L) != 0) {

                    // viewModel.Code
                    viewModelCode = ((viewModel != null) ? viewModel.getCode() : null);

                    updateLiveDataRegistration(0, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.Code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            // The same register-then-read step for OldPhone in slot 1. A null LiveData or null
            // value leaves the text null.
            if ((dirtyFlags & 0x62L) != 0) {

                    // viewModel.OldPhone
                    viewModelOldPhone = ((viewModel != null) ? viewModel.getOldPhone() : null);

                    updateLiveDataRegistration(1, viewModelOldPhone);


                if (viewModelOldPhone != null) {
                    // read viewModel.OldPhone.getValue()
                    viewModelOldPhoneGetValue = viewModelOldPhone.getValue();
                }
            }
            // safeUnbox turns a null Boolean into false. So mboundView6 is disabled whenever
            // IsVisible, its value or the view model is missing.
            if ((dirtyFlags & 0x64L) != 0) {

                    // viewModel.IsVisible
                    viewModelIsVisible = ((viewModel != null) ? viewModel.isVisible() : null);

                    updateLiveDataRegistration(2, viewModelIsVisible);


                if (viewModelIsVisible != null) {
                    // read viewModel.IsVisible.getValue()
                    viewModelIsVisibleGetValue = viewModelIsVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.IsVisible.getValue())
                viewModelIsVisibleGetValueViewModelBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
            }
            // The same register-then-read step for LoginPwd in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    // viewModel.LoginPwd
                    viewModelLoginPwd = ((viewModel != null) ? viewModel.getLoginPwd() : null);

                    updateLiveDataRegistration(3, viewModelLoginPwd);


                if (viewModelLoginPwd != null) {
                    // read viewModel.LoginPwd.getValue()
                    viewModelLoginPwdGetValue = viewModelLoginPwd.getValue();
                }
            }
            // The same register-then-read step for NewPhone in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    // viewModel.NewPhone
                    viewModelNewPhone = ((viewModel != null) ? viewModel.getNewPhone() : null);

                    updateLiveDataRegistration(4, viewModelNewPhone);


                if (viewModelNewPhone != null) {
                    // read viewModel.NewPhone.getValue()
                    viewModelNewPhoneGetValue = viewModelNewPhone.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Tapping btnSend calls sendCode, and tapping mboundView6 calls finishClick; both are
            // null when there is no view model.
            this.btnSend.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelFinishClickAndroidViewViewOnClickListener);
        }
        // Pushes OldPhone into mboundView1; a null value is passed on as it is.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOldPhoneGetValue);
        }
        // Runs only on a full rebind. The watchers stay attached across view-model swaps because
        // each inverse listener reads mViewModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        // Pushes LoginPwd into mboundView2.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelLoginPwdGetValue);
        }
        // Pushes NewPhone into mboundView3.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNewPhoneGetValue);
        }
        // Pushes Code into mboundView5.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCodeGetValue);
        }
        // Applies the unboxed IsVisible value as mboundView6's enabled state.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView6.setEnabled(viewModelIsVisibleGetValueViewModelBooleanFalse);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; it is replaced on each setValue.
         */
        private com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener rather than one
         * holding a null target.
         */
        public OnClickListenerImpl setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here because setValue only hands this instance out for a non-null
            // model.
            this.value.sendCode(view);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to finishClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value;
        public OnClickListenerImpl1 setValue(com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // As above, value is non-null whenever this listener is attached.
            this.value.finishClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.Code
        flag 1 (0x2L): viewModel.OldPhone
        flag 2 (0x4L): viewModel.IsVisible
        flag 3 (0x8L): viewModel.LoginPwd
        flag 4 (0x10L): viewModel.NewPhone
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
