/*
 * Holds an article id for data binding and a collapsed flag as LiveData, and starts the article
 * detail screen. setArticleId notifies binding observers, toggleCollapsed flips the flag, and
 * openArticle takes its context from the repository.
 */
package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.tellelia.heikeng.activity.ArticleDetailActivity;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;
import com.torverio.base.util.ActivityJumper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ArticleViewModel extends BViewModel<BRepository> {
    /**
     * The companion has no members of its own.
     */
    public static final Companion Companion = new Companion(null);
    private String articleId;
    private MutableLiveData<Boolean> collapsedLive;

    public final String getArticleId() {
        return articleId;
    }

    public final MutableLiveData<Boolean> getCollapsedLive() {
        return collapsedLive;
    }

    public ArticleViewModel(Application application) {
        super(application);
        // Starts as true, so toggleCollapsed has a value to flip unless something else stores
        // null.
        collapsedLive = new MutableLiveData<>(true);
    }

    public final void openArticle() {
        ActivityJumper activityJumper = ActivityJumper.instance;
        Context context = getRepository().getContext();
        Bundle bundle = new Bundle();
        // Passes a fixed "type" of "6"; the article id is not put in the bundle.
        bundle.putString("type", "6");
        Unit unit = Unit.INSTANCE;
        activityJumper.startActivityWithBundle(context, ArticleDetailActivity.class, bundle);
    }

    public final void setArticleId(String value) {
        articleId = value;
        // Notifies binding observers of property id 17 so views bound to it refresh.
        notifyChange(17);
    }

    public final void toggleCollapsed() {
        MutableLiveData<Boolean> collapsedLive = this.collapsedLive;
        Boolean collapsed = collapsedLive.getValue();
        // Throws if the LiveData holds null; otherwise true becomes false and false becomes true.
        Intrinsics.checkNotNull(collapsed);
        collapsedLive.setValue(!collapsed);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker g) {
            this();
        }
    }
}
