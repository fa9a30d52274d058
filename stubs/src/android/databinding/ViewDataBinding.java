// Stand-in for the data binding runtime library (android.databinding), written from the calls of
// the generated binding classes in com.pelravio.databinding.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings. The subclass finds its views with mapBindings, keeps them in
 * fields, and flushes its state to the views in executeBindings.
 *
 * <p>Tags read by mapBindings: the layout's root is slot 0 (its tag "layout/NAME_0" was checked by
 * the mapper); a view tagged "binding_N" goes to slot N; any other view whose id is in the id map
 * goes to the mapped slot. The root of an included layout carries the tag "layout/NAME_0" (or
 * "layout-QUALIFIER/NAME_0") of its own layout, and must be a direct child of the view that
 * IncludedLayouts names as its container; it is bound through the mapper into its slot, and the
 * views inside it belong to its own binding. A filled slot is never replaced.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    /** The binding of the layout that includes this one; rebinds go through it. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    /**
     * No generated class here registers observable fields, so localFieldCount needs no storage.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * The layouts here bind no LiveData, so the owner is only kept.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Runs the pending bindings now. An included binding runs those of the binding that contains it.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Runs an included binding's pending bindings as part of this binding's pass.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules executePendingBindings on the main thread, once however often it is asked for.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.mContainingBinding = this;
    }

    /**
     * Keeps this binding on its root view under com.android.databinding.library.R.id.dataBinding.
     */
    protected void setRootTag(View view) {
        view.setTag(com.android.databinding.library.R.id.dataBinding, this);
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * Walks the view tree under root and gives the array of numBindings slots: views, and the
     * bindings of included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (isLayoutTag(tagText)) {
            // The root of an included layout that no container claims: its views are not ours.
            return;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        boolean mapped = false;
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
            mapped = true;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = mapped && includes != null ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includedNames != null) {
                Object childTag = child.getTag();
                int include = findInclude(childTag instanceof String ? (String) childTag : null,
                        includedNames, includes.indexes[index], bindings);
                if (include >= 0) {
                    bindings[includes.indexes[index][include]] =
                            bind(bindingComponent, child, includes.layoutIds[index][include]);
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean isLayoutTag(String tag) {
        return tag != null && (tag.startsWith("layout/") || tag.startsWith("layout-"));
    }

    /**
     * The include whose layout name the tag "layout[-QUALIFIER]/NAME_0" names and whose slot is
     * still empty, or -1.
     */
    private static int findInclude(String tag, String[] names, int[] slots, Object[] bindings) {
        if (!isLayoutTag(tag) || tag.indexOf('/') > tag.lastIndexOf('_')) {
            return -1;
        }
        String name = tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'));
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name) && bindings[slots[i]] == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Per container slot: the names, slots and layout ids of the layouts included in it.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
