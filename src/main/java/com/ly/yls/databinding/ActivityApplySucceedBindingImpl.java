/*
 * Connects the apply-succeeded layout to its binding: a static table maps view ids to slots,
 * mapBindings fills an 11-slot array from the root, and the constructor hands those slots to the
 * parent's typed fields. setClick marks a dirty bit and asks for a rebind; executeBindings then
 * takes and clears the bits and applies the listener to the one privately held text view. Every
 * read or write of mDirtyFlags in these methods holds synchronized(this).
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ly.yls.BR;
import com.ly.yls.R;

/**
 * 11 view slots: slot 0 is the root, 1 the tagged view and 2 to 10 the views with ids.
 */
public class ActivityApplySucceedBindingImpl extends ActivityApplySucceedBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Worked example: the tv_order_no id maps to 6, so mapBindings puts that TextView in
        // bindings[6], which the constructor passes on as tvOrderNo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_take_time, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_order_no, 6);
        sViewsWithIds.put(R.id.tv_pay_time, 7);
        sViewsWithIds.put(R.id.tv_pay_type, 8);
        sViewsWithIds.put(R.id.tv_pay_price, 9);
        sViewsWithIds.put(R.id.popup_layout, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityApplySucceedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must reach the highest slot number, 10, or the casts below would index
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityApplySucceedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound, and reorders the slots into
        // the parent's alphabetical parameter list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 1 has no id in the table, so it is kept privately here instead of exposed on the
        // parent.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        root.setTag(null);
        this.mboundView1.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Starts with the all bit set, so the first pass applies mClick even if setClick is never
        // called, which leaves the view with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the all bit already covers every binding here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after each setClick
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the click variable is accepted; a value of another type throws ClassCastException
        // in the cast, and any other id returns false without effect.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // The field is written before the bit, so the pass that follows sees the new listener.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setClick arriving during the
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Mask 0x3 covers the click bit and the all bit; example: after setClick the flags are
        // 0x1, 0x1 & 0x3 = 1, so the listener is set on the view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(click);
        }
    }
    // dirty flags: 0x1 click, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
