// Stand-in: app.lifecycle.ObjectWrapper is play-services-basement's IObjectWrapper / ObjectWrapper under the tree's
// name (a binder interface type with static wrap/unwrap); it hands on to the served classes.
package app.lifecycle;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectWrapper extends IObjectWrapper {

    static ObjectWrapper wrap(Object value) {
        return new ObjectWrapperStub(com.google.android.gms.dynamic.ObjectWrapper.wrap(value));
    }

    static <T> T unwrap(IObjectWrapper wrapper) {
        return com.google.android.gms.dynamic.ObjectWrapper.unwrap(
                wrapper instanceof ObjectWrapperStub ? ((ObjectWrapperStub) wrapper).wrapped : wrapper);
    }

    /** The tree's name for IObjectWrapper.Stub: turns a binder back into a wrapper. */
    class ObjectWrapperStub implements ObjectWrapper {
        final IObjectWrapper wrapped;

        ObjectWrapperStub(IObjectWrapper wrapped) {
            this.wrapped = wrapped;
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            return binder == null ? null : new ObjectWrapperStub(IObjectWrapper.Stub.asInterface(binder));
        }

        @Override
        public IBinder asBinder() {
            return wrapped.asBinder();
        }
    }
}
