/*
 * Hosts two tabs of invitation lists in a pager, both backed by NewFriendFragment and told apart
 * only by the "type" argument, 0 for the first tab and 1 for the second. Each tab gets a custom
 * view with a name, an underline and a dot, and each dot shows when the launching intent carries a
 * positive count for that tab. A tab listener then moves the theme color and the underline to
 * whichever tab is selected.
 */
package com.selveVex.gjq.ui.activity.book

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.google.android.material.tabs.TabLayout
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import kotlinx.android.synthetic.main.activity_new_friend.*

class NewFriendActivity : BaseActivity<BookViewModel>() {
    // Order matters here: a pair's index becomes both its tab position and the "type" handed to
    // its fragment, so swapping the entries swaps which list each tab loads.
    private val fragments = arrayListOf(
        "好友邀请" to NewFriendFragment(),
        "相册邀请" to NewFriendFragment()
    )
    // Dot views are taken from each tab's custom view once the tabs are built. They stay null if
    // the tab or its layout has no dot view.
    private var ivDot1: View? = null
    private var ivDot2: View? = null
    
    // Read on first use from the launching intent; a missing extra gives 0, which hides the
    // matching dot.
    private val hasFriendInvite by lazy { intent.getIntExtra("hasFriendInvite", 0) }
    private val hasAlbumInvite by lazy { intent.getIntExtra("hasAlbumInvite", 0) }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_friend
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "邀请状态" })
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate a list and reload it.
        mViewPager.offscreenPageLimit = 2

        // Linking before the adapter is set works because TabLayout rebuilds its tabs when the
        // pager's adapter changes, so getTabAt in the loop below finds both tabs.
        mTabLayout.setupWithViewPager(mViewPager)

        mViewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position].second
            }

            override fun getItemPosition(`object`: Any): Int {
                return if (fragments.indexOf(`object`) == -1) POSITION_NONE else POSITION_UNCHANGED
            }
        }

        fragments.forEachIndexed { index, pair ->
            val tab = mTabLayout.getTabAt(index)
            tab?.setCustomView(R.layout.item_new_tab_layout)
            val tabName = tab?.customView?.findViewById<TextView>(R.id.tabName)
            val ivLine = tab?.customView?.findViewById<View>(R.id.ivLine)
            tabName?.text = pair.first

            // Only the first tab starts in the selected style, with theme color and a visible
            // underline. The second hides its underline, and the listener below takes over once
            // the user switches.
            when (index) {
                0 -> {
                    tabName?.setTextColor(getKtxColor(R.color.themeColor))
                    ivDot1 = tab?.customView?.findViewById(R.id.ivDot)
                    ivDot1?.setKtxVisible(hasFriendInvite > 0)
                    ivLine?.visible()
                }
                1 -> {
                    ivLine?.invisible()
                    ivDot2 = tab?.customView?.findViewById(R.id.ivDot)
                    ivDot2?.setKtxVisible(hasAlbumInvite > 0)
                }
            }

            // The fragment reads "type" in its own onViewCreated to choose its adapter and its
            // request fields, so this has to be set before the pager creates the fragment's view.
            val bundle = Bundle()
            bundle.putInt("type", index)
            pair.second.arguments = bundle
        }

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Reverts an unselected tab to black text with a hidden underline, while onTabSelected
            // applies the opposite, so the styling follows the selection.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    val tabName = customView?.findViewById<TextView>(R.id.tabName)
                    val ivLine = customView?.findViewById<View>(R.id.ivLine)
                    ivLine?.invisible()
                    tabName?.setTextColor(getKtxColor(R.color.black))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabName = tab.customView?.findViewById<TextView>(R.id.tabName)
                val ivLine = tab.customView?.findViewById<View>(R.id.ivLine)
                tabName?.setTextColor(getKtxColor(R.color.themeColor))
                ivLine?.visible()
            }
        })
    }

    override fun createObserver() {

    }
}
