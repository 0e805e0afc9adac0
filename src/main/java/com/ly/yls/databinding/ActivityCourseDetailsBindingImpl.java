/*
 * Wires the course details layout to its click variable. The public constructor maps the view tree
 * into a 15-slot array, and the private one hands each slot to the base fields, clears the lookup
 * tags and marks everything dirty. setClick, or setVariable for the click id, stores the listener,
 * sets a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under
 * the object lock and copies the listener onto the three clickable views.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ly.yls.BR;
import com.ly.yls.R;

/**
 * 15 view slots: slot 0 is the root, 1 to 3 the tagged views and 4 to 14 the views with ids.
 */
public class ActivityCourseDetailsBindingImpl extends ActivityCourseDetailsBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot. These indexes must match the bindings[] positions cast
        // in the private constructor; for example, tv_title goes to slot 4, and bindings[4]
        // becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_take_time, 5);
        sViewsWithIds.put(R.id.tv_off_time, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.pb_progress, 8);
        sViewsWithIds.put(R.id.tv_apply_count, 9);
        sViewsWithIds.put(R.id.iv_teacher_image, 10);
        sViewsWithIds.put(R.id.tv_teacher_name, 11);
        sViewsWithIds.put(R.id.ll_label_layout, 12);
        sViewsWithIds.put(R.id.webView, 13);
        sViewsWithIds.put(R.id.popup_layout, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once and returns the 15 slots that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (com.ly.yls.ui.view.LabelLinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.ly.yls.ui.view.CustomWebView) bindings[13]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        // The tags that marked the bound views for mapping are cleared, and setRootTag stores this
        // binding on the root so it can be looked up from the view.
        root.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.tvApplyCourse.setTag(null);
        setRootTag(root);
        // Sets the all flag so the first executeBindings applies the current listener, even while
        // it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the click variable is known here; any other id returns false and changes nothing.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a setClick that arrives during a
            // binding pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Mask 0x3 means click or all, so the listener is pushed after either setClick or
        // invalidateAll. A null listener removes the views' click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(click);
            this.mboundView2.setOnClickListener(click);
            this.tvApplyCourse.setOnClickListener(click);
        }
    }
    // dirty flags: 0x1 click, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
