/*
 * Binds the forgot-password screen: a root LinearLayout with an included toolbar_activity binding,
 * an image, an email field and a send button. The public constructor flattens the inflated tree
 * into a five-slot array, and the private one hands slots 1–4 to the superclass fields. Dirty
 * state is one bit mask guarded by this object's lock, and rebinding clears it and then rebinds
 * only the nested toolbar.
 */
package com.pelravio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelravio.R;
import com.pelravio.view.CustomBoldButtonView;
import com.pelravio.view.CustomEdittextView;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the include declared inside it fills slot 1; slots 2–4 come from
        // the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_activity"},
            new int[] {1},
            new int[] {R.layout.toolbar_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogin, 2);
        sViewsWithIds.put(R.id.edtEmail, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding, observed as local id 0, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (CustomBoldButtonView) bindings[4]
            , (CustomEdittextView) bindings[3]
            , (ImageView) bindings[2]
            , (ToolbarActivityBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it, so a pending 0x1 from the toolbar
                // is absorbed into this full invalidation.
                mDirtyFlags = 0x2L;
        }
        rlMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlMain((ToolbarActivityBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlMain(ToolbarActivityBinding RlMain, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed under the lock, so a change arriving during the rebind sets
        // a fresh bit instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(rlMain);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing: any variable id and value are accepted, and the caller gets true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlMain
        flag 1 (0x2L): null
    flag mapping end*/
}
