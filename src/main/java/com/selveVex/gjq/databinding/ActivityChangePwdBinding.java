/*
 * Declares the binding type for the activity_change_pwd layout. It holds a @Bindable
 * ChangeInfoViewModel, leaves setViewModel to a subclass, and sends every inflate and bind
 * overload to ViewDataBinding, using the default component unless one is given.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {

    @Bindable
    protected ChangeInfoViewModel mViewModel;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observed-field slots for
     * the subclass.
     */
    protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ChangeInfoViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ChangeInfoViewModel viewModel);

    @NonNull
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Both inflate paths end in inflateInternal with this layout id. The parent-less overload
        // passes null and false, so the new view is not attached to anything.
        return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChangePwdBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, bindingComponent);
    }

    public static ActivityChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePwdBinding bind(@NonNull View view, Object bindingComponent) {
        // The layout id passed here decides which binding type is created, so the view should come
        // from activity_change_pwd.
        return (ActivityChangePwdBinding)bind(bindingComponent, view, R.layout.activity_change_pwd);
    }
}
