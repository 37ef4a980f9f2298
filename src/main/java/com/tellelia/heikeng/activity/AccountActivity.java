/*
 * Account screen built on a pager with one page and one tab: the bill list, shown under the bill
 * label, with the screen titled from the my-account string.
 */
package com.tellelia.heikeng.activity;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.base.BaseBindingPagerActivity;
import com.tellelia.heikeng.binding.MainTabBinding;
import com.tellelia.heikeng.fragment.BillFragment;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;

public final class AccountActivity extends BaseBindingPagerActivity<BViewModel<BRepository>, MainTabBinding> {

    @Override
    public int getPageCount() {
        // This must match the number of tabs createTabs returns, which here is one.
        return 1;
    }

    @Override
    public Fragment getPageItem(int position) {
        // position is ignored, so each requested page is a new BillFragment.
        return new BillFragment();
    }

    @Override
    public QMUITab[] createTabs(QMUITabBuilder tabBuilder) {
        // The single tab's label comes from R.string.bill and is built with this activity's
        // context.
        QMUITab component = tabBuilder.setText(this.getString(R.string.bill)).build(this.context());
        return new QMUITab[]{component};
    }

    @Override
    protected MainTabBinding binding() {
        return MainTabBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public String title() {
        return this.getString(R.string.my_account);
    }
}
