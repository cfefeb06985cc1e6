/*
 * Keeps the views of activity_login and a SignViewModel in step in both directions. LiveData
 * changes reach onFieldChange and set bits 0 to 7 in mDirtyFlags, setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings reads and clears these bits and refreshes each bound
 * view only when its own bit, 0x100 or 0x200 is set. Edits in the four EditTexts go back into the
 * model through textChanged listeners, and three click stubs forward taps to sendCode, clickType
 * and login. The constructor ends with invalidateAll, so the first pass fills every view and
 * installs the text watchers.
 */
package com.selveVex.gjq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.SignViewModel;

/**
 * Binds activity_login to SignViewModel: fields 0..7 are isShowCodeLayout, phone, code,
 * isShowAccountLayout, account, password, loginLable and isLoginVisible; flag 8 is the view
 * model, flag 9 a full pass.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only btn_time, slot 10, is looked up by id. Slots 0 to 9 are tagged views, and the
        // constructor clears each tag once the view is mapped.
        sViewsWithIds.put(R.id.btn_time, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final Button mboundView9;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelSendCodeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelClickTypeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelLoginAndroidViewViewOnClickListener;
    // listeners
    private final InverseBindingListener mboundView2androidTextAttrChanged = textChanged(1);
    /**
     * Each EditText's listener is keyed by the field id it writes back: mboundView2 uses 1,
     * mboundView3 uses 2, mboundView6 uses 4 and mboundView7 uses 5.
     */
    private final InverseBindingListener mboundView3androidTextAttrChanged = textChanged(2);
    private final InverseBindingListener mboundView6androidTextAttrChanged = textChanged(4);
    private final InverseBindingListener mboundView7androidTextAttrChanged = textChanged(5);

    /** Writes an edited text back into the view model's field of that local id. */
    private InverseBindingListener textChanged(final int localFieldId) {
        // Built while the fields are initialised, but it reads mViewModel only when an edit
        // happens, so a model set later is still used. With no model the edit is dropped.
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                SignViewModel viewModel = mViewModel;
                if (viewModel == null) return;
                MutableLiveData<CharSequence> field;
                EditText view;
                switch (localFieldId) {
                    case 1: field = viewModel.getPhone(); view = mboundView2; break;
                    case 2: field = viewModel.getCode(); view = mboundView3; break;
                    case 4: field = viewModel.getAccount(); view = mboundView6; break;
                    // Only ids 1, 2, 4 and 5 are ever passed, so default stands for 5, the
                    // password field. Any other id passed here would also write to the password.
                    default: field = viewModel.getPassword(); view = mboundView7; break;
                }
                // Example: typing in the phone field calls setValue on getPhone(). When the
                // binding observes that LiveData, it reports field 1 and bit 0x2 is set. The next
                // pass's 0x302 test then rewrites mboundView2 from the same LiveData.
                field.setValue(TextViewBindingAdapter.getTextString(view));
            }
        };
    }

    /**
     * Declared before the constructor, but invalidateAll overwrites it at the constructor's end,
     * so the first pass sees only 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 LiveData slots, matching ids 0 to 7 in updateLiveDataRegistration and the range in
        // onFieldChange. Slot 4 becomes btnSend and slot 10 becomes btnTime.
        super(bindingComponent, root, 8
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[10]
            );
        this.btnSend.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask in executeBindings, so it forces a refresh of all
                // views, and it is the only bit that installs the text watchers.
                mDirtyFlags = 0x200L;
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
        // BR.viewModel is 1. Any other id, including _all, is refused with false.
        if (com.selveVex.gjq.BR.viewModel == variableId) {
            setViewModel((SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Makes the next pass re-register all eight LiveData, because a different model brings
            // different LiveData objects.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.selveVex.gjq.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes from any property id other than _all are ignored. Example: isLoginVisible
        // reports as field 7 and sets bit 0x80, which the 0x380 test picks up.
        if (fieldId != com.selveVex.gjq.BR._all || localFieldId < 0 || localFieldId > 7) {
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
            // Copied and cleared under the lock, so a change that arrives during the pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignViewModel viewModel = mViewModel;
        MutableLiveData<Integer> viewModelIsShowCodeLayout = null;
        MutableLiveData<CharSequence> viewModelPhone = null;
        MutableLiveData<CharSequence> viewModelCode = null;
        MutableLiveData<Integer> viewModelIsShowAccountLayout = null;
        MutableLiveData<CharSequence> viewModelAccount = null;
        MutableLiveData<CharSequence> viewModelPassword = null;
        MutableLiveData<String> viewModelLoginLable = null;
        MutableLiveData<Boolean> viewModelIsLoginVisible = null;
        View.OnClickListener viewModelSendCodeAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelClickTypeAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelLoginAndroidViewViewOnClickListener = null;

        // With no model every local stays null, so the pass unregisters the LiveData, clears the
        // three click listeners and writes null text.
        if (viewModel != null) {
            viewModelIsShowCodeLayout = viewModel.isShowCodeLayout();
            viewModelPhone = viewModel.getPhone();
            viewModelCode = viewModel.getCode();
            viewModelIsShowAccountLayout = viewModel.isShowAccountLayout();
            viewModelAccount = viewModel.getAccount();
            viewModelPassword = viewModel.getPassword();
            viewModelLoginLable = viewModel.getLoginLable();
            viewModelIsLoginVisible = viewModel.isLoginVisible();
            // Listener objects are made once per binding and pointed at the current model by
            // setValue.
            if (mViewModelSendCodeAndroidViewViewOnClickListener == null) {
                mViewModelSendCodeAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelSendCodeAndroidViewViewOnClickListener = mViewModelSendCodeAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelClickTypeAndroidViewViewOnClickListener == null) {
                mViewModelClickTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            viewModelClickTypeAndroidViewViewOnClickListener = mViewModelClickTypeAndroidViewViewOnClickListener.setValue(viewModel);
            if (mViewModelLoginAndroidViewViewOnClickListener == null) {
                mViewModelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            viewModelLoginAndroidViewViewOnClickListener = mViewModelLoginAndroidViewViewOnClickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            updateLiveDataRegistration(0, viewModelIsShowCodeLayout);
            updateLiveDataRegistration(1, viewModelPhone);
            updateLiveDataRegistration(2, viewModelCode);
            updateLiveDataRegistration(3, viewModelIsShowAccountLayout);
            updateLiveDataRegistration(4, viewModelAccount);
            updateLiveDataRegistration(5, viewModelPassword);
            updateLiveDataRegistration(6, viewModelLoginLable);
            updateLiveDataRegistration(7, viewModelIsLoginVisible);
            this.btnSend.setOnClickListener(viewModelSendCodeAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelClickTypeAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(viewModelLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // setVisibility takes the Integer in the LiveData as a View visibility constant.
            // safeUnbox turns null into 0, which is View.VISIBLE, so the code layout shows until a
            // value is set.
            this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(viewModelIsShowCodeLayout != null ? viewModelIsShowCodeLayout.getValue() : null));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPhone != null ? viewModelPhone.getValue() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCode != null ? viewModelCode.getValue() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.mboundView5.setVisibility(ViewDataBinding.safeUnbox(viewModelIsShowAccountLayout != null ? viewModelIsShowAccountLayout.getValue() : null));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelAccount != null ? viewModelAccount.getValue() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPassword != null ? viewModelPassword.getValue() : null);
        }
        // mboundView8 both shows loginLable and takes the clickType tap.
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelLoginLable != null ? viewModelLoginLable.getValue() : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // safeUnbox turns null into false, so the login button stays disabled until
            // isLoginVisible holds true.
            this.mboundView9.setEnabled(ViewDataBinding.safeUnbox(viewModelIsLoginVisible != null ? viewModelIsLoginVisible.getValue() : null));
        }
        // Watchers are installed once, on the full pass. A rebind for a new model keeps the same
        // listeners, which read mViewModel afresh on each edit.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SignViewModel value;
        /**
         * A null model yields null, so the view gets no listener. onClick dereferences value, so
         * it must follow a setValue that was given a non-null model.
         */
        public OnClickListenerImpl setValue(SignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.sendCode(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private SignViewModel value;
        public OnClickListenerImpl1 setValue(SignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickType(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private SignViewModel value;
        public OnClickListenerImpl2 setValue(SignViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.login(arg0);
        }
    }
}
