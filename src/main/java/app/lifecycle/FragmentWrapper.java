/*
 * Adapts a platform android.app.Fragment to the IFragmentWrapper binder contract so the fragment
 * can be queried and driven through that interface. Each override forwards to the held fragment.
 * Views, activities and resources cross the boundary as ObjectWrapper handles, and related
 * fragments are rewrapped through wrap. Transactions decoded by the stub's dispatchTransaction end
 * in these methods.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
@SuppressLint("NewApi")
public final class FragmentWrapper extends IFragmentWrapper.FragmentWrapperStub {
    /**
     * The wrapped fragment, which every method dereferences directly, so it must be non-null; the
     * constructor accepts it as given, while wrap filters out null first.
     */
    public Fragment fragment;

    /**
     * Returns null instead of a wrapper around null, so getParentFragment and getTargetFragment
     * report a missing fragment as null through the interface.
     */
    @KeepForSdk
    @Nullable
    public static FragmentWrapper wrap(@Nullable Fragment fragment) {
        if (fragment != null) {
            return new FragmentWrapper(fragment);
        }
        return null;
    }

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isInLayout() {
        return fragment.isInLayout();
    }

    @Override
    public final boolean isVisible() {
        return fragment.isVisible();
    }

    @Override
    public final void startActivity(@NonNull Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public final boolean isResumed() {
        return fragment.isResumed();
    }

    @Override
    public final boolean isDetached() {
        return fragment.isDetached();
    }

    @Override
    public final boolean isAdded() {
        return fragment.isAdded();
    }

    @Override
    public final void registerForContextMenu(@NonNull ObjectWrapper view) {
        // The handle is unwrapped and cast to View, so a payload of another type fails here with
        // ClassCastException, and a null one is stopped by Preconditions.checkNotNull before it
        // reaches the fragment.
        View v = (View) ObjectWrapper.unwrap(view);
        Fragment fragment = this.fragment;
        Preconditions.checkNotNull(v);
        fragment.registerForContextMenu(v);
    }

    @Override
    public final void startActivityForResult(@NonNull Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public final boolean getRetainInstance() {
        return fragment.getRetainInstance();
    }

    @Override
    public final int getId() {
        return fragment.getId();
    }

    @Override
    public final boolean getUserVisibleHint() {
        return fragment.getUserVisibleHint();
    }

    @Override
    public final int getTargetRequestCode() {
        return fragment.getTargetRequestCode();
    }

    @Override
    public final void setHasOptionsMenu(boolean isVisible) {
        fragment.setHasOptionsMenu(isVisible);
    }

    @Override
    @Nullable
    public final Bundle getArguments() {
        return fragment.getArguments();
    }

    @Override
    @Nullable
    public final IFragmentWrapper getParentFragment() {
        // A fragment with no parent yields null here, because wrap maps null to null.
        return wrap(fragment.getParentFragment());
    }

    @Override
    public final boolean isRemoving() {
        return fragment.isRemoving();
    }

    @Override
    @NonNull
    public final ObjectWrapper getActivity() {
        // The activity is passed to ObjectWrapper.wrap as returned, so the caller gets a handle
        // even when the fragment is not attached; the same holds for getResources and getView
        // below.
        return ObjectWrapper.wrap(fragment.getActivity());
    }

    @Override
    public final void setMenuVisibility(boolean isVisible) {
        fragment.setMenuVisibility(isVisible);
    }

    @Override
    public final void setRetainInstance(boolean retain) {
        fragment.setRetainInstance(retain);
    }

    @Override
    @NonNull
    public final ObjectWrapper getResources() {
        return ObjectWrapper.wrap(fragment.getResources());
    }

    @Override
    @NonNull
    public final ObjectWrapper getView() {
        return ObjectWrapper.wrap(fragment.getView());
    }

    @Override
    @Nullable
    public final IFragmentWrapper getTargetFragment() {
        // Same null handling as getParentFragment: with no target fragment set, the result is
        // null.
        return wrap(fragment.getTargetFragment());
    }

    @Override
    @Nullable
    public final String getTag() {
        return fragment.getTag();
    }

    @Override
    public final boolean isHidden() {
        return fragment.isHidden();
    }

    @Override
    public final void unregisterForContextMenu(@NonNull ObjectWrapper view) {
        // Mirrors registerForContextMenu: unwrap and cast to View, reject null, then forward to
        // the fragment.
        View v = (View) ObjectWrapper.unwrap(view);
        Fragment fragment = this.fragment;
        Preconditions.checkNotNull(v);
        fragment.unregisterForContextMenu(v);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        fragment.setUserVisibleHint(isVisibleToUser);
    }
}
