/*
 * Binds an InputViewModel to a clearable edit field and an action label in both directions.
 * executeBindings copies the model's text into the field, and the InverseBindingListener writes
 * each edit back through setText. The keyboard action and a click on the label reach
 * handleEditorAction and onItemClick through position listeners. A long of dirty bits, guarded by
 * synchronized(this), records what changed between setViewModel or observable callbacks and the
 * next executeBindings.
 */
package com.tellelia.heikeng.binding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.heikeng.listener.PositionClickListener;
import com.tellelia.heikeng.listener.PositionEditorActionListener;
import com.tellelia.heikeng.viewmodel.InputViewModel;
import com.torverio.base.base.BViewModel;
import com.torverio.base.widget.DelEditText;

public class EditTextBindingImpl extends EditTextBinding implements PositionEditorActionListener.EditorActionCallback, PositionClickListener.ItemClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final TextView.OnEditorActionListener editorActionListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    // Writes the edited text back to viewModel.setText
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editText);
            InputViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // Text typed before any view model is set is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setText(text);
            }
        }
    };

    public EditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 tagged views: the root layout at index 0, the edit field at 1 and
        // the action text at 2. No ids are mapped because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the observed view model slot, registered as slot 0 in
        // setViewModel.
        super(bindingComponent, root, 1
            , (DelEditText) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the view tags now that the views are held in fields.
        this.actionText.setTag(null);
        this.editText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 come back as the position argument of the callbacks, and neither
        // callback reads it.
        editorActionListener = new PositionEditorActionListener(this, 1);
        actionClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies inside both masks tested in executeBindings
                // (0x7 and 0x4), so a full bind sets the text and attaches all three listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 selects the view model. Any other id is reported as not handled by returning false.
        if (41 == variableId) {
            setViewModel((InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InputViewModel ViewModel) {
        // Observes the model in slot 0, so its property changes reach onFieldChange. Passing null
        // removes the observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so every other slot returns false and causes no
                // rebind.
                return onChangeViewModel((InputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(InputViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed, and it sets the same bit as assigning a
            // new view model.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 15 sets bit 0x2, which only the 0x7 mask covers. It re-reads the text
            // without attaching the listeners again.
            case 15: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. Any change made during the bind then
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        InputViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the text. With a null model, viewModelText stays null and
        // is written as such.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelText);
        }
        // Listeners are attached only on the full bind. Swapping the view model later needs no
        // re-attach, because each callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editText.setOnEditorActionListener(editorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.actionText.setOnClickListener(actionClickListener);
        }
    }
    @Override
    public final boolean handleEditorAction(int positon, TextView view, int actionId, KeyEvent event) {
        InputViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The action counts as consumed only when onAction returns true. With no model this
            // returns false, leaving the action to the default handling.
            return viewModel.onAction(actionId);
        }
        return false;
    }
    @Override
    public final void onItemClick(int positon, View view) {
        boolean viewModelJavaLangObjectNull = false;
        InputViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click starts the model's first request through its BViewModel type. With no model
        // the click does nothing.
        if (viewModelJavaLangObjectNull) {
            ((BViewModel)viewModel).launchFirstRequest();
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel field 15
        flag 2 (0x4L): null
    flag mapping end*/
}
