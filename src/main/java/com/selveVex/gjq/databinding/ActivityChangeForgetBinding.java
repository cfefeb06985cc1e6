/*
 * Declares the typed binding for the activity_change_forget layout, exposing its btnSend button
 * and holding the ChangeInfoViewModel that subclasses set through setViewModel. The static inflate
 * and bind methods create a binding for that layout or attach one to an existing view. The
 * overloads that take no component pass DataBindingUtil's default component.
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
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public abstract class ActivityChangeForgetBinding extends ViewDataBinding {

    @Bindable
    protected ChangeInfoViewModel mViewModel;
    @NonNull
    public final AppCompatButton btnSend;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete binding will
     * track.
     */
    protected ActivityChangeForgetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
    }

    public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);

    @Nullable
    public ChangeInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityChangeForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for that layout.
        return ViewDataBinding.<ActivityChangeForgetBinding>inflateInternal(inflater, R.layout.activity_change_forget, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeForgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangeForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view hierarchy that the caller
        // places itself.
        return ViewDataBinding.<ActivityChangeForgetBinding>inflateInternal(inflater, R.layout.activity_change_forget, null, false, component);
    }

    public static ActivityChangeForgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeForgetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_change_forget, since the binding
        // is looked up by that layout id.
        return (ActivityChangeForgetBinding)bind(component, view, R.layout.activity_change_forget);
    }
}
