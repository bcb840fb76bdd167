/*
 * Exposes location operations as Tasks over a ServiceApi connection: each one-shot method wraps a
 * RemoteCall in a TaskApiCall with its own method key and submits it through doRead or doWrite,
 * while callback updates are registered through doRegisterEventListener and removed through
 * doUnregisterEventListener. Both getCurrentLocation and requestLocationUpdatesWithCallback go
 * through requestLocationUpdatesInternal, which binds the callback to a Looper in a listener
 * holder. getCurrentLocation nests that registration inside its own read call, so one completion
 * source is shared by the update callback, the completion action and the error listener. Removing
 * a callback passes the same callback and the same LocationCallback simple-name string that
 * registration used.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.internal.location.a0_2;
import com.google.android.gms.internal.location.c0_2;
import com.google.android.gms.internal.location.l0_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;
import api.Api;
import api.ServiceApi;
import calls.ExceptionMapper;
import calls.RemoteCall;
import calls.TaskApiCall;
import calls.TaskUtil;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationClient extends ServiceApi<Api.ApiOptions.NoOptions> {

    /**
     * Holds the same string as LocationApi.MOCK_LOCATION_KEY.
     */
    @RecentlyNonNull
    public static final String MOCK_LOCATION_EXTRA = "mockLocation";

    @RecentlyNonNull
    public static final String VERTICAL_ACCURACY_EXTRA = "verticalAccuracy";

    /**
     * Both constructors hand super the same location api, no options and a new ExceptionMapper, so
     * they differ only in the static type of the context argument.
     */
    @VisibleForTesting(otherwise = 3)
    public FusedLocationClient(@RecentlyNonNull Activity context) {
        super(context, LocationServices.api, Api.ApiOptions.NO_OPTIONS, new ExceptionMapper());
    }

    @VisibleForTesting(otherwise = 3)
    public FusedLocationClient(@RecentlyNonNull Context context) {
        super(context, LocationServices.api, Api.ApiOptions.NO_OPTIONS, new ExceptionMapper());
    }

    @RecentlyNonNull
    public Task<Void> flushLocations() {
        // Completes with no value; the work is done by the shared FlushLocationsCaller instance
        // under method key 2422.
        return doWrite(TaskApiCall.builder().run(FlushLocationsCaller.INSTANCE).setMethodKey(2422).build());
    }

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Location> getCurrentLocation(int priority, @RecentlyNonNull CancellationToken cancellationToken) {
        // Create a LocationRequest object and set the priority
        LocationRequest request = LocationRequest.V2();
        request.l3(priority);
        // Only the priority comes from the caller; this and the next two values are the same on
        // every call.
        request.i3(0L);
        request.h3(0L);
        request.f3(30000L);
        
        // The null first argument and the two settings below apply to the wrapper, not to the
        // LocationRequest itself.
        c0_2 internalRequest = c0_2.V2(null, request);
        internalRequest.Y2(true);
        internalRequest.W2(10000L);

        // Create a CurrentLocationCallback object and set up the listener for
        // the request
        RemoteCall remoteCall = (RemoteCall) (o, o2) -> {
            // A new callback is built each time the remote call runs, bound to this client and to
            // the read task's completion source.
            CurrentLocationCallback currentLocationCallback = new CurrentLocationCallback(this, (TaskCompletionSource) o2);

            // If there's a cancellation token, add a cancellation listener to
            // remove any location updates when the request is cancelled
            if (cancellationToken != null) {
                // The token is captured from the enclosing method; on cancel the callback is
                // removed through the same path callers use for removeLocationUpdatesByCallback.
                cancellationToken.onCanceledRequested(() -> removeLocationUpdatesByCallback(currentLocationCallback));
            }

            // Updates arrive on the main looper under method key 2437, not the 2436 that
            // requestLocationUpdatesWithCallback uses; the registration task's outcome goes to an
            // ErrorForwardingListener holding the same completion source, and the task it returns
            // is not kept.
            requestLocationUpdatesInternal(internalRequest, currentLocationCallback, Looper.getMainLooper(), new CompletionActionCallback((TaskCompletionSource) o2), 2437).continueWith(new ErrorForwardingListener((TaskCompletionSource) o2));
        };

        // The read call declares the GET_CURRENT_LOCATION feature along with method key 2415.
        Task task = doRead(TaskApiCall.builder().run(remoteCall).setFeatures(LocationFeatures.GET_CURRENT_LOCATION).setMethodKey(2415).build());

        // If there's a cancellation token, complete the request if the task is complete
        if (cancellationToken != null) {
            // A TaskCompletionSource built with a token has its task cancelled when the token is
            // cancelled, so the caller's task can end before the inner read does;
            // LocationTaskCompleter uses try-setters, so whichever completion comes second is
            // dropped.
            TaskCompletionSource completionSource = new TaskCompletionSource(cancellationToken);
            task.continueWith(new LocationTaskCompleter(completionSource));
            task = completionSource.getTask();
        }

        // Without a token this is the read task itself; the cast is unchecked.
        return (Task<Location>) task;
    }

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Location> getLastLocation() {
        // The lambda completes the task as soon as Q0 returns, passing this client's attribution
        // tag, so no callback object is involved.
        return doRead(TaskApiCall.builder().run((client, completionSource) -> completionSource.setResult(client.Q0(getAttributionTag()))).setMethodKey(2414).build());
    }

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<LocationAvailability> getLastLocationAvailability() {
        // LastLocationCaller completes with whatever its client call returns, typed here as
        // LocationAvailability.
        return doRead(TaskApiCall.builder().run(LastLocationCaller.INSTANCE).setMethodKey(2416).build());
    }

    @RecentlyNonNull
    public Task<Void> removeLocationUpdatesByIntent(@RecentlyNonNull PendingIntent pendingIntent) {
        return doWrite(TaskApiCall.builder().run(new RequestIntentUpdatesCaller(pendingIntent)).setMethodKey(2418).build());
    }

    @RecentlyNonNull
    public Task<Void> removeLocationUpdatesByCallback(@RecentlyNonNull LocationCallback callback) {
        // The key is built from the callback and the LocationCallback simple name, the same string
        // requestLocationUpdatesInternal registers with; TaskUtil.toVoidTask turns the unregister
        // result into a Task of Void.
        return TaskUtil.toVoidTask(doUnregisterEventListener(g_2.c(callback, LocationCallback.class.getSimpleName())));
    }

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> requestLocationUpdatesWithIntent(@RecentlyNonNull LocationRequest request, @RecentlyNonNull PendingIntent pendingIntent) {
        // The wrapper is created once per call to this method, while X2 below runs inside the
        // remote call, so the attribution tag is set each time the call executes.
        c0_2 internalRequest = c0_2.V2(null, request);
        return doWrite(TaskApiCall.builder().run((RemoteCall) (o, o2) -> {
            VoidResultCallback voidResultCallback = new VoidResultCallback((TaskCompletionSource) o2);
            internalRequest.X2(getAttributionTag());
            ((a0_2) o).y0(internalRequest, pendingIntent, voidResultCallback);

        }).setMethodKey(2417).build());
    }

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> requestLocationUpdatesWithCallback(@RecentlyNonNull LocationRequest request, @RecentlyNonNull LocationCallback callback, @RecentlyNonNull Looper looper) {
        c0_2 locationRequestInternal = c0_2.V2(null, request);
        // Passes no action callback, so each ListenerUnregister built during execution gets null;
        // method key 2436.
        return requestLocationUpdatesInternal(locationRequestInternal, callback, looper, null, 2436);
    }

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> setMockLocation(@RecentlyNonNull Location location) {
        return doWrite(TaskApiCall.builder().run(new SetMockLocationCaller(location)).setMethodKey(2421).build());
    }

    @RecentlyNonNull
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public Task<Void> setMockMode(boolean isMock) {
        return doWrite(TaskApiCall.builder().run(new SetMockModeCaller(isMock)).setMethodKey(2420).build());
    }

    /**
     * Shared by getCurrentLocation and requestLocationUpdatesWithCallback; actionCallback may be
     * null, and code becomes the registration's method key.
     */
    public final Task<Void> requestLocationUpdatesInternal(c0_2 request, LocationCallback callback, Looper looper, ActionCallback actionCallback, int code) {
        f_2 listenerHolder = g_2.a(callback, l0_2.a(looper), LocationCallback.class.getSimpleName());
        // The same toggle listener goes into the registration and into every ListenerUnregister,
        // so both refer to one listener holder.
        ToggleListener toggleListener = new ListenerToggleImpl(this, listenerHolder);

        RemoteCall remoteCall = (RemoteCall) (o, o2) -> {
            // Wraps o2 together with a ListenerUnregister holding this client, the toggle
            // listener, the callback and the action callback.
            UpdatesRequestCallback updatesRequestCallback = new UpdatesRequestCallback((TaskCompletionSource) o2, new ListenerUnregister(this, toggleListener, callback, actionCallback));
            // As in requestLocationUpdatesWithIntent, the attribution tag is set on the shared
            // wrapper each time the call runs.
            request.X2(getAttributionTag());
            ((a0_2) o).w0(request, listenerHolder, updatesRequestCallback);
        };

        // The registration is assembled from the remote call, the toggle listener, the listener
        // holder and the method key.
        i_2 registration = i_2.a().c(remoteCall).g(toggleListener).h(listenerHolder).f(code).a();
        return doRegisterEventListener(registration);
    }
}
