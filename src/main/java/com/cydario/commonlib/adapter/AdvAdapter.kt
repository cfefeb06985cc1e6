/*
 * ViewPager adapter in which each page is the same prebuilt View, added when the page is shown and
 * removed when it is destroyed.
 */
package com.cydario.commonlib.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager adapter over ready-made pages, one view each.
 */
class AdvAdapter(private val list: List<View>) : PagerAdapter() {

    override fun getCount(): Int = list.size

    /**
     * The page object is the View itself, so identity is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = list[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
