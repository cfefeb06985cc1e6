/*
 * Turns the root view of an inflated layout into its binding object for the thirteen layouts
 * listed here, and turns a root tag back into a layout id. getDataBinder first maps the resource
 * id to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the layout/<name>_0 form before it builds the matching BindingImpl. getLayoutId goes
 * the other way through InnerLayoutIdLookup. Both tables must list the same layouts with the same
 * tags, so a new layout needs a constant, an entry in each table and a case in the switch.
 */
package com.selveVex.gjq;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selveVex.gjq.databinding.ActivityAddAlbumLayoutBindingImpl;
import com.selveVex.gjq.databinding.ActivityAddressBookBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangeForgetBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangeInfoBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangePwdBindingImpl;
import com.selveVex.gjq.databinding.ActivityChangeUserinfoBindingImpl;
import com.selveVex.gjq.databinding.ActivityDownloadAlbumLayoutBindingImpl;
import com.selveVex.gjq.databinding.ActivityLoginBindingImpl;
import com.selveVex.gjq.databinding.ActivityMainBindingImpl;
import com.selveVex.gjq.databinding.ActivityRegisterBindingImpl;
import com.selveVex.gjq.databinding.ActivitySearchAlbnumBindingImpl;
import com.selveVex.gjq.databinding.ActivitySearchFriendBindingImpl;
import com.selveVex.gjq.databinding.ActivitySetUserinfoBindingImpl;
import java.util.ArrayList;
import java.util.List;

