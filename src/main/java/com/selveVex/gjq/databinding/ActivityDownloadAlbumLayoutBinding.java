/*
 * Abstract base for the binding of activity_download_album_layout. It holds the AddAlbumViewModel
 * and offers inflate and bind, which both resolve through the default component of DataBindingUtil
 * and DataBinderMapperImpl to ActivityDownloadAlbumLayoutBindingImpl. That subclass supplies
 * setViewModel.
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
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel;

/**
 * Base binding for R.layout.activity_download_album_layout: its views with ids, and the AddAlbumViewModel variable.
 */
public abstract class ActivityDownloadAlbumLayoutBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read by getViewModel and executeBindings.
     */
    @Bindable
    protected AddAlbumViewModel mViewModel;

    protected ActivityDownloadAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable AddAlbumViewModel viewModel);

    @Nullable
    public AddAlbumViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDownloadAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityDownloadAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_download_album_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of this layout and carry the layout/activity_download_album_layout_0
     * tag, or the mapper's tag check throws.
     */
    public static ActivityDownloadAlbumLayoutBinding bind(@NonNull View view) {
        return (ActivityDownloadAlbumLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_download_album_layout);
    }
}
