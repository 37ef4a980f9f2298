/*
 * Builds rows of item_circle from Fishpond items, but most of what a row shows is chosen by its
 * adapter position rather than by the item. Each bind sets the item on the binding, fills the
 * expandable text view with one fixed paragraph, then picks a media layout. Position 0 shows a
 * video cover that opens VideoPlayActivity on tap; every other position shows the nine-grid with
 * 1, 4 or 9 image URLs. The video view and the nine-grid are shown or hidden in every branch
 * because holders are recycled between positions.
 */
package com.tellelia.heikeng.adapter;

import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tellelia.heikeng.R;
import com.tellelia.heikeng.activity.VideoPlayActivity;
import com.tellelia.heikeng.binding.ItemCircleBinding;
import com.tellelia.heikeng.model.Fishpond;
import com.torverio.base.base.BAdapter;
import com.torverio.base.util.ActivityJumper;
import com.torverio.base.util.BundleBuilder;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CircleAdapter extends BAdapter<Fishpond, BaseDataBindingHolder<ItemCircleBinding>> {

    public CircleAdapter() {
        super(R.layout.item_circle);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCircleBinding> holder, Fishpond item) {
        // The binding is fetched again before each step and null-checked each time; when there is
        // none, every step is skipped.
        ItemCircleBinding b3 = holder.getDataBinding();
        if (b3 != null) {
            b3.setFishpond(item);
        }

        // The range is passed to bindContent empty.
        SparseArray<Integer> range = new SparseArray<Integer>();

        b3 = holder.getDataBinding();
        if (b3 != null && b3.displayText != null) {
            // The same paragraph is shown in every row whatever the item holds, and the row's
            // current position is passed along with it.
            b3.displayText.bindContent("在花的海洋，随处一看，藏在花朵里的精灵就会大方地让花儿展露芳颜。这儿是一朵盆景菊，沐浴着阳光的柠檬黄的颜色，像极了被用心的画家用颜料加深了生命的活力。花瓣细滑，几十瓣"
                    + "紧紧地簇拥着，羞涩的花蕊被众星捧月地现在花的中央，花蕊呈咖啡色，玲珑而可爱。整朵花好比豆蔻年华的少女头顶蓬松的发髻，女孩带着年少的轻狂和青春的自信朝着阳光奔"
                    + "跑，微笑。", holder.getAdapterPosition(), range);
        }

        // A fresh list is made per bind, so URLs from an earlier bind of this holder never carry
        // over.
        ArrayList<String> list = new ArrayList<String>();
        // The branch is picked from the position at bind time. For example, position 3 matches
        // none of 0, 1 or 4 and falls to the last branch with nine images.
        if (holder.getAdapterPosition() == 0) {
            //视频
            final String img = "https://cdn.example/images/1.jpg";

            // Both URLs are final so the anonymous click listener below can capture them.
            final String affix = "https://vkceyugu.cdn.bspapp.com/VKCEYUGU-uni-app-doc/360e4b20-4f4b-11eb-8a36-ebb87efcf8c0.mp4";

            b3 = holder.getDataBinding();
            if (b3 != null && b3.circleVideoView != null) {
                // Here the video is turned on and the grid off; the other branches reverse this,
                // so a holder reused from position 0 does not keep showing the video.
                b3.circleVideoView.setVisibility(View.VISIBLE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setVisibility(View.GONE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.circleVideoView != null) {
                b3.circleVideoView.loadCover(img, getContext());
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.circleVideoView != null && b3.circleVideoView.getFrameLayout() != null) {
                // Tapping the cover's frame opens VideoPlayActivity with the cover under
                // "imagesurl" and the video under "url".
                ViewKtKt.onClick(b3.circleVideoView.getFrameLayout(), 200L, new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View view) {
                        ActivityJumper.instance.startActivityWithBundle(CircleAdapter.this.getContext(), VideoPlayActivity.class, (new BundleBuilder()).putString("imagesurl", img).putString("url", affix).getBundle());
                        return Unit.INSTANCE;
                    }
                });
            }

        } else if (holder.getAdapterPosition() == 1) {
            // Position 1 shows a single image.
            list.add("https://cdn.example/images/2.jpg");
            b3 = holder.getDataBinding();
            if (b3 != null && b3.circleVideoView != null) {
                b3.circleVideoView.setVisibility(View.GONE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setVisibility(View.VISIBLE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                // Every grid branch applies the same three settings (visible, setIsShowAll(false),
                // new URL list), so a recycled holder never keeps a previous row's images.
                b3.nineGrid.setIsShowAll(false);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setUrlList(list);
            }

        } else if (holder.getAdapterPosition() == 4) {
            // Position 4 shows four images, in this order.
            list.add("https://cdn.example/images/3.jpg");
            list.add("https://cdn.example/images/4.jpg");
            list.add("https://cdn.example/images/1.jpg");
            list.add("https://cdn.example/images/5.jpg");

            b3 = holder.getDataBinding();
            if (b3 != null && b3.circleVideoView != null) {
                b3.circleVideoView.setVisibility(View.GONE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setVisibility(View.VISIBLE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setIsShowAll(false);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setUrlList(list);
            }

        } else {
            // Every other position, including 2 and 3, gets this list: nine entries, with some
            // URLs repeated so that only six are distinct.
            list.add("https://cdn.example/images/6.jpg");
            list.add("https://cdn.example/images/1.jpg");
            list.add("https://cdn.example/images/5.jpg");
            list.add("https://cdn.example/images/2.jpg");
            list.add("https://cdn.example/images/3.jpg");
            list.add("https://cdn.example/images/4.jpg");
            list.add("https://cdn.example/images/1.jpg");
            list.add("https://cdn.example/images/4.jpg");
            list.add("https://cdn.example/images/6.jpg");

            b3 = holder.getDataBinding();
            if (b3 != null && b3.circleVideoView != null) {
                b3.circleVideoView.setVisibility(View.GONE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setVisibility(View.VISIBLE);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setIsShowAll(false);
            }

            b3 = holder.getDataBinding();
            if (b3 != null && b3.nineGrid != null) {
                b3.nineGrid.setUrlList(list);
            }
        }
    }
}
