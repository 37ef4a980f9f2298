/*
 * Builds a title bar from an inflated layout and styles it from a TitleBarDataSource. The only
 * constructor stores the data source and then runs initAttrs. That method inflates the layout and
 * finds the child views. When the source's title() is non-null, it applies the background, back
 * image, title text, color and size, and the right text color. Back clicks go to
 * TitleBarBackListener, and the public setters can change the left, right and title content later.
 */
package com.torverio.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.torverio.base.ColorIds;
import com.torverio.base.DrawableIds;
import com.torverio.base.IdRes;
import com.torverio.base.LayoutRes;
import com.torverio.base.StyleableRes;

import kotlin.jvm.internal.Intrinsics;

public final class TitleBar extends RelativeLayout {

    private ImageView imgLeft;
    private TextView tvLeft;
    private TextView tvTitle;
    private ImageView imgRightLeft;
    private ImageView imgRight;
    private TextView tvRight;
    /**
     * This field is public and assigned in initAttrs, but nothing in this class sets its text or
     * visibility, so callers work on it directly.
     */
    public TextView tvSubTitle;
    /**
     * Set in the constructor before initAttrs runs. Each styling step re-reads it and throws an
     * uninitialized-property exception if it is null.
     */
    private TitleBarDataSource dataSource;

