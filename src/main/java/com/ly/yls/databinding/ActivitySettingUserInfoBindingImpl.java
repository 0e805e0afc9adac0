/*
 * Binds one click listener to three tagged views of a layout that also includes a title bar. The
 * constructor fills the parent's fields from nine slots, registers activityLayout from slot 4 as a
 * child binding and marks a full refresh. setClick stores the listener and sets bit 0x1.
 * executeBindings clears the flags under the lock and applies the listener to etSchoolGrade,
 * etSchoolClass and tvSubmit when bit 0x1 or 0x2 is set. It then runs the title bar's bindings.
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
 * 9 view slots: slot 0 is the root, 1 to 3 the tagged views, 4 the included title bar and 5 to 8 the views with ids.
 */
public class ActivitySettingUserInfoBindingImpl extends ActivitySettingUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes activity_white_title, whose binding goes to slot 4 and becomes
        // activityLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_white_title"},
            new int[] {4},
            new int[] {R.layout.activity_white_title});
        // Only four views are mapped by id. etSchoolGrade, etSchoolClass and tvSubmit come from
        // the tagged slots 1 to 3 instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_user_name, 5);
        sViewsWithIds.put(R.id.et_school_code, 6);
        sViewsWithIds.put(R.id.tv_school_name, 7);
        sViewsWithIds.put(R.id.tv_code_err, 8);
    }

    public ActivitySettingUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order. etSchoolClass is slot 2 while etSchoolGrade is slot
        // 1, so swapping either index would attach the listener to the other field.
        super(bindingComponent, root, 0
            , (com.ly.yls.databinding.ActivityWhiteTitleBinding) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Reads the child from the parent field, which the super call has just assigned.
        setContainedBinding(this.activityLayout);
        root.setTag(null);
        // Clears the binding tags of the three tagged views now that their slots are filled.
        this.etSchoolGrade.setTag(null);
        this.etSchoolClass.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x2 alone still satisfies the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Also pending if the title bar has work, even when this binding's flags are zero.
        if (activityLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false. A value that is not a View.OnClickListener throws
        // ClassCastException.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the bit survives a concurrent
            // clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activityLayout.setLifecycleOwner(lifecycleOwner);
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
        // The same listener goes to all three views, so one handler receives their clicks. A null
        // listener removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etSchoolGrade.setOnClickListener(click);
            this.etSchoolClass.setOnClickListener(click);
            this.tvSubmit.setOnClickListener(click);
        }
        // Title bar bindings run after this layout's own.
        executeBindingsOn(activityLayout);
    }
    // dirty flags: 0x1 click, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
