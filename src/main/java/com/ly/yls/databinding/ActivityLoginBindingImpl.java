/*
 * Binds the login layout to a click listener and drives the included layout_input_code binding.
 * The public constructor maps five slots, and the private one casts them into fields, adopts the
 * include as a child and marks everything dirty. Each later setClick sets bit 0x1 and requests a
 * rebind. executeBindings copies the listener to tvSendCode and then always runs the child's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the child as
 * well.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.BR;
import com.ly.yls.R;

/**
 * 5 view slots: slot 0 is the root, 1 the tagged button, 2 the included code step and 3 to 4 the views with ids.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) contains the layout_input_code include at slot 2, and the ids put
        // ll_phone_layout at slot 3 and et_phone at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_input_code"},
            new int[] {2},
            new int[] {R.layout.layout_input_code});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_phone_layout, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ly.yls.ui.view.ClearEditText) bindings[4]
            , (com.ly.yls.databinding.LayoutInputCodeBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.inputCode);
        root.setTag(null);
        // Only tvSendCode came from a tag, so it and the root are the only views whose tags are
        // cleared.
        this.tvSendCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full refresh also redraws the input code section.
        inputCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings share one lifecycle.
        inputCode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Only tvSendCode takes the listener; the phone field and its row are left unbound.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSendCode.setOnClickListener(click);
        }
        // Runs after the parent's own updates on every pass, whether or not any parent flag was
        // set.
        executeBindingsOn(inputCode);
    }
    // dirty flags: 0x1 click, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
