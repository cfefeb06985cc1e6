/*
 * Declares the abstract binding for activity_search_friend. Its only binding state is a
 * BookViewModel variable, and it exposes no view fields. A subclass implements setViewModel, and
 * inflate or bind return an instance tied to the default binding component.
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
import com.selveVex.gjq.ui.viewmodule.BookViewModel;

/**
 * Base binding for R.layout.activity_search_friend: its views with ids, and the BookViewModel variable.
 */
public abstract class ActivitySearchFriendBinding extends ViewDataBinding {

    @Bindable
    protected BookViewModel mViewModel;

    protected ActivitySearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BookViewModel viewModel);

    @Nullable
    public BookViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<ActivitySearchFriendBinding>inflateInternal(inflater, R.layout.activity_search_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchFriendBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from activity_search_friend.
        return (ActivitySearchFriendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_friend);
    }
}
