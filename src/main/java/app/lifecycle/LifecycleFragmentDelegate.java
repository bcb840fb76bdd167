/*
 * Forwards a fragment's lifecycle callbacks to a delegate that may not exist yet. Until the
 * delegate is set, inflate, create, view, start, resume and destroy-view steps are queued as tasks
 * in pendingTasks, saved-instance bundles are merged into savedState, and the subclass's
 * initialize is asked to supply the delegate through lifecycleCallback. onPause, onStop and
 * onDestroy trim queued tasks from the tail by state, so a step undone before the delegate arrives
 * is removed from the queue. The static accessors at the end expose the fields to helper classes.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.ConnectionErrorMessages;

import java.util.LinkedList;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public abstract class LifecycleFragmentDelegate<T extends LifecycleDelegate> {

    @KeepForSdk
    public LifecycleFragmentDelegate() {}

    @KeepForSdk
    public static void buildErrorView(@NonNull FrameLayout container) {
        Context context;
        LinearLayout layout;
        TextView tvMessage;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        context = container.getContext();
        // The availability code is read once and reused for the message, the button text and the
        // resolution intent, so all three describe the same error.
        final int code = apiAvailability.isGooglePlayServicesAvailable(context);
        String message = ConnectionErrorMessages.getErrorMessage(context, code);
        String buttonText = ConnectionErrorMessages.getErrorDialogButtonMessage(context, code);

        layout = new LinearLayout(container.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        container.addView(layout);

        tvMessage = new TextView(container.getContext());
        tvMessage.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        tvMessage.setText(message);
        layout.addView(tvMessage);

        final Intent resolution = apiAvailability.getErrorResolutionIntent(context, code, null);
        if (resolution != null) {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ));
            button.setText(buttonText);
            layout.addView(button);
            button.setOnClickListener(
                    new FooInfoHolder(context, resolution)
            );
        }
    }

    /**
     * Subclasses must produce the delegate and report it to callback; runOrQueue calls this on
     * every task it queues while no delegate exists, so it can run several times before the
     * delegate arrives.
     */
    @KeepForSdk
    public abstract void initialize(@NonNull OnDelegateCreatedListener<T> callback);

    @Nullable
    public Bundle savedState;

    public final OnDelegateCreatedListener<T>
            lifecycleCallback = new GroupInfoDao_Impl(this);

    /**
     * Null until setDelegateOf assigns it; each lifecycle method branches on it.
     */
    public T delegate;

    /**
     * Created lazily by runOrQueue, so it stays null until the first task is queued; tasks keep
     * arrival order, and getState gives the level used for trimming.
     */
    public LinkedList<UserCodeReport> pendingTasks;

    @KeepForSdk
    @NonNull
    public T getDelegate() {
        return delegate;
    }

    @KeepForSdk
    public void showErrorView(@NonNull FrameLayout container) {
        LifecycleFragmentDelegate.buildErrorView(container);
    }

    @KeepForSdk
    public void onCreate(@Nullable Bundle savedInstanceState) {
        runOrQueue(savedInstanceState, new GuestAccessableDoorLockInfoDao_Impl(this, savedInstanceState));
    }

    @NonNull
    @KeepForSdk
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is returned in either case; if runOrQueue leaves no delegate in place, the
        // error view is built into it.
        FrameLayout layout = new FrameLayout(inflater.getContext());
        runOrQueue(savedInstanceState, new GuestGroupInfoDao(this, layout, inflater, container, savedInstanceState));
        if (delegate == null) {
            showErrorView(layout);
        }
        return layout;
    }

    @KeepForSdk
    public void onResume() {
        if (delegate != null) {
            delegate.onResume();
        } else {
            // Without a delegate, the resume is queued with state 5 and runs once the delegate
            // arrives, after the create, view and start calls queued before it.
            runOrQueue(null, new UserCodeReport() {
                @Override
                public int getState() {
                    return 5;
                }

                @Override
                public void run(LifecycleDelegate delegate) {
                    delegate.onResume();
                }
            });
        }
    }

    @KeepForSdk
    public void onPause() {
        if (delegate != null) {
            delegate.onPause();
        } else {
            // Undoes the queued resume; the number is the lowest state dropped.
            dropPendingTasks(5);
        }
    }

    @KeepForSdk
    public void onInflate(@NonNull Activity activity, @NonNull Bundle attrs, @Nullable Bundle savedInstanceState) {
        runOrQueue(savedInstanceState, new DoorCallback(this, activity, attrs, savedInstanceState));
    }

    @KeepForSdk
    public void onLowMemory() {
        // Nothing is queued when there is no delegate, so a low-memory call made before then is
        // simply dropped.
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    @KeepForSdk
    public void onStop() {
        if (delegate != null) {
            delegate.onStop();
        } else {
            // Drops queued tasks of state 4 and above from the tail, which includes any queued
            // resume (state 5).
            dropPendingTasks(4);
        }
    }

    @KeepForSdk
    public void onStart() {
        runOrQueue(null, new UserCardReport(this));
    }

    @KeepForSdk
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // With no delegate, the bundles gathered in runOrQueue are copied out, so state received
        // earlier is passed on to the next save.
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        } else if (savedState != null) {
            outState.putAll(savedState);
        }
    }

    @KeepForSdk
    public void onDestroyView() {
        runOrQueue(null, new BioReport(this));
    }

    @KeepForSdk
    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            // Drops tail tasks of state 1 and above.
            dropPendingTasks(1);
        }
    }

    // Drops queued tasks from the end whose state is at or above the given one.
    public final void dropPendingTasks(int thresholdState) {
        while (!pendingTasks.isEmpty()
                && pendingTasks.getLast().getState() >= thresholdState) {
            pendingTasks.removeLast();
        }
    }


    /**
     * With a delegate in place the task runs at once and the bundle is ignored.
     */
    public final void runOrQueue(@Nullable Bundle savedInstanceState,
                            UserCodeReport task) {
        // Without a delegate the task is queued, the state kept and the delegate requested.
        if (delegate != null) {
            task.run(delegate);
        } else {
            if (pendingTasks == null) {
                pendingTasks = new LinkedList<>();
            }
            pendingTasks.add(task);
            if (savedInstanceState != null) {
                if (savedState == null) {
                    // The first bundle is cloned so the later putAll calls do not alter the
                    // caller's bundle; when the same key arrives again, the later value replaces
                    // the earlier one.
                    savedState = (Bundle) savedInstanceState.clone();
                } else {
                    savedState.putAll(savedInstanceState);
                }
            }
            // Called for every queued task, not only for the first one.
            initialize(lifecycleCallback);
        }
    }

    /**
     * These static accessors let helper classes built with this instance read and set the delegate
     * and queue; clearSavedBundleOf ignores its bundle argument and only sets savedState to null.
     */
    public static LifecycleDelegate delegateOf(LifecycleFragmentDelegate lifecycleFragmentDelegate) {
        return lifecycleFragmentDelegate.delegate;
    }

    public static LinkedList pendingTasksOf(LifecycleFragmentDelegate lifecycleFragmentDelegate) {
        return lifecycleFragmentDelegate.pendingTasks;
    }

    public static void setDelegateOf(LifecycleFragmentDelegate lifecycleFragmentDelegate, LifecycleDelegate delegate) {
        lifecycleFragmentDelegate.delegate = delegate;
    }

    public static void clearSavedBundleOf(LifecycleFragmentDelegate lifecycleFragmentDelegate, Bundle arg) {
        lifecycleFragmentDelegate.savedState = null;
    }

}
