/*
 * Holds the 43 views of activity_content as public final fields (27 ImageButtons, seven Buttons,
 * five ImageViews, a TextView, a RichEditor, a HorizontalScrollView and an AVLoadingIndicatorView)
 * plus a PersonalViewModel reference. A subclass supplies the views through the protected
 * constructor and writes the model in its setViewModel. The one-argument inflate uses the default
 * binding component and forwards to the two-argument form, which inflates the layout without a
 * parent and casts the result.
 */
package com.tellelia.heikeng.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.leo.copytoutiao.view.RichEditor;
import com.tellelia.heikeng.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.tellelia.heikeng.viewmodel.PersonalViewModel;

/**
 * Binding base for activity_content.
 */
public abstract class ContentBinding extends ViewDataBinding {

    /**
     * Each view field is final and set only in the constructor, so a binding keeps the same views
     * for its whole life. The fields are public, so any code holding the binding can reach them
     * directly.
     */
    public final ImageButton actionAlignCenter;
    public final ImageButton actionAlignLeft;
    public final ImageButton actionAlignRight;
    public final ImageButton actionBgColor;
    public final ImageButton actionBlockquote;
    public final ImageButton actionBold;
    public final ImageButton actionHeading1;
    public final ImageButton actionHeading2;
    public final ImageButton actionHeading3;
    public final ImageButton actionHeading4;
    public final ImageButton actionHeading5;
    public final ImageButton actionHeading6;
    public final ImageButton actionIndent;
    public final ImageButton actionInsertBullets;
    public final ImageButton actionInsertCheckbox;
    public final ImageButton actionInsertImage;
    public final ImageButton actionInsertLink;
    public final ImageButton actionInsertNumbers;
    public final ImageButton actionItalic;
    public final ImageButton actionOutdent;
    public final ImageButton actionRedo;
    public final ImageButton actionStrikethrough;
    public final ImageButton actionSubscript;
    public final ImageButton actionSuperscript;
    public final ImageButton actionTxtColor;
    public final ImageButton actionUnderline;
    public final ImageButton actionUndo;
    /**
     * The seven Button fields run in alphabetical name order, and the constructor takes them in
     * the same order.
     */
    public final Button butEighteen;
    public final Button butFourteen;
    public final Button butSixteen;
    public final Button butTwelve;
    public final Button butTwenty;
    public final Button butTwentyfour;
    public final Button butTwentytwo;
    public final TextView completeTv;
    public final RichEditor richEditor;
    /**
     * Despite its name, loadingButton is typed HorizontalScrollView, so only scroll-view methods
     * are available on it without a cast.
     */
    public final HorizontalScrollView loadingButton;
    public final ImageView ivActionInsertColor;
    public final ImageView ivActionInsertLink;
    public final ImageView ivActionInsertPic;
    public final ImageView ivActionInsertSize;
    public final ImageView ivActionInsertTakepic;
    public final AVLoadingIndicatorView loadingView;
    /**
     * Java starts this field as null. Only a subclass's setViewModel or other code in this package
     * writes it, so code reading it must allow for null.
     */
    protected PersonalViewModel mViewModel;

    /**
     * The view parameters are positional and many share a type. Swapping two ImageButtons or two
     * Buttons still compiles but binds each field to the wrong view, so callers must keep this
     * exact order.
     */
    protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionAlignCenter
        , ImageButton actionAlignLeft
        , ImageButton actionAlignRight
        , ImageButton actionBgColor
        , ImageButton actionBlockquote
        , ImageButton actionBold
        , ImageButton actionHeading1
        , ImageButton actionHeading2
        , ImageButton actionHeading3
        , ImageButton actionHeading4
        , ImageButton actionHeading5
        , ImageButton actionHeading6
        , ImageButton actionIndent
        , ImageButton actionInsertBullets
        , ImageButton actionInsertCheckbox
        , ImageButton actionInsertImage
        , ImageButton actionInsertLink
        , ImageButton actionInsertNumbers
        , ImageButton actionItalic
        , ImageButton actionOutdent
        , ImageButton actionRedo
        , ImageButton actionStrikethrough
        , ImageButton actionSubscript
        , ImageButton actionSuperscript
        , ImageButton actionTxtColor
        , ImageButton actionUnderline
        , ImageButton actionUndo
        , Button butEighteen
        , Button butFourteen
        , Button butSixteen
        , Button butTwelve
        , Button butTwenty
        , Button butTwentyfour
        , Button butTwentytwo
        , TextView completeTv
        , RichEditor richEditor
        , HorizontalScrollView loadingButton
        , ImageView ivActionInsertColor
        , ImageView ivActionInsertLink
        , ImageView ivActionInsertPic
        , ImageView ivActionInsertSize
        , ImageView ivActionInsertTakepic
        , AVLoadingIndicatorView loadingView
        ) {
        // The superclass call must come first in Java. _localFieldCount tells ViewDataBinding how
        // many observable slots to keep for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionAlignCenter = actionAlignCenter;
        this.actionAlignLeft = actionAlignLeft;
        this.actionAlignRight = actionAlignRight;
        this.actionBgColor = actionBgColor;
        this.actionBlockquote = actionBlockquote;
        this.actionBold = actionBold;
        this.actionHeading1 = actionHeading1;
        this.actionHeading2 = actionHeading2;
        this.actionHeading3 = actionHeading3;
        this.actionHeading4 = actionHeading4;
        this.actionHeading5 = actionHeading5;
        this.actionHeading6 = actionHeading6;
        this.actionIndent = actionIndent;
        this.actionInsertBullets = actionInsertBullets;
        this.actionInsertCheckbox = actionInsertCheckbox;
        this.actionInsertImage = actionInsertImage;
        this.actionInsertLink = actionInsertLink;
        this.actionInsertNumbers = actionInsertNumbers;
        this.actionItalic = actionItalic;
        this.actionOutdent = actionOutdent;
        this.actionRedo = actionRedo;
        this.actionStrikethrough = actionStrikethrough;
        this.actionSubscript = actionSubscript;
        this.actionSuperscript = actionSuperscript;
        this.actionTxtColor = actionTxtColor;
        this.actionUnderline = actionUnderline;
        this.actionUndo = actionUndo;
        this.butEighteen = butEighteen;
        this.butFourteen = butFourteen;
        this.butSixteen = butSixteen;
        this.butTwelve = butTwelve;
        this.butTwenty = butTwenty;
        this.butTwentyfour = butTwentyfour;
        this.butTwentytwo = butTwentytwo;
        this.completeTv = completeTv;
        this.richEditor = richEditor;
        this.loadingButton = loadingButton;
        this.ivActionInsertColor = ivActionInsertColor;
        this.ivActionInsertLink = ivActionInsertLink;
        this.ivActionInsertPic = ivActionInsertPic;
        this.ivActionInsertSize = ivActionInsertSize;
        this.ivActionInsertTakepic = ivActionInsertTakepic;
        this.loadingView = loadingView;
    }

    /**
     * Abstract, so this class stores nothing itself. How the model is kept, and whether a rebind
     * follows, is up to the subclass.
     */
    public abstract void setViewModel(@Nullable PersonalViewModel viewModel);

    /**
     * DataBindingUtil.getDefaultComponent returns whatever component was set as default, or null
     * if none was set. The result passes straight to the two-argument inflate.
     */
    public static ContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Parent null and attachToParent false leave the root detached, so the caller must add
        // getRoot() to a window or parent itself. The cast throws ClassCastException if the layout
        // maps to another binding class.
        return (ContentBinding) inflateInternal(inflater, R.layout.activity_content, null, false, bindingComponent);
    }
}
