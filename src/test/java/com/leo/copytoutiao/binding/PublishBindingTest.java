/*
 * Inflates the publish layout under Robolectric and wraps it in an ActivityPublishBinding. Setting
 * the click variable through the binding does not attach the listener at once. The listener
 * reaches the views only after the main looper runs the pending binding pass.
 */
package com.leo.copytoutiao.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.leo.copytoutiao.BindingVariables;
import com.leo.copytoutiao.LayoutIds;
import com.leo.copytoutiao.ViewIds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The publish screen's binding collects its views and wires the click variable to all of them on the next pass. */
@RunWith(RobolectricTestRunner.class)
public class PublishBindingTest {

    @Test
    public void clickListenerVariableReachesTheViewsOnTheNextPass() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(LayoutIds.activityPublish, null, false);
        // The binding wraps the given root rather than inflating its own, which the getRoot check
        // below confirms.
        ActivityPublishBinding binding = new ActivityPublishBinding(null, root);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(ViewIds.rich_editor), binding.richEditor);
        assertNull(binding.actionIconEleven.getTag());

        List<View> clicked = new ArrayList<>();
        // The listener appends each clicked view in order; setVariable answers true because the id
        // is the click variable.
        assertTrue(binding.setVariable(BindingVariables.clickVariableId, (View.OnClickListener) clicked::add));
        // An id the binding does not know, here 41, is refused with false.
        assertFalse(binding.setVariable(41, null));
        assertTrue(binding.hasPendingBindings());
        binding.actionIconOne.performClick();
        // The click records nothing because the listener is still pending.
        assertTrue(clicked.isEmpty());

        // Idling the main looper runs the pending pass and attaches the listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
        binding.actionIconOne.performClick();
        binding.publishText.performClick();
        binding.cancelText.performClick();
        // All three views share the one listener, so the list holds them in click order.
        assertEquals(List.of(binding.actionIconOne, binding.publishText, binding.cancelText), clicked);
    }
}
