// Stand-in for BGABanner (cn.bingoogolapple:bga-banner, not served): a ViewPager of item views
// inflated from one layout per model, filled by the Adapter, clicks to the Delegate, optional autoplay.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BGABanner extends RelativeLayout {
    private final ViewPager pager;
    private final List<View> views = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    private int autoPlayInterval = 3000;
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // After the last page this scrolls back across every page to the first one, whereas
            // the library pages on endlessly in one direction.
            if (views.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size(), true);
            schedule();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        schedule();
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        this.autoPlayInterval = autoPlayInterval;
        schedule();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    // Here the tips only become pager page titles, whereas the library shows them on the banner
    // next to indicator dots, which this class never draws.
    public void setData(int layoutResId, @Nullable List<?> models, @Nullable List<String> tips) {
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            final int position = i;
            View item = LayoutInflater.from(getContext()).inflate(layoutResId, pager, false);
            item.setOnClickListener(v -> {
                if (delegate != null) delegate.onBannerItemClick(this, v, this.models.get(position), position);
            });
            views.add(item);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = views.get(position);
                if (adapter != null) adapter.fillBannerItem(BGABanner.this, v, BGABanner.this.models.get(position), position);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tips != null && position < tips.size() ? tips.get(position) : null;
            }
        });
        schedule();
    }


    // Autoplay keeps running while the user drags a page, whereas the library pauses it while the
    // banner is touched.
    private void schedule() {
        removeCallbacks(autoPlay);
        if (autoPlayAble && views.size() > 1) postDelayed(autoPlay, autoPlayInterval);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoPlay);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
