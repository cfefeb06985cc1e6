/*
 * Declares the abstract binding for activity_register. It holds a RegisterViewModel variable,
 * which the subclass sets through setViewModel, and exposes the two buttons btnSend and btnTime as
 * final fields. inflate builds a new view tree and binding, while bind wraps an existing view of
 * that layout.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.RegisterViewModel;

/**
 * Base binding for R.layout.activity_register: its views with ids, and the RegisterViewModel variable.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @Bindable
    protected RegisterViewModel mViewModel;
    /**
     * Set once by the constructor from the mapped views and never reassigned, so callers reach the
     * buttons through the binding.
     */
    @NonNull
    public final AppCompatButton btnSend;
    @NonNull
    public final AppCompatButton btnTime;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSend, AppCompatButton btnTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.btnTime = btnTime;
    }

    /**
     * A subclass stores the model in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_register.
        return (ActivityRegisterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_register);
    }
}
