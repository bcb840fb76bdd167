/*
 * Binder contract for remotely controlling a fragment. The interface lists fragment queries and
 * commands, and the nested stub decodes incoming transactions into calls on those methods.
 * asInterface returns the same-process implementation when the binder has one registered under the
 * descriptor; otherwise it wraps the binder in UnregisterResponse. dispatchTransaction maps each
 * transaction code from 2 to 27 to one method, reads arguments in the order the sender wrote them
 * and writes a no-exception marker before any result. FragmentWrapper supplies the concrete
 * implementation.
 */
package app.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

public interface IFragmentWrapper extends IInterface {
  /**
   * Every method declares RemoteException, so one contract covers both in-process objects and
   * binder-backed ones.
   */
  boolean isInLayout() throws RemoteException;
  boolean isVisible() throws RemoteException;
  void startActivity(@NonNull Intent intent) throws RemoteException;
  boolean isResumed() throws RemoteException;
  boolean isDetached() throws RemoteException;
  boolean isAdded() throws RemoteException;
  /**
   * Views, activities and resources travel as ObjectWrapper handles rather than as their own
   * types, so any object can cross as a binder.
   */
  void registerForContextMenu(@NonNull ObjectWrapper view) throws RemoteException;
  void startActivityForResult(@NonNull Intent intent, int code) throws RemoteException;
  boolean getRetainInstance() throws RemoteException;
  int getId() throws RemoteException;
  boolean getUserVisibleHint() throws RemoteException;
  int getTargetRequestCode() throws RemoteException;
  void setHasOptionsMenu(boolean isVisible) throws RemoteException;
  @Nullable Bundle getArguments() throws RemoteException;
  /**
   * Related fragments come back as IFragmentWrapper and are null when there is none.
   */
  @Nullable IFragmentWrapper getParentFragment() throws RemoteException;
  boolean isRemoving() throws RemoteException;
  @NonNull ObjectWrapper getActivity() throws RemoteException;
  void setMenuVisibility(boolean isVisible) throws RemoteException;
  void setRetainInstance(boolean retain) throws RemoteException;
  @NonNull ObjectWrapper getResources() throws RemoteException;
  @NonNull ObjectWrapper getView() throws RemoteException;
  @Nullable IFragmentWrapper getTargetFragment() throws RemoteException;
  @Nullable String getTag() throws RemoteException;
  boolean isHidden() throws RemoteException;
  void unregisterForContextMenu(@NonNull ObjectWrapper view) throws RemoteException;
  void setUserVisibleHint(boolean isVisibleToUser) throws RemoteException;

  /**
   * Subclasses provide the interface methods; this class only translates transaction codes into
   * calls on them.
   */
  abstract class FragmentWrapperStub extends DelegateStub implements IFragmentWrapper {

