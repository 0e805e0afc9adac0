/*
 * Builds an ItemCourseListBinding from an inflated row and otherwise tracks only a dirty flag,
 * because the layout declares no variables or observed fields. The public constructor collects the
 * views. The private one casts them into the base fields and calls invalidateAll. executeBindings
 * later just clears the flag without touching any view.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ly.yls.R;

/**
 * 10 view slots: slot 0 is the root and 1 to 9 the views with ids.
 */
public class ItemCourseListBindingImpl extends ItemCourseListBinding  {

    /**
     * Maps each view id to its index in the bindings array; R.id.tv_title maps to 1, for example,
     * so that TextView lands in bindings[1] and becomes tvTitle.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_take_time, 2);
        sViewsWithIds.put(R.id.tv_off_time, 3);
        sViewsWithIds.put(R.id.iv_teacher_image, 4);
        sViewsWithIds.put(R.id.tv_teacher_name, 5);
        sViewsWithIds.put(R.id.tv_apply_count, 6);
        sViewsWithIds.put(R.id.tv_apply_total, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.iv_apply_status, 9);
    }

    public ItemCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and places each listed view at its slot; the null
        // argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag so setRootTag can store this binding there; invalidateAll then
        // schedules the first rebind.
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
     * Set to all ones once super returns, then to 1 by the constructor's invalidateAll, and to 0
     * by executeBindings; hasPendingBindings reports whether it is non-zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
