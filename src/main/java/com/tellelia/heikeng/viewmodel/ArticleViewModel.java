package com.tellelia.heikeng.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.w;

import com.tellelia.heikeng.activity.ArticleDetailActivity;
import com.torverio.base.base.BRepository;
import com.torverio.base.base.BViewModel;
import com.torverio.base.util.ActivityJumper;

import h.g0.d.g_2;
import h.g0.d.l;
import h.z;

public final class ArticleViewModel extends BViewModel<BRepository> {
    public static final Companion Companion = new Companion(null);
    private String articleId;
    private w<Boolean> collapsedLive;

    public final String getArticleId() {
        return articleId;
    }

    public final w<Boolean> getCollapsedLive() {
        return collapsedLive;
    }

    public ArticleViewModel(Application application) {
        super(application);
        // Starts collapsed.
        collapsedLive = new w<>(true);
    }

    public final void openArticle() {
        ActivityJumper activityJumper = ActivityJumper.instance;
        Context context = getRepository().getContext();
        Bundle bundle = new Bundle();
        // Opens the detail screen with type "6".
        bundle.putString("type", "6");
        z unit = z.a;
        activityJumper.startActivityWithBundle(context, ArticleDetailActivity.class, bundle);
    }

    public final void setArticleId(String value) {
        articleId = value;
        // The value is stored before change id 17 is sent.
        notifyChange(17);
    }

    /**
     * Flips the flag. The flag must hold a value, which the constructor sets.
     */
    public final void toggleCollapsed() {
        w<Boolean> collapsedLive = this.collapsedLive;
        Boolean collapsed = collapsedLive.e();
        l.c(collapsed);
        collapsedLive.l(!collapsed);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 g) {
            this();
        }
    }
}
