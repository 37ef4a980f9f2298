/*
 * Checks that UrlUtils splits a push route into the screen name before "?" and a Bundle of its
 * query pairs, each as a String.
 */
package com.tellelia.heikeng.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push's android_url names a screen and hands its query on as String extras (job A6). */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {

    @Test
    public void queryOfAPushRouteBecomesExtras() {
        String url = "activity.ArticleDetailActivity?type=-1&id=5&flag";
        assertEquals("activity.ArticleDetailActivity", UrlUtils.INSTANCE.stripQuery(url));
        Bundle extras = UrlUtils.INSTANCE.toBundle(url);
        assertEquals("-1", extras.getString("type"));
        assertEquals("5", extras.getString("id"));
        // A key without "=" becomes an empty-string extra, so "type=-1&id=5&flag" yields exactly
        // three extras.
        assertEquals("", extras.getString("flag"));
        assertEquals(3, extras.size());
    }

    @Test
    public void routeWithoutQueryStaysWhole() {
        // With no "?" the whole string is the screen name.
        assertEquals("activity.MsgActivity", UrlUtils.INSTANCE.stripQuery("activity.MsgActivity"));
    }
}
