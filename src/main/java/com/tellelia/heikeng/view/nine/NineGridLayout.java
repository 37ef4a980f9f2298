/*
 * Abstract ViewGroup that shows a list of image URLs as a grid of square RatioImageViews, capped
 * at nine cells unless showAll is set. setUrlList copies the URLs. The first onLayout records the
 * width and posts populate, and later setUrlList calls post it directly. populate removes all
 * children, chooses rows and columns, sets the view's own height and positions each child by hand
 * in layoutImage, adding a "+N" overlay when URLs overflow. Subclasses supply image loading, which
 * the single-image path alone invokes, plus a per-cell hook and click handling.
 */
package com.tellelia.heikeng.view.nine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellelia.heikeng.StyleableIds;
import com.torverio.base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGridLayout extends ViewGroup {
    protected Context context;
    private float spacing = 3.0f;
    private boolean showAll = false;
    private boolean firstLayout = true;
    private int width;   //控件的宽度
    private int rowCount;  //行数
    private int columnCount;  //列数
    private List<RatioImageView> imageViews;  //保存 NineGridLayout 中 ImageView的引用
    private List<String> urls = new ArrayList<>();  //每个 item 的图片地址
    private int maxImageHeight; //每个 item 的图片最大高度 (单位: px)
    private int imageSize;  //每个 item 正方形的边长
    private int limitSize;

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.nineGridLayoutAttrs);
        // Index 0 of nineGridLayoutAttrs supplies the spacing in pixels, defaulting to 3 when the
        // attribute is absent.
        spacing = typedArray.getDimension(0, 3);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // urls is still empty at construction, so the grid starts GONE until setUrlList provides
        // items.
        if (countUrls(urls) == 0) {
            this.setVisibility(GONE);
        }
    }

    protected abstract void onImageLayout(RatioImageView imageView, String url);

    protected abstract boolean onLoadImage(RatioImageView imageView, String url, int ratio);

    private void onImageClick(RatioImageView imageView, int position, String url, View view) {
        // Passes the full URL list and the views built by the most recent populate, not just the
        // clicked cell.
        onItemClick(imageView, position, url, urls, this.imageViews);
    }

    protected abstract void onItemClick(RatioImageView imageView, int position, String url, List<String> list, List<RatioImageView> imageViews);

    private RatioImageView createImageView(final int position, final String url) {
        RatioImageView imageView = new RatioImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener captures this cell's position and URL at creation time.
        imageView.setOnClickListener(v -> onImageClick(imageView, position, url, v));
        return imageView;
    }

    /**
     * Scans the current rowCount by columnCount grid for the cell whose row-major index matches.
     * With 3 columns, index 5 yields row 1, column 2. An index outside the grid leaves {0, 0}.
     */
    private int[] indexToRowCol(int index) {
        int[] arr = new int[2];
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (j + i * columnCount == index) {
                    arr[0] = i;
                    arr[1] = j;
                }
            }
        }
        return arr;
    }

    /**
     * 1–3 items give a single row of that many columns, and 4 gives 2×2. 5–6 give 2×3. Seven or
     * more use 3 columns with 3 rows, or, when showAll is set, ceil(size/3) rows, so 10 items make
     * 4 rows.
     */
    private void calcLayout(int size) {
        if (size <= 3) {
            rowCount = 1;
            columnCount = size;
        } else if (size <= 6) {
            rowCount = 2;
            columnCount = 3;
            if (size == 4) {
                columnCount = 2;
            }
        } else {
            columnCount = 3;
            if (showAll) {
                rowCount = size / 3;
                if (size % 3 > 0) {
                    rowCount += 1;
                }
            } else {
                rowCount = 3;
            }
        }
    }

    /**
     * Returns the pixel height from ascent to descent for the given text size, rounded up.
     */
    private int measureTextHeight(float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private int countUrls(List<String> list) {
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    private void layoutImage(RatioImageView iv, int position, String url, boolean showMoreOverlay) {
        // Each cell is a third of the width after two gaps, regardless of columnCount. For
        // example, width 300 with spacing 3 gives (300-6)/3 = 98 px.
        int size = (int) ((width - spacing * 2) / 3);
        int[] arr = indexToRowCol(position);
        // Offsets step by cell plus gap, so column 2 starts at (98+3)*2 = 202 px.
        int l = (int) ((size + spacing) * arr[1]);
        int r = l + size;
        int t = (int) ((size + spacing) * arr[0]);
        int b = t + size;

        // Children are positioned here directly; onLayout never lays them out.
        iv.layout(l, t, r, b);
        addView(iv);
        if (showMoreOverlay) {
            // 还有更多
            final int num = countUrls(urls) - 9;
            if (num > 0) {
                TextView tv = new TextView(context);
                tv.setText("+" + String.valueOf(num));
                tv.setTextColor(Color.WHITE);
                // The top padding pushes the text toward the cell's vertical middle.
                tv.setPadding(0, size / 2 - measureTextHeight(30), 0, 0);
                tv.setTextSize(30);
                tv.setGravity(Gravity.CENTER);
                tv.setBackgroundColor(Color.BLACK);
                // An alpha of 120 out of 255 makes the black backdrop translucent over the image.
                tv.getBackground().setAlpha(120);
                tv.layout(l, t, r, b);
                addView(tv);
            }
        }
        onImageLayout(iv, url);
    }

    private void updateHeight() {
        LayoutParams params = getLayoutParams();
        // Total height is the rows times the cell size plus the gaps between rows. For example, 2
        // rows of 98 px with a 3 px gap give 199 px.
        params.height = (int) (imageSize * rowCount + spacing * (rowCount - 1));
        setLayoutParams(params);
    }

    private void populate() {
        // Every populate rebuilds all child views from scratch.
        this.removeAllViews();
        final int length = countUrls(urls);
        if (length > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        // A fresh list, so any list handed out by an earlier click keeps the old views.
        this.imageViews = new ArrayList<>();
        if (length == 1) {
            String url = urls.get(0);
            RatioImageView imageView = createImageView(0, url);
            LayoutParams params = getLayoutParams();
            // For a single image the view's height is imageSize, and the image is laid out as an
            // imageSize by imageSize square.
            params.height = imageSize;
            setLayoutParams(params);
            // onLoadImage receives width as its ratio argument. Returning true re-lays the view
            // through layoutImage, where position 0 always maps to the top-left cell. Returning
            // false keeps this imageSize square.
            imageView.layout(0, 0, imageSize, imageSize);
            boolean load = onLoadImage(imageView, url, width);
            if (load) {
                layoutImage(imageView, 0, url, false);
            } else {
                addView(imageView);
            }
            imageViews.add(imageView);
        } else {
            calcLayout(length);
            updateHeight();
            for (int i = 0; i < length; i++) {
                String url = urls.get(i);
                RatioImageView iv;
                // Without showAll, the first eight cells are ordinary. With more than nine URLs,
                // the ninth cell carries the overlay and the loop stops there. With exactly nine,
                // the ninth is shown plainly.
                if (!showAll) {
                    if (i < 8) {
                        // 前8个一直显示
                        iv = createImageView(i, url);
                        layoutImage(iv, i, url, false);
                    } else if (length > 9) {
                        iv = createImageView(i, url);
                        layoutImage(iv, i, url, true);
                        break;
                    } else {
                        iv = createImageView(i, url);
                        layoutImage(iv, i, url, false);
                    }
                } else {
                    iv = createImageView(i, url);
                    layoutImage(iv, i, url, false);
                }
                imageViews.add(iv);
            }
        }
    }

    public void refresh() {
        // Posting defers populate to the view's message queue, after the current layout pass;
        // TimerTask serves only as a Runnable.
        post(new TimerTask() {
            @Override
            public void run() {
                populate();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Sizes are recomputed on every layout pass from the view width and the screen width, at
        // 60% and 70% of the screen width.
        final int screenWidth = ScreenUtils.getScreenWidth();
        width = r - l;
        maxImageHeight = (int) (screenWidth * 0.6);
        imageSize = (int) ((width - spacing * 2) / 3);
        limitSize = (int) (screenWidth * 0.7);
        // Only the first layout triggers populate; afterwards, refreshes come from setUrlList.
        if (firstLayout) {
            refresh();
            firstLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect at the next populate.
     */
    public void setIsShowAll(boolean isShowAll) {
        this.showAll = isShowAll;
    }


    /**
     * Applies from the next layout pass and populate.
     */
    public void setSpacing(float px) {
        spacing = px;
    }


    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view but leaves the earlier URLs and children untouched.
        if (countUrls(urlList) == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // Copying means later changes to the caller's list do not reach the grid.
        urls.clear();
        urls.addAll(urlList);
        // Before the first layout the width is unknown, so populating waits for onLayout.
        if (!firstLayout) {
            refresh();
        }
    }

}
