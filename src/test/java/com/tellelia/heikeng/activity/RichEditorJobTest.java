package com.tellelia.heikeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.billy.cc.core.component.CCResult;
import com.leo.copytoutiao.view.RichEditor;
import com.tellelia.heikeng.Jobs;
import com.tellelia.heikeng.R;
import com.torverio.base.route.IContent;
import com.torverio.base.router.Router;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A11 / rich editor: IContent.goContent opens the editor on the caller's HTML; what is written and formatted there comes back under "content". */
@RunWith(RobolectricTestRunner.class)
public class RichEditorJobTest {

    @Test
    public void writeFormatAndPublishReturnsTheContent() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<CCResult> results = new ArrayList<>();
        Router.getInstance().with(caller).create(IContent.class).goContent("<p>周末放鱼</p>").subscribe(results::add);
        Intent open = shadowOf(caller).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), open.getComponent().getClassName());

        ContentActivity editor = Robolectric.buildActivity(ContentActivity.class, open).setup().get();
        RichEditor rich = editor.findViewById(R.id.editor);
        assertEquals("<p>周末放鱼</p>", rich.getHtml());
        ShadowWebView web = shadowOf(rich);
        web.getWebViewClient().onPageFinished(rich, null);
        assertEquals("e.focus()", web.getLastEvaluatedJavascript());
        Jobs.click(editor, R.id.action_bold);
        assertEquals("x('bold',null)", web.getLastEvaluatedJavascript());
        Jobs.click(editor, R.id.action_heading2);
        assertEquals("x('formatBlock',\"<h2>\")", web.getLastEvaluatedJavascript());

        Object page = web.getJavascriptInterface("RE");
        Method onChange = page.getClass().getMethod("onChange", String.class);
        onChange.setAccessible(true);
        onChange.invoke(page, "<h2>周末<b>放鱼</b>赛</h2>");
        shadowOf(Looper.getMainLooper()).idle();

        Jobs.click(editor, R.id.complete_tv);
        assertTrue(editor.isFinishing());
        assertEquals("<h2>周末<b>放鱼</b>赛</h2>", shadowOf(editor).getResultIntent().getStringExtra("details"));
        assertEquals(1, results.size());
        assertEquals("<h2>周末<b>放鱼</b>赛</h2>", results.get(0).getDataItem("content"));
    }
}
