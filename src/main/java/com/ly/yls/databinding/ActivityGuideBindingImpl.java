/*
 * Wires the guide layout to its click listener through a 6-slot view array: ids fill slots 3 to 5,
 * and two tagged views fill slots 1 and 2. setClick records the listener, sets a dirty bit and
 * requests a rebind. executeBindings then copies the listener onto the private text view and btnGo
 * whenever click or all is dirty.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ly.yls.BR;
import com.ly.yls.R;

/**
 * 6 view slots: slot 0 is the root, 1 to 2 the tagged views and 3 to 5 the views with ids.
 */
public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must line up with the casts in the private constructor; for example,
        // vp_guide at slot 4 becomes vpGuide.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.vp_guide, 4);
        sViewsWithIds.put(R.id.ll_guide_group, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnGo comes from tagged slot 2 rather than from the id map, which is why it has no entry
        // in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Slot 1 is a bound text view kept privately. Its only role is to receive the click
        // listener.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        root.setTag(null);
        this.mboundView1.setTag(null);
        this.btnGo.setTag(null);
        setRootTag(root);
        // Starts from the all flag so the first pass installs the listener, whether it is null or
        // not.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Mask 0x3 covers click and all. For example, right after construction the flags are 0x2,
        // so both views get the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(click);
            this.btnGo.setOnClickListener(click);
        }
    }
    // dirty flags: 0x1 click, 0x2 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
