/*
 * Wires the about layout: it maps the inflated views into a bindings array, keeps the included
 * title bar as a child binding and attaches the click variable to three views. setClick sets a
 * dirty bit and requests a rebind. executeBindings then consumes the bits, wraps the listener,
 * sets it on the row and the two agreement texts, and rebinds the title.
 */
package com.ly.yls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ly.yls.BR;
import com.ly.yls.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots. Slot 0 is the root LinearLayout, whose include of activity_title
        // goes to slot 4. Views found by id fill slots 5 to 7, and slots 1 to 3 are the views that
        // carry binding expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title"},
            new int[] {4},
            new int[] {R.layout.activity_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 5);
        sViewsWithIds.put(R.id.tv_about, 6);
        sViewsWithIds.put(R.id.tv_new, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.ly.yls.databinding.ActivityTitleBinding mboundView01;
    // variables
    private OnClickListenerImpl clickListener;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: rlAbout is slot 3,
        // tvPrivacyPolicy is 2, tvServiceAgreement is 1 and tvVersion is 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView01 = (com.ly.yls.databinding.ActivityTitleBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the three bound views once mapping has used them.
        this.mboundView0.setTag(null);
        this.rlAbout.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvServiceAgreement.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it; setting it forces every block in
                // executeBindings to run on the next pass, and the included title is invalidated
                // too.
                mDirtyFlags = 0x2L;
        }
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the click variable is recognised here. Any other id returns false, and a value that
        // is not an OnClickListener throws ClassCastException.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Setting bit 0x1 makes the next executeBindings reattach the listeners.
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
        // Snapshots and clears the flags under the lock, so a setClick that arrives while views
        // are being bound sets a fresh bit for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        OnClickListenerImpl clickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener, clickListener stays null, so the three views have their
                // listeners removed. Example: setClick(l) sets 0x1, 0x1 & 0x3 is non-zero, and all
                // three views receive the shared wrapper that forwards to l.
                if (click != null) {
                    // read click::onClick
                    if (this.clickListener == null) {
                        this.clickListener = new OnClickListenerImpl();
                    }
                    this.clickListener.setValue(click);
                    clickListener = this.clickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rlAbout.setOnClickListener(clickListener);
            this.tvPrivacyPolicy.setOnClickListener(clickListener);
            this.tvServiceAgreement.setOnClickListener(clickListener);
        }
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One wrapper instance is reused across rebinds, and onClick forwards to whichever
         * listener was set last.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
}
