/*
 * Client-side binder proxy for ICMApi. Each method obtains a request and a reply Parcel, writes
 * the interface token and any int argument, and then transacts synchronously with the matching
 * ICMApiStub code. It then rethrows any exception the service reported through readException,
 * reads the result, and recycles both parcels in a finally block. Booleans travel as ints, with
 * any nonzero value meaning true. The write and read order in each method must mirror the matching
 * case in ICMApiStub.onTransact, or the parcels are misread.
 */
package com.alterel.api;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.alterel.model.ProcessInfo;

import java.util.List;

class ICMApiProxy implements ICMApi {
    private IBinder binder;

    ICMApiProxy(IBinder remote) {
        this.binder = remote;
    }

    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * Must equal ICMApiStub's DESCRIPTOR, because the stub's enforceInterface rejects requests
     * that carry any other token.
     */
    public String getDescriptor() {
        return "com.alterel.api.ICMAPI";
    }

    public List getProcessList() throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alterel.api.ICMAPI");
            this.binder.transact(ICMApiStub.TRANSACTION_getProcessList, data, reply, 0);
            // Must come before reading the payload, because the stub writes the no-exception
            // header ahead of the result.
            reply.readException();
            // Rebuilds ProcessInfo objects from what the stub wrote with writeTypedList.
            return reply.createTypedArrayList(ProcessInfo.CREATOR);
        } finally {
            // Runs even when transact or readException throws, so the pooled parcels are always
            // returned.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void killProcess(int pid) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alterel.api.ICMAPI");
            // The stub reads this with readInt, in the same position, as the pid argument.
            data.writeInt(pid);
            this.binder.transact(ICMApiStub.TRANSACTION_killProcess, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public boolean isSupported() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alterel.api.ICMAPI");
            this.binder.transact(ICMApiStub.TRANSACTION_isSupported, data, reply, 0);
            reply.readException();
            int param = reply.readInt();
            result = (param != 0) ? true : false;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public boolean setEnabled(boolean enabled) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alterel.api.ICMAPI");
            // Encoded as 1 or 0; the stub decodes any nonzero value as true.
            data.writeInt(enabled ? 1 : 0);
            this.binder.transact(ICMApiStub.TRANSACTION_setEnabled, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0 ? true : false;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public boolean isActive() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alterel.api.ICMAPI");
            this.binder.transact(ICMApiStub.TRANSACTION_isActive, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0 ? true : false;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }

    @Override
    public boolean isProtected(int pid) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.alterel.api.ICMAPI");
            data.writeInt(pid);
            this.binder.transact(ICMApiStub.TRANSACTION_isProtected, data, reply, 0);
            reply.readException();
            result = reply.readInt() != 0 ? true : false;
        } finally {
            reply.recycle();
            data.recycle();
        }
        return result;
    }
}
