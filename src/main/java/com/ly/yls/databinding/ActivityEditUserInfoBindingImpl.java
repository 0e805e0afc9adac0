/*
 * Binds the edit profile layout to a click listener and a user, and drives the included title bar
 * binding alongside itself. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then uses masks to update only what changed: listeners for click, texts
 * for user. It always finishes by running the included binding. invalidateAll, hasPendingBindings
 * and setLifecycleOwner are each passed down to the title bar so parent and child stay in step.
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
public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root (index 0) holds one include, activity_white_title, placed in slot 5, which
        // becomes activityLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"activity_white_title"},
            new int[] {5},
            new int[] {R.layout.activity_white_title});
    }

    public ActivityEditUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private ActivityEditUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ly.yls.databinding.ActivityWhiteTitleBinding) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Makes the title bar a child of this binding, so the child's rebind requests are routed
        // through this one.
        setContainedBinding(this.activityLayout);
        root.setTag(null);
        this.etUserName.setTag(null);
        this.etSchoolGrade.setTag(null);
        this.etSchoolClass.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so a full refresh also redraws it.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (activityLayout.hasPendingBindings()) {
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
        if (BR.user == variableId) {
            setUser((com.ly.yls.bean.user.UserBean) variable);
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

    public void setUser(@Nullable com.ly.yls.bean.user.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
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
        com.ly.yls.bean.user.UserBean user = mUser;
        java.lang.String userName = null;
        java.lang.String userGradeName = null;
        java.lang.String userSchoolClass = null;

        // The getters run only when user or all is dirty and a user exists. With a null user the
        // three strings stay null, and the fields below are set to null.
        if ((dirtyFlags & 0x6L) != 0 && user != null) {
            userName = user.getName();
            userGradeName = user.getGradeName();
            userSchoolClass = user.getSchoolClass();
        }
        // Mask 0x5 means click or all. After only setUser the flags are 0x2; since 0x2 & 0x5 is 0,
        // the listeners are left as they were, while 0x2 & 0x6 refreshes the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            // etUserName gets no listener; only the grade field, the class field and submit react
            // to clicks.
            this.etSchoolGrade.setOnClickListener(click);
            this.etSchoolClass.setOnClickListener(click);
            this.tvSubmit.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.etUserName.setText(userName);
            this.etSchoolGrade.setText(userGradeName);
            this.etSchoolClass.setText(userSchoolClass);
        }
        // Runs the title bar's pending bindings after this binding's own, so every parent pass
        // also flushes the child.
        executeBindingsOn(activityLayout);
    }
    // dirty flags: 0x1 click, 0x2 user, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