    public FragmentWrapperStub() {
      // This descriptor string is the same one queried in asInterface.
      super("com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @NonNull
    public static IFragmentWrapper asInterface(@NonNull IBinder obj) {
      // A null binder yields null.
      if (obj == null) {
        return null;
      }
      // queryLocalInterface finds an object only when one was registered in this process under the
      // descriptor; such a caller then calls it directly with no parcels involved.
      IInterface iInterface =
          obj.queryLocalInterface("com.google.android.gms.dynamic.IFragmentWrapper");
      if (iInterface instanceof IFragmentWrapper) {
        return (IFragmentWrapper) iInterface;
      }

      // Otherwise the raw binder is wrapped in UnregisterResponse.
      return new UnregisterResponse(obj);
    }

    @Override
    public final boolean dispatchTransaction(int code, @NonNull Parcel in, @NonNull Parcel out, int flags) throws RemoteException {
      switch (code) {
        // Getter codes 2 through 19 read nothing from the input parcel; each calls its method
        // first, so an exception thrown there leaves the output parcel empty, and only then writes
        // the no-exception marker and the result.
        case 2:
          final ObjectWrapper activity = getActivity();
          out.writeNoException();
          // ObjectWrapper and IFragmentWrapper results are written as strong interfaces, so the
          // receiver gets a binder it can turn back into an interface with asInterface.
          ParcelHelper.writeStrongInterface(out, activity);
          break;
        case 3:
          final Bundle arguments = getArguments();
          out.writeNoException();
          ParcelHelper.writeParcelable(out, arguments);
          break;
        case 4:
          final int id = getId();
          out.writeNoException();
          out.writeInt(id);
          break;
        case 5:
          final IFragmentWrapper parentFragment = getParentFragment();
          out.writeNoException();
          ParcelHelper.writeStrongInterface(out, parentFragment);
          break;
        case 6:
          final ObjectWrapper resources = getResources();
          out.writeNoException();
          ParcelHelper.writeStrongInterface(out, resources);
          break;
        case 7:
          final boolean retainInstance = getRetainInstance();
          out.writeNoException();
          // Booleans are written through ParcelHelper.writeBoolean, so the reading side must use
          // the matching ParcelHelper.readBoolean.
          ParcelHelper.writeBoolean(out, retainInstance);
          break;
        case 8:
          final String tag = getTag();
          out.writeNoException();
          // Parcel.writeString accepts null, so a fragment with no tag is still answered.
          out.writeString(tag);
          break;
        case 9:
          final IFragmentWrapper targetFragment = getTargetFragment();
          out.writeNoException();
          ParcelHelper.writeStrongInterface(out, targetFragment);
          break;
        case 10:
          final int requestCode = getTargetRequestCode();
          out.writeNoException();
          out.writeInt(requestCode);
          break;
        case 11:
          final boolean userVisibleHint = getUserVisibleHint();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, userVisibleHint);
          break;
        case 12:
          final ObjectWrapper view = getView();
          out.writeNoException();
          ParcelHelper.writeStrongInterface(out, view);
          break;
        case 13:
          final boolean added = isAdded();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, added);
          break;
        case 14:
          final boolean detached = isDetached();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, detached);
          break;
        case 15:
          final boolean hidden = isHidden();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, hidden);
          break;
        case 16:
          final boolean inLayout = isInLayout();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, inLayout);
          break;
        case 17:
          final boolean removing = isRemoving();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, removing);
          break;
        case 18:
          final boolean resumed = isResumed();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, resumed);
          break;
        case 19:
          final boolean visible = isVisible();
          out.writeNoException();
          ParcelHelper.writeBoolean(out, visible);
          break;
        case 20:
          // Command codes 20 through 27 read their arguments first, call the method, and then
          // write only the no-exception marker, with no result.
          IBinder readStrongBinder = in.readStrongBinder();
          // The incoming binder is turned back into an ObjectWrapper through its stub, and
          // FragmentWrapper then unwraps it to a View.
          registerForContextMenu(ObjectWrapper.ObjectWrapperStub.asInterface(readStrongBinder));
          out.writeNoException();
          break;
        case 21:
          boolean isVisible = ParcelHelper.readBoolean(in);
          setHasOptionsMenu(isVisible);
          out.writeNoException();
          break;
        case 22:
          boolean menuVisible = ParcelHelper.readBoolean(in);
          setMenuVisibility(menuVisible);
          out.writeNoException();
          break;
        case 23:
          boolean retain = ParcelHelper.readBoolean(in);
          setRetainInstance(retain);
          out.writeNoException();
          break;
        case 24:
          boolean visibleToUser = ParcelHelper.readBoolean(in);
          setUserVisibleHint(visibleToUser);
          out.writeNoException();
          break;
        case 25:
          // The Intent is read with Intent.CREATOR, the creator that matches how the sender wrote
          // it.
          Intent intent = ParcelHelper.readParcelable(in, Intent.CREATOR);
          startActivity(intent);
          out.writeNoException();
          break;
        case 26:
          Intent resultIntent = ParcelHelper.readParcelable(in, Intent.CREATOR);
          // The request code is read after the intent, matching the order in which the sender
          // wrote them.
          int resultRequestCode = in.readInt();
          startActivityForResult(resultIntent, resultRequestCode);
          out.writeNoException();
          break;
        case 27:
          IBinder viewBinder = in.readStrongBinder();
          unregisterForContextMenu(ObjectWrapper.ObjectWrapperStub.asInterface(viewBinder));
          out.writeNoException();
          break;
        // Codes outside 2 to 27 are left unhandled here.
        default:
          return false;
      }
      return true;
    }
  }

}
