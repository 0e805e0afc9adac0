/*
 * Binds one click listener to two text views of a layout that also includes a title bar. The
 * constructor maps the inflated tree into nine slots and fills the parent's fields from them. It
 * then keeps the title bar binding from slot 3 as a child and marks a full refresh. setClick,
 * reached directly or through setVariable, stores the listener and sets bit 0x1. executeBindings
 * reads and clears the flags under the object lock. If either bit is set, it installs the listener
 * on mboundView1 and tvPay, and then runs the title bar's own bindings.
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
 * 9 view slots: slot 0 is the root, 1 to 2 the tagged views, 3 the included title bar and 4 to 8 the views with ids.
 */
public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes one activity_title layout, whose binding lands in slot 3. The table is
        // sized to the same nine slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title"},
            new int[] {3},
            new int[] {R.layout.activity_title});
        // Maps view ids to slots. For example, tv_title goes to slot 4, which the constructor
        // passes on as tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_take_time, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.rg_pay_layout, 7);
        sViewsWithIds.put(R.id.cb_agreement, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.ly.yls.databinding.ActivityTitleBinding mboundView01;

    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. tvPay comes from slot 2, while tvTakeTime and
        // tvTitle come from id slots 5 and 4, so changing an index hands the wrong view to a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView01 = (com.ly.yls.databinding.ActivityTitleBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        // Clears the binding tags of the root and the two tagged views once their slots have been
        // read. tvPay is reached through the parent field.
        root.setTag(null);
        this.mboundView1.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass installs the current listener even if
        // setClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending 0x1 is absorbed. 0x2 alone still passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own flags, so it must be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the title bar even when this binding's flags are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.click is accepted, and any other id returns false. A value that is not a
        // View.OnClickListener throws ClassCastException at the cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to snapshot and clear, so a bit
            // set during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen together, so bits set after this point survive until the
            // next call.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // 0x3 covers both the click bit and the full-refresh bit. After setClick, for example, the
        // flags are 0x1, and 0x1 & 0x3 = 0x1, so both views get the listener. A null listener
        // removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(click);
            this.tvPay.setOnClickListener(click);
        }
        // The title bar's bindings run after this layout's own.
        executeBindingsOn(mboundView01);
    }
    // dirty flags: 0x1 click, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