    /**
     * Passes null attributes to initAttrs, so the data source alone drives the styling. The
     * Intrinsics checks throw at once for a null context or dataSource.
     */
    public TitleBar(Context context, TitleBarDataSource dataSource) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        this.dataSource = dataSource;
        initAttrs(context, null, 0);
    }

    /**
     * Supplies the bar's look. bgColor, titleColor and rightTextColor are color resource ids, and
     * backDrawable is a drawable resource id, all resolved through ResourcesCompat with no theme.
     */
    public interface TitleBarDataSource {
        String title();

        int bgColor();

        int titleSize();

        int titleColor();

        int rightTextColor();

        int backDrawable();

        boolean backable();

        // Default values for implementers of the data source
        final class DefaultImpls {
            /**
             * A static default that an implementer can return from its own backDrawable().
             */
            public static int backDrawable(TitleBarDataSource dataSource) {
                return DrawableIds.backArrow;
            }

            /**
             * A static default background color id for an implementer's bgColor().
             */
            public static int bgColor(TitleBarDataSource dataSource) {
                return ColorIds.titleBarBackground;
            }
        }
    }

    /**
     * Runs once, from the constructor, after dataSource is set. The layout must be inflated first
     * because the findViewById calls below search the children it adds.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, LayoutRes.titleBar, this);
        // With attrs null, as from the constructor, no XML values are present, so title,
        // rightText, leftText and both drawables normally come back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.TitleBar);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttributes(attrs, R.styleable.TitleBar)");
        typedArray.getInt(StyleableRes.attrInt, 0);
        String title = typedArray.getString(StyleableRes.attrTitle);
        String rightText = typedArray.getString(StyleableRes.attrRightText);
        String leftText = typedArray.getString(StyleableRes.attrLeftText);
        Drawable rightImg = typedArray.getDrawable(StyleableRes.attrRightImg);
        Drawable rightLeftImg = typedArray.getDrawable(StyleableRes.attrRightLeftImg);
        typedArray.getBoolean(StyleableRes.attrShowBack, true);
        // Each lookup yields null when the layout lacks that id; the getters pass that null on,
        // and most steps below check for it.
        imgLeft = (ImageView) findViewById(IdRes.idImgLeft);
        tvTitle = (TextView) findViewById(IdRes.idTvTitle);
        tvRight = (TextView) findViewById(IdRes.idTvRight);
        tvLeft = (TextView) findViewById(IdRes.idTvLeft);
        imgRight = (ImageView) findViewById(IdRes.idImgRight);
        imgRightLeft = (ImageView) findViewById(IdRes.idImgRightLeft);
        tvSubTitle = (TextView) findViewById(IdRes.idTvSubTitle);
        TitleBarDataSource titleBarDataSource = this.dataSource;
        if (titleBarDataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataSource");
            throw null;
        } else if (titleBarDataSource.title() != null) {
            Resources resources = getResources();
            TitleBarDataSource titleBarDataSource2 = this.dataSource;
            if (titleBarDataSource2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                throw null;
            }
            // getColor resolves the bgColor() id without a theme and throws
            // Resources.NotFoundException for an unknown id.
            setBackgroundColor(ResourcesCompat.getColor(resources, titleBarDataSource2.bgColor(), null));
            TitleBarDataSource titleBarDataSource3 = this.dataSource;
            if (titleBarDataSource3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                throw null;
            } else if (titleBarDataSource3.backable()) {
                Resources resources2 = getResources();
                TitleBarDataSource titleBarDataSource4 = this.dataSource;
                if (titleBarDataSource4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                    throw null;
                }
                // setLeftImg also makes the left image visible before setting the back drawable.
                setLeftImg(ResourcesCompat.getDrawable(resources2, titleBarDataSource4.backDrawable(), null));
                ImageView imgLeft = getImgLeft();
                if (imgLeft != null) {
                    // The listener keeps the context so it can finish it as an Activity; 200L is
                    // the interval argument that QMUI's onClick helper takes.
                    com.qmuiteam.qmui.kotlin.ViewKtKt.onClick(imgLeft, 200L, new TitleBarBackListener(context));
                }
            } else {
                ImageView imgLeft2 = getImgLeft();
                if (imgLeft2 != null) {
                    // Invisible rather than gone, so the back image keeps its space in the layout.
                    imgLeft2.setVisibility(View.INVISIBLE);
                }
            }
            // title here is the XML value, which is null from the constructor, so that path takes
            // the else branch. For example, title() returning "Orders" puts "Orders" on tvTitle
            // without changing its visibility, while a non-empty XML title first sets tvTitle to
            // VISIBLE.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = getTvTitle();
                if (tvTitle != null) {
                    tvTitle.setVisibility(View.VISIBLE);
                }
                setTitle(title);
            } else {
                TextView tvTitle2 = getTvTitle();
                if (tvTitle2 != null) {
                    TitleBarDataSource titleBarDataSource5 = this.dataSource;
                    if (titleBarDataSource5 != null) {
                        tvTitle2.setText(titleBarDataSource5.title());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                        throw null;
                    }
                }
            }
            // The title color and size, and the right text color below, are applied whether or not
            // those views are visible.
            TextView tvTitle3 = getTvTitle();
            if (tvTitle3 != null) {
                Resources resources3 = getContext().getResources();
                TitleBarDataSource titleBarDataSource6 = this.dataSource;
                if (titleBarDataSource6 != null) {
                    tvTitle3.setTextColor(ResourcesCompat.getColor(resources3, titleBarDataSource6.titleColor(), null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                    throw null;
                }
            }
            TextView tvTitle4 = getTvTitle();
            if (tvTitle4 != null) {
                TitleBarDataSource titleBarDataSource7 = this.dataSource;
                if (titleBarDataSource7 != null) {
                    // The int goes to setTextSize(float), which reads it in scaled pixels, so 18
                    // means 18sp.
                    tvTitle4.setTextSize(titleBarDataSource7.titleSize());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                    throw null;
                }
            }
            TextView tvRight2 = getTvRight();
            if (tvRight2 != null) {
                Resources resources4 = getContext().getResources();
                TitleBarDataSource titleBarDataSource8 = this.dataSource;
                if (titleBarDataSource8 != null) {
                    tvRight2.setTextColor(ResourcesCompat.getColor(resources4, titleBarDataSource8.rightTextColor(), null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataSource");
                    throw null;
                }
            }
            // These XML-only extras each apply only when present; from the constructor all four
            // are null, so none of them run.
            if (!TextUtils.isEmpty(rightText)) {
                setRightText(rightText);
            }
            if (!TextUtils.isEmpty(leftText)) {
                setLeftText(leftText);
            }
            if (rightImg != null) {
                setRightImg(rightImg);
            }
            if (rightLeftImg != null) {
                setRightLeftImg(rightLeftImg);
            }
        }
        // Returns the array for reuse, so it must not be read afterwards. This runs both when
        // styling ran and when title() was null.
        typedArray.recycle();
    }

    /**
     * Each getter returns the view found in initAttrs, or null where the layout had no matching
     * id.
     */
    public final ImageView getImgLeft() {
        return this.imgLeft;
    }

    public final ImageView getImgRight() {
        return this.imgRight;
    }

    public final ImageView getImgRightLeft() {
        return this.imgRightLeft;
    }

    public final TextView getTvLeft() {
        return this.tvLeft;
    }

    public final TextView getTvRight() {
        return this.tvRight;
    }

    public final TextView getTvTitle() {
        return this.tvTitle;
    }

    /**
     * A missing imgLeft makes this a no-op. A null drawable still leaves the view visible, but
     * empty.
     */
    public final void setLeftImg(Drawable drawable) {
        ImageView imageView = this.imgLeft;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = this.imgLeft;
        if (imageView2 != null) {
            imageView2.setImageDrawable(drawable);
        }
    }

    /**
     * Unlike the image setters, this does not skip a missing view, so the layout must contain
     * tvLeft. The same holds for setRightText, setRightLeftImg and setTitle.
     */
    public final void setLeftText(String str) {
        TextView textView = this.tvLeft;
        Intrinsics.checkNotNull(textView);
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = this.tvLeft;
        Intrinsics.checkNotNull(textView2);
        textView2.setText(str);
    }

    public final void setRightText(String str) {
        TextView textView = this.tvRight;
        Intrinsics.checkNotNull(textView);
        textView.setVisibility(View.VISIBLE);
        TextView textView2 = this.tvRight;
        Intrinsics.checkNotNull(textView2);
        textView2.setText(str);
    }

    /**
     * Same null-tolerant pattern as setLeftImg, applied to imgRight.
     */
    public final void setRightImg(Drawable drawable) {
        ImageView imageView = this.imgRight;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView imageView2 = this.imgRight;
        if (imageView2 != null) {
            imageView2.setImageDrawable(drawable);
        }
    }

    public final void setRightLeftImg(Drawable drawable) {
        ImageView imageView = this.imgRightLeft;
        Intrinsics.checkNotNull(imageView);
        imageView.setVisibility(View.VISIBLE);
        ImageView imageView2 = this.imgRightLeft;
        Intrinsics.checkNotNull(imageView2);
        imageView2.setImageDrawable(drawable);
    }

    /**
     * Only the text changes; visibility is left as it is, so a hidden tvTitle stays hidden.
     */
    public final void setTitle(String str) {
        TextView textView = this.tvTitle;
        Intrinsics.checkNotNull(textView);
        textView.setText(str);
    }

    /**
     * Resolves i through the context's string resources, so an unknown id throws
     * Resources.NotFoundException.
     */
    public final void setTitle(int i) {
        TextView textView = this.tvTitle;
        Intrinsics.checkNotNull(textView);
        textView.setText(getContext().getString(i));
    }
}
