/*
 * Builds a LayoutInputCodeBinding from an inflated code-entry layout by mapping three id views.
 * Unlike the item bindings, it passes an explicit sIncludes field to mapBindings. No variables or
 * observed fields exist, so rebinding only clears a dirty flag.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.R;

/**
 * 4 view slots: slot 0 is the root and 1 to 3 the views with ids.
 */
public class LayoutInputCodeBindingImpl extends LayoutInputCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings handles only the id
        // views.
        sIncludes = null;
        // tv_phone goes to slot 1, ll_input_code to 2 and keyboardview to 3, the reverse of the
        // base constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 1);
        sViewsWithIds.put(R.id.ll_input_code, 2);
        sViewsWithIds.put(R.id.keyboardview, 3);
    }

    public LayoutInputCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutInputCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to KeyboardView, so the view with id keyboardview must be that class or a
        // subclass, or the cast throws.
        super(bindingComponent, root, 0
            , (android.inputmethodservice.KeyboardView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag, then setRootTag stores this binding on it, and invalidateAll
        // requests the first rebind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Stays non-zero, so hasPendingBindings returns true, until executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
