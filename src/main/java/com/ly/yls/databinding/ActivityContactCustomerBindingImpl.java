/*
 * Wires the contact-customer layout, which includes a title bar layout as a child binding. The
 * static include table tells mapBindings to place that child in slot 5; the constructor registers
 * it with setContainedBinding, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to it. The listener given to setClick lands on all four
 * tagged text views in one pass, guarded by the same synchronized dirty-flag scheme as the other
 * bindings.
 */
package com.ly.yls.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.BR;
import com.ly.yls.R;

/**
 * 6 view slots: slot 0 is the root, 1 to 4 the tagged views and 5 the included title bar.
 */
public class ActivityContactCustomerBindingImpl extends ActivityContactCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The include is declared on slot 0, the root, and its activity_title layout is bound as a
        // child binding stored in slot 5 of the six.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title"},
            new int[] {5},
            new int[] {R.layout.activity_title});
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * The child keeps its own dirty flags, so every whole-screen operation below is forwarded to
     * it.
     */
    @NonNull
    private final com.ly.yls.databinding.ActivityTitleBinding mboundView01;

    public ActivityContactCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes makes slot 5 hold an ActivityTitleBinding rather than a plain view,
        // which the cast below relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private ActivityContactCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 4 is a tagged view without an id, so it is held privately and still receives the
        // click listener.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView01 = (com.ly.yls.databinding.ActivityTitleBinding) bindings[5];
        // Registers this binding as the child's container, tying the child's rebinds to this
        // parent.
        setContainedBinding(this.mboundView01);
        root.setTag(null);
        this.tvCopyWx.setTag(null);
        this.tvPhone1.setTag(null);
        this.tvPhone2.setTag(null);
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own pass through executeBindingsOn rebinds
        // everything as well.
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
        // Pending work in the child counts as pending for the whole screen even when this
        // binding's own flags are clear.
        if (mboundView01.hasPendingBindings()) {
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
        // Forwarded so the included title bar uses the same lifecycle owner as this screen.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // One listener for all four views; example: setClick leaves flags 0x1, 0x1 & 0x3 is
        // nonzero, so all four get it, and the listener can tell them apart only by the clicked
        // View it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCopyWx.setOnClickListener(click);
            this.tvPhone1.setOnClickListener(click);
            this.tvPhone2.setOnClickListener(click);
            this.mboundView4.setOnClickListener(click);
        }
        // Runs after this binding's own views are updated, letting the title bar apply any
        // bindings of its own that are pending.
        executeBindingsOn(mboundView01);
    }
    // dirty flags: 0x1 click, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
