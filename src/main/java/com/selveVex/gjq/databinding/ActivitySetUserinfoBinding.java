/*
 * Declares the views of activity_set_userinfo that carry ids and the SetInfoViewModel variable,
 * and provides the static inflate and bind entry points. A subclass supplies setViewModel and the
 * work of pushing the view model into the views.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel;

/**
 * Base binding for R.layout.activity_set_userinfo: its views with ids, and the SetInfoViewModel variable.
 */
public abstract class ActivitySetUserinfoBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected SetInfoViewModel mViewModel;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final RoundedImageView ivRoundHeader;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSelect;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * four views arrive already found in the inflated layout.
     */
    protected ActivitySetUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHeader, RoundedImageView ivRoundHeader, TextView tvNext, TextView tvSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.ivRoundHeader = ivRoundHeader;
        this.tvNext = tvNext;
        this.tvSelect = tvSelect;
    }

    public abstract void setViewModel(@Nullable SetInfoViewModel viewModel);

    @Nullable
    public SetInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySetUserinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_set_userinfo with the default DataBindingComponent;
        // attachToRoot is passed through to the inflater.
        return ViewDataBinding.<ActivitySetUserinfoBinding>inflateInternal(inflater, R.layout.activity_set_userinfo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetUserinfoBinding bind(@NonNull View view) {
        // view must be the root of an activity_set_userinfo layout for the binding to be found and
        // cast.
        return (ActivitySetUserinfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_userinfo);
    }
}
