/*
 * Serves a fixed list of prebuilt views as pager pages: each view is added to the container when
 * its page is created, removed when it is destroyed, and doubles as the page key.
 */
package com.selveVex.gjq

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class GuidePagerAdapter(val list: List<View>) : PagerAdapter() {
    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(list[position])
        return list[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(list[position])
    }
}
