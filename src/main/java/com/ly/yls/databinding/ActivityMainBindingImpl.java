/*
 * Maps the main layout's seven id views into slots 1 to 7 and passes them to the base fields. With
 * no variables, the remaining methods only keep one dirty flag. The constructor marks the binding
 * dirty and requests a rebind, and executeBindings just clears the flag, since nothing is bound to
 * data.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ly.yls.R;

/**
 * 8 view slots: slot 0 is the root and 1 to 7 the views with ids.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot order differs from the constructor's parameter order: fl_course_bg is slot 3
        // yet the first argument. Any new id therefore needs its slot and its cast updated
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_home_bg, 1);
        sViewsWithIds.put(R.id.fl_home_checked_bg, 2);
        sViewsWithIds.put(R.id.fl_course_bg, 3);
        sViewsWithIds.put(R.id.fl_course_checked_bg, 4);
        sViewsWithIds.put(R.id.fl_user_bg, 5);
        sViewsWithIds.put(R.id.fl_user_checked_bg, 6);
        sViewsWithIds.put(R.id.main_radio_group, 7);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            );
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
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change ever
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
