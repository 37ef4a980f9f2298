/*
 * Re-exports the styleable attribute array and index constants that TitleBar and TabLayout read
 * when they parse their XML attributes.
 */
package com.torverio.base;

/** Attributes of TitleBar and TabLayout. */
public final class StyleableRes {
    /**
     * The int[] arrays go to obtainStyledAttributes; each int that follows one is an index into
     * the TypedArray it returns.
     */
    public static final int[] TitleBar = R.styleable.BaseTitleBar;
    /**
     * attrInt is the index of the tb_type attribute.
     */
    public static final int attrInt = R.styleable.BaseTitleBar_tb_type;
    public static final int attrTitle = R.styleable.BaseTitleBar_tb_title;
    public static final int attrRightText = R.styleable.BaseTitleBar_tb_rightText;
    public static final int attrLeftText = R.styleable.BaseTitleBar_tb_leftText;
    public static final int attrRightImg = R.styleable.BaseTitleBar_tb_rightImg;
    public static final int attrRightLeftImg = R.styleable.BaseTitleBar_tb_rightLeftImg;
    public static final int attrShowBack = R.styleable.BaseTitleBar_tb_showBack;
    public static final int[] TabLayout = R.styleable.BaseTabLayout;
    public static final int TabLayout_tabSize = R.styleable.BaseTabLayout_tl_tabSize;
    public static final int TabLayout_tabWidth = R.styleable.BaseTabLayout_tl_tabWidth;
    public static final int TabLayout_tabHeight = R.styleable.BaseTabLayout_tl_tabHeight;
    public static final int TabLayout_indicatorColor = R.styleable.BaseTabLayout_tl_indicatorColor;
}
