/*
 * Declares a binder interface for a remote process service: listing processes, killing one by pid,
 * and querying or switching its support, enabled, active and protected states.
 */
package com.alterel.api;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ICMApi extends IInterface {


    List getProcessList() throws RemoteException;

    void killProcess(int pid) throws RemoteException;

    boolean isSupported() throws RemoteException;

    boolean setEnabled(boolean bEnabled) throws RemoteException;

    boolean isActive() throws RemoteException;

    boolean isProtected(int pid) throws RemoteException;
}
