/*
 * Abstract base for the binding of activity_login. It exposes the send-code button btnSend and
 * btnTime, holds the SignViewModel, and offers inflate and bind, which resolve through the default
 * component of DataBindingUtil to ActivityLoginBindingImpl.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.SignViewModel;

/**
 * Base binding for R.layout.activity_login: the send-code button and its countdown, and the
 * SignViewModel variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @Bindable
    protected SignViewModel mViewModel;
    @NonNull
    public final AppCompatButton btnSend;
    @NonNull
    public final AppCompatButton btnTime;

    /**
     * The subclass passes btnSend from binding slot 4 and btnTime from slot 10, the one slot found
     * by view id. _localFieldCount is 8 there, one per observed LiveData.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSend, AppCompatButton btnTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.btnTime = btnTime;
    }

    public abstract void setViewModel(@Nullable SignViewModel viewModel);

    @Nullable
    public SignViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of activity_login and carry the layout/activity_login_0 tag, or the
     * mapper throws.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
    }
}