/** The app's mapper: layout id / root tag -> binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * has to mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYADDALBUMLAYOUT = 1;
    private static final int LAYOUT_ACTIVITYADDRESSBOOK = 2;
    private static final int LAYOUT_ACTIVITYCHANGEFORGET = 3;
    private static final int LAYOUT_ACTIVITYCHANGEINFO = 4;
    private static final int LAYOUT_ACTIVITYCHANGEPWD = 5;
    private static final int LAYOUT_ACTIVITYCHANGEUSERINFO = 6;
    private static final int LAYOUT_ACTIVITYDOWNLOADALBUMLAYOUT = 7;
    private static final int LAYOUT_ACTIVITYLOGIN = 8;
    private static final int LAYOUT_ACTIVITYMAIN = 9;
    private static final int LAYOUT_ACTIVITYREGISTER = 10;
    private static final int LAYOUT_ACTIVITYSEARCHALBNUM = 11;
    private static final int LAYOUT_ACTIVITYSEARCHFRIEND = 12;
    private static final int LAYOUT_ACTIVITYSETUSERINFO = 13;

    /**
     * Keyed by R.layout resource id. Each value is one of the LAYOUT_ constants above, which gives
     * the switch a dense, fixed set of cases.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_add_album_layout, LAYOUT_ACTIVITYADDALBUMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_forget, LAYOUT_ACTIVITYCHANGEFORGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_info, LAYOUT_ACTIVITYCHANGEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_change_userinfo, LAYOUT_ACTIVITYCHANGEUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_download_album_layout, LAYOUT_ACTIVITYDOWNLOADALBUMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_search_albnum, LAYOUT_ACTIVITYSEARCHALBNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_search_friend, LAYOUT_ACTIVITYSEARCHFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.selveVex.gjq.R.layout.activity_set_userinfo, LAYOUT_ACTIVITYSETUSERINFO);
    }

    /**
     * Returns null when layoutId is not one of the listed layouts. For a listed layout it either
     * builds the binding or throws, and never returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_login maps to 8, so the switch reaches the
        // LAYOUT_ACTIVITYLOGIN case. An unlisted id reads 0 and falls through to the final return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only a root view that carries its layout tag can be bound. A null tag is reported as
            // a RuntimeException instead of falling through to null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDALBUMLAYOUT: {
                    // The name and the _0 suffix must match exactly. A root from another layout,
                    // passed with this layout id, gets the IllegalArgumentException below instead
                    // of a binding of the wrong type.
                    if ("layout/activity_add_album_layout_0".equals(tag)) {
                        return new ActivityAddAlbumLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_album_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYADDRESSBOOK: {
                    if ("layout/activity_address_book_0".equals(tag)) {
                        return new ActivityAddressBookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEFORGET: {
                    if ("layout/activity_change_forget_0".equals(tag)) {
                        return new ActivityChangeForgetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_forget is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEINFO: {
                    if ("layout/activity_change_info_0".equals(tag)) {
                        return new ActivityChangeInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPWD: {
                    if ("layout/activity_change_pwd_0".equals(tag)) {
                        return new ActivityChangePwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEUSERINFO: {
                    if ("layout/activity_change_userinfo_0".equals(tag)) {
                        return new ActivityChangeUserinfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_userinfo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOWNLOADALBUMLAYOUT: {
                    if ("layout/activity_download_album_layout_0".equals(tag)) {
                        return new ActivityDownloadAlbumLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download_album_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTER: {
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHALBNUM: {
                    if ("layout/activity_search_albnum_0".equals(tag)) {
                        return new ActivitySearchAlbnumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_albnum is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHFRIEND: {
                    if ("layout/activity_search_friend_0".equals(tag)) {
                        return new ActivitySearchFriendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_friend is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETUSERINFO: {
                    if ("layout/activity_set_userinfo_0".equals(tag)) {
                        return new ActivitySetUserinfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_userinfo is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids outside the table, because every case in the switch either returns
        // or throws.
        return null;
    }

    /**
     * The multi-root overload never yields a binding here. Both the empty-array check and the
     * fall-through return null, so any layout passed with several roots gets nothing from this
     * mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return null; // no layout has a <merge> root
    }

    /**
     * Maps a root tag such as layout/activity_main_0 to R.layout.activity_main. A null or unlisted
     * tag gives 0, the same "unknown" value the lookups above use.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the field name for a BR id: _all for 0 and viewModel for 1. SparseArray.get yields
     * null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The empty list means no further mapper is named as a dependency, so layouts not listed here
     * get no binding from this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }

    /**
     * Nested holder classes are initialised on first use, so each table is built the first time
     * convertBrIdToString or getLayoutId touches it, not when the mapper itself loads.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Its keys must match the
     * strings tested in getDataBinder character for character, or getLayoutId and getDataBinder
     * will disagree about a root.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(13);

        static {
            sKeys.put("layout/activity_add_album_layout_0", com.selveVex.gjq.R.layout.activity_add_album_layout);
            sKeys.put("layout/activity_address_book_0", com.selveVex.gjq.R.layout.activity_address_book);
            sKeys.put("layout/activity_change_forget_0", com.selveVex.gjq.R.layout.activity_change_forget);
            sKeys.put("layout/activity_change_info_0", com.selveVex.gjq.R.layout.activity_change_info);
            sKeys.put("layout/activity_change_pwd_0", com.selveVex.gjq.R.layout.activity_change_pwd);
            sKeys.put("layout/activity_change_userinfo_0", com.selveVex.gjq.R.layout.activity_change_userinfo);
            sKeys.put("layout/activity_download_album_layout_0", com.selveVex.gjq.R.layout.activity_download_album_layout);
            sKeys.put("layout/activity_login_0", com.selveVex.gjq.R.layout.activity_login);
            sKeys.put("layout/activity_main_0", com.selveVex.gjq.R.layout.activity_main);
            sKeys.put("layout/activity_register_0", com.selveVex.gjq.R.layout.activity_register);
            sKeys.put("layout/activity_search_albnum_0", com.selveVex.gjq.R.layout.activity_search_albnum);
            sKeys.put("layout/activity_search_friend_0", com.selveVex.gjq.R.layout.activity_search_friend);
            sKeys.put("layout/activity_set_userinfo_0", com.selveVex.gjq.R.layout.activity_set_userinfo);
        }
    }
}
