/*
 * Binds the generated binding for the add-server layout to a UserIdViewModel under a hand-made,
 * resumed lifecycle owner. It then checks that the code text is "bind:" followed by the uid
 * LiveData's value, both before and after the uid is set.
 */
package com.tellelia.heikeng.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tellelia.heikeng.R;
import com.tellelia.heikeng.viewmodel.UserIdViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The uid page's code text follows its view model's LiveData once bound to a started owner. */
@RunWith(RobolectricTestRunner.class)
public class CodeCopyBindingTest {

    static final class Owner implements LifecycleOwner {
        /**
         * createUnsafe skips LifecycleRegistry's main-thread checks, so the test can set the state
         * directly.
         */
        final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Test
    public void codeTextFollowsTheUidLiveData() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        View root = LayoutInflater.from(app).inflate(R.layout.activity_add_my_server, null, false);
        // The binding wraps a root that is already inflated and has no binding component.
        CodeCopyBinding binding = new CodeCopyBinding(null, root);
        Owner owner = new Owner();
        // LiveData delivers only to owners that are at least STARTED, so the owner is resumed
        // before it is attached.
        owner.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        binding.setLifecycleOwner(owner);
        UserIdViewModel vm = new UserIdViewModel(app);
        binding.setVariable(41, vm);
        // Bindings are executed on the main looper, so idling it applies the variable.
        shadowOf(Looper.getMainLooper()).idle();
        // With no uid yet, the text is built from null, which gives "bind:null".
        assertEquals("bind:null", binding.codeText.getText().toString());

        vm.getUidLive().setValue("42");
        // Idling again lets the binding react to the new LiveData value, so the text becomes
        // "bind:42".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bind:42", binding.codeText.getText().toString());
    }
}
