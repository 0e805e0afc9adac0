/*
 * Binding for a layout whose only bound content is an included white title bar. The constructor
 * resolves nine slots and passes the title bar binding from slot 1 and seven id-mapped views to
 * the parent. It then registers activityLayout as a child and marks itself dirty. There are no
 * variables, so invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to activityLayout, and setVariable rejects every id.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.R;

/**
 * 9 view slots: slot 0 is the root, 1 the included title bar and 2 to 8 the views with ids.
 */
public class ActivityTeacherInfoBindingImpl extends ActivityTeacherInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes activity_white_title, placed in slot 1. The table is sized to the nine
        // slots given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_white_title"},
            new int[] {1},
            new int[] {R.layout.activity_white_title});
        // Ids fill slots 2 to 8, for example scrollView in 2 and webView in 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_root_layout, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.ll_content_layout, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.ll_label_layout, 7);
        sViewsWithIds.put(R.id.webView, 8);
    }

    public ActivityTeacherInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. llRootLayout is slot 3 and scrollView is slot
        // 2, so each index must stay paired with its cast.
        super(bindingComponent, root, 0
            , (com.ly.yls.databinding.ActivityWhiteTitleBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.ViewGroup) bindings[5]
            , (com.ly.yls.ui.view.LabelLinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (com.ly.yls.ui.view.ObservableNestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.ly.yls.ui.view.CustomWebView) bindings[8]
            );
        // Reads the child from the parent field that the super call has just assigned.
        setContainedBinding(this.activityLayout);
        // The root is the only tagged view, so only its tag is cleared.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it is replaced rather than ORed.
                mDirtyFlags = 0x1L;
        }
        activityLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's flags are zero.
        if (activityLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the title bar observes the same lifecycle.
        activityLayout.setLifecycleOwner(lifecycleOwner);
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
        // Delegates on every pass. Whether the title bar does any work depends on its own flags.
        executeBindingsOn(activityLayout);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
