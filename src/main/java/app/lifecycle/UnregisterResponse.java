/*
 * Binder proxy implementing IFragmentWrapper. Each method writes its arguments into a request
 * parcel and sends it under a fixed transaction code, from 2 to 27, one per method in declaration
 * order. Getters then read a single value from the reply. The descriptor passed to RemoteProxy and
 * every code must match what the remote stub expects, so renumbering or reordering breaks calls
 * across processes. Each getter copies its result out before recycling the reply, because a
 * recycled Parcel must not be read again. Every method declares RemoteException, so callers must
 * handle a remote side that fails or is gone.
 */
package app.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.ParcelHelper;
import maps.model.delegate.RemoteProxy;

/**
 * Client proxy for a fragment in another process; the codes are those IFragmentWrapper's stub dispatches.
 */
public final class UnregisterResponse extends RemoteProxy implements IFragmentWrapper {
    /**
     * The binder belongs to the remote fragment, and the descriptor names the interface that both
     * sides agree on.
     */
    public UnregisterResponse(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override
    public final ObjectWrapper getActivity() throws RemoteException {
        // Remote objects come back as binders and are wrapped again through
        // ObjectWrapperStub.asInterface. The same pattern serves getResources (6) and getView
        // (12).
        Parcel data = createRequest();
        Parcel reply = transactForReply(2, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final Bundle getArguments() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(3, data);
        // The Bundle is rebuilt from the reply through ParcelHelper using Bundle.CREATOR, in the
        // form the stub wrote it.
        Bundle result = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final int getId() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(4, data);
        // Ints and strings are read straight from the reply in the order the stub wrote them; here
        // the reply holds just one value.
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final IFragmentWrapper getParentFragment() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(5, data);
        // The parent fragment comes back as a binder wrapped by FragmentWrapperStub.asInterface,
        // so callers can query it with the same calls as this proxy.
        IFragmentWrapper result = FragmentWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getResources() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(6, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final boolean getRetainInstance() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(7, data);
        // Booleans go through ParcelHelper on both the write and the read side, so the encoding
        // stays consistent with the stub.
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getTag() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(8, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final IFragmentWrapper getTargetFragment() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(9, data);
        // Wrapped the same way as getParentFragment; getTargetRequestCode (10) gives the request
        // code that pairs with this target.
        IFragmentWrapper result = FragmentWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final int getTargetRequestCode() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(10, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final boolean getUserVisibleHint() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(11, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getView() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(12, data);
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isAdded() throws RemoteException {
        Parcel data = createRequest();
        // Codes 13 to 19 are the boolean state queries, one code each, in the order the methods
        // appear.
        Parcel reply = transactForReply(13, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isDetached() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(14, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isHidden() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(15, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isInLayout() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(16, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isRemoving() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(17, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(18, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(19, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void registerForContextMenu(ObjectWrapper view) throws RemoteException {
        Parcel data = createRequest();
        // The view goes across as the wrapper's strong binder, so the remote side receives the
        // wrapper rather than the view itself.
        ParcelHelper.writeStrongInterface(data, view);
        // Void calls only send: transactVoid is given the request, and no value is read back.
        transactVoid(20, data);
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, hasMenu);
        transactVoid(21, data);
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, menuVisible);
        transactVoid(22, data);
    }

    @Override
    public final void setRetainInstance(boolean retain) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, retain);
        transactVoid(23, data);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, isVisibleToUser);
        transactVoid(24, data);
    }

    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        Parcel data = createRequest();
        // The intent is written through ParcelHelper as a Parcelable, in the form the stub reads
        // it.
        ParcelHelper.writeParcelable(data, intent);
        transactVoid(25, data);
    }

    @Override
    public final void startActivityForResult(Intent intent, int code) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeParcelable(data, intent);
        // The order matters: the intent first, then the request code, because the stub reads them
        // in that sequence.
        data.writeInt(code);
        transactVoid(26, data);
    }

    @Override
    public final void unregisterForContextMenu(ObjectWrapper view) throws RemoteException {
        Parcel data = createRequest();
        // Mirrors registerForContextMenu under code 27.
        ParcelHelper.writeStrongInterface(data, view);
        transactVoid(27, data);
    }
}
