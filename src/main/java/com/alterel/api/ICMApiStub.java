/*
 * Service-side base for ICMApi: a concrete subclass supplies the six interface methods, and this
 * class decodes incoming binder calls into them. The constructor registers the object under the
 * descriptor, so asInterface in the same process returns the object itself, while other processes
 * get an ICMApiProxy. onTransact checks the token, reads the arguments in the order the proxy
 * wrote them, calls the method, and writes the no-exception header followed by the result.
 */
package com.alterel.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class ICMApiStub extends Binder implements ICMApi {
    private static final String DESCRIPTOR = "com.alterel.api.ICMAPI";
    /**
     * Codes run consecutively from FIRST_CALL_TRANSACTION, and the proxy sends these same
     * constants, so renumbering changes the protocol on both sides.
     */
    static final int TRANSACTION_getProcessList = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_killProcess = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_isSupported = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_setEnabled = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_isActive = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_isProtected = (IBinder.FIRST_CALL_TRANSACTION + 5);

    public ICMApiStub() {
        // Registers this object as the local interface for the descriptor; this is what lets
        // asInterface skip the proxy.
        attachInterface(this, DESCRIPTOR);
    }

    public static ICMApi asInterface(IBinder binder) {
        if (binder == null)
            return null;
        // A local object that implements ICMApi is returned directly, so its calls skip parceling.
        IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
        if (null != iInterface && iInterface instanceof ICMApi)
            return ((ICMApi) iInterface);
        return new ICMApiProxy(binder);
    }

    public IBinder asBinder() {
        return this;
    }


    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;
        switch (code) {
            // Answers interface-descriptor queries from the binder framework without checking a
            // token.
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                break;
            case TRANSACTION_getProcessList: {
                // enforceInterface throws SecurityException when the request's token differs from
                // the descriptor, so the method is not called.
                data.enforceInterface(DESCRIPTOR);
                List localList = getProcessList();
                reply.writeNoException();
                // Written after the no-exception header, matching the proxy's readException
                // followed by createTypedArrayList.
                reply.writeTypedList(localList);
            }
            break;
            case TRANSACTION_killProcess: {
                data.enforceInterface(DESCRIPTOR);
                int param = data.readInt();
                killProcess(param);
                reply.writeNoException();
            }
            break;
            case TRANSACTION_isSupported: {
                data.enforceInterface(DESCRIPTOR);
                boolean isSupported = isSupported();
                reply.writeNoException();
                reply.writeInt(isSupported ? 1 : 0);
            }
            break;
            case TRANSACTION_setEnabled: {
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero int is treated as true, matching the proxy's 1 or 0 encoding.
                boolean result_setEnabled = setEnabled(data.readInt() != 0 ? true : false);
                reply.writeNoException();
                reply.writeInt(result_setEnabled ? 1 : 0);
            }
            break;
            case TRANSACTION_isActive: {
                data.enforceInterface(DESCRIPTOR);
                boolean result_isActive = isActive();
                reply.writeNoException();
                reply.writeInt(result_isActive ? 1 : 0);
            }
            break;
            case TRANSACTION_isProtected: {
                data.enforceInterface(DESCRIPTOR);
                final boolean protectedState = isProtected(data.readInt());
                reply.writeNoException();
                reply.writeInt(protectedState ? 1 : 0);
            } break;
            default:
                // Codes this interface does not define go to Binder's default handling, whose
                // return value is passed back.
                result = super.onTransact(code, data, reply, flags);
                break;
        }
        return result;
    }
}
