/*
 * Holds typed references to the views of the add-album screen layout and to the AddAlbumViewModel
 * they display. It also provides static factories that build an instance either by inflating that
 * layout or by binding a view already inflated from it. Each inflate and bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to the deprecated overload,
 * which hands the layout resource to the ViewDataBinding machinery. Because this class is
 * abstract, what comes back is a subclass instance that has filled the view fields through the
 * protected constructor.
 */
package com.selveVex.gjq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selveVex.gjq.R;
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel;

public abstract class ActivityAddAlbumLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final AppCompatImageView ivTitleRight;

  @NonNull
  public final LinearLayout llTitleBackLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ProgressBar myProgressbar;

  @NonNull
  public final RecyclerView rcMember;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final FrameLayout rightLayout2;

  @NonNull
  public final TextView tvAddAlbum;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final AppCompatTextView tvTitleName;

  /**
   * Written only through the subclass's setViewModel and returned unchanged by getViewModel, so it
   * stays null until a model is set.
   */
  @Bindable
  protected AddAlbumViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass tracks and is passed straight to ViewDataBinding.
   */
  protected ActivityAddAlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTitleBack, AppCompatImageView ivTitleRight,
      LinearLayout llTitleBackLayout, RecyclerView mRecyclerView, ProgressBar myProgressbar,
      RecyclerView rcMember, FrameLayout rightLayout, FrameLayout rightLayout2, TextView tvAddAlbum,
      TextView tvCount, TextView tvProgress, AppCompatTextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.ivTitleRight = ivTitleRight;
    this.llTitleBackLayout = llTitleBackLayout;
    this.mRecyclerView = mRecyclerView;
    this.myProgressbar = myProgressbar;
    this.rcMember = rcMember;
    this.rightLayout = rightLayout;
    this.rightLayout2 = rightLayout2;
    this.tvAddAlbum = tvAddAlbum;
    this.tvCount = tvCount;
    this.tvProgress = tvProgress;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads only that
   * field.
   */
  public abstract void setViewModel(@Nullable AddAlbumViewModel viewModel);

  @Nullable
  public AddAlbumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_add_album_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // into a hierarchy.
    return ViewDataBinding.<ActivityAddAlbumLayoutBinding>inflateInternal(inflater, R.layout.activity_add_album_layout, null, false, component);
  }

  public static ActivityAddAlbumLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAlbumLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_album_layout, because bind looks
    // the binding up by that layout resource.
    return (ActivityAddAlbumLayoutBinding)bind(component, view, R.layout.activity_add_album_layout);
  }
}
