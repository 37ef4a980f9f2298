/*
 * Shows the registrants of a match as a tab strip over a pager, with one tab and one
 * MatchListFragment for each entry in the list parsed from the "bean" extra. __before fills
 * vm.uid, data and list, and createTabs, getPageCount and getPageItem then read them, so tab i and
 * page i describe the same entry. Leaving tab 0 posts a REFRESH_MATCH_ALL bus event.
 */
package com.tellelia.heikeng.activity

import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.tellelia.heikeng.base.BaseBindingPagerActivity
import com.tellelia.heikeng.binding.ActivityMatchGroupBinding
import com.tellelia.heikeng.fragment.MatchListFragment
import com.tellelia.heikeng.model.ActiveList
import com.tellelia.heikeng.viewmodel.MatchGroupViewModel
import com.torverio.base.util.BundleBuilder

class MatchGroupActivity : BaseBindingPagerActivity<MatchGroupViewModel, ActivityMatchGroupBinding>() {

    var data: String? = null
    var list: ArrayList<ActiveList.MatchList>? = null


    override fun __before() {
        super.__before()
        // Both extras are optional. list is filled only when "bean" is non-empty JSON, and
        // createTabs and getPageCount treat a missing list as empty.
        vm.uid = intent?.extras?.getString("id")

        data = intent?.extras?.getString("bean")

        if (!TextUtils.isEmpty(data)) {
            // Gson throws on malformed JSON. A bean whose list field is absent leaves list null.
            val bean = Gson().fromJson(data, ActiveList::class.java)
            list = bean.list
        }
    }


    /**
     * Only unselecting index 0 does anything: it posts "0" under the REFRESH_MATCH_ALL tag.
     */
    class TabSelectListener : QMUITabSegment.OnTabSelectedListener {
        override fun onTabUnselected(index: Int) {
            if (index == 0) {
                RxBus.get().post("REFRESH_MATCH_ALL", "0")
            }
        }

        override fun onDoubleTap(index: Int) {
        }

        override fun onTabReselected(index: Int) {

        }

        override fun onTabSelected(index: Int) {

        }
    }

    override fun createTabs(tabBuilder: QMUITabBuilder): Array<QMUITab> {
        var list = arrayListOf<QMUITab>()
        Log.e("-shy-", "list=: ${this.list?.size}")
        // The local list shadows the field, so this.list is needed here, and a null field yields
        // zero tabs.
        for (bean in this.list.orEmpty()) {
            list.add(tabBuilder.setText(bean.name).build(context()))
        }

        return list.toTypedArray()
    }

    /**
     * Uses the same count as createTabs, so every tab has a page.
     */
    override fun getPageCount(): Int {
        return list?.size ?: 0
    }

    /**
     * The con_id comes from k_id of entry i, or is null when that entry is null. For example, i =
     * 2 gives "pages" = "2". Each fragment also gets the raw "bean" JSON and the uid read in
     * __before.
     */
    override fun getPageItem(i: Int): Fragment? {
        var conId: String? = null
        list?.apply {
            get(i)?.apply {
                conId = k_id
            }
        }
        return MatchListFragment().apply {
            arguments = BundleBuilder()
                .putString("act_id", this@MatchGroupActivity.vm.uid)
                .putString("con_id", conId).putString("pages", "$i")
                .putString("bean", data)
                .bundle
        }
    }

    override fun listeners() {
        super.listeners()
        binding.tabSegment.addOnTabSelectedListener(TabSelectListener())
    }

    override fun binding(): ActivityMatchGroupBinding {
        return ActivityMatchGroupBinding.inflate(layoutInflater)
    }

    override fun title(): String {
        return "报名人员列表"
    }


    override fun vmClass(): Class<MatchGroupViewModel> {
        return MatchGroupViewModel::class.java
    }
}
