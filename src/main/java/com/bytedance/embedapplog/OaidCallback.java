/*
 * Defines a Binder IPC contract for a callback that delivers OAID results across processes. Stub
 * is the receiving side: an implementation extends it, and onTransact unpacks transaction 1 or 2
 * and calls onResult or onResultBundle. asInterface returns the local object when the binder lives
 * in the same process, and otherwise wraps the binder in Proxy. Proxy writes the same fields and
 * sends them. Field order in Proxy and in onTransact must match exactly, because the parcel
 * carries no field names.
 */
package com.bytedance.embedapplog;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OaidCallback extends IInterface {

    abstract class Stub extends Binder implements OaidCallback {

        /**
         * Interface token that Proxy writes first and enforceInterface checks on receipt; both
         * sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";

        public Stub() {
            // Registering itself lets queryLocalInterface in asInterface find this object for
            // callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OaidCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof OaidCallback) {
                return (OaidCallback) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Transaction 1 reads an int, a long, an int used as a boolean, a float, a double and
            // a string, in the order Proxy.onResult writes them; the last three are read inline as
            // arguments, which Java evaluates left to right.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                long id = data.readLong();
                boolean isTrackLimited = data.readInt() != 0;
                this.onResult(resultCode, id, isTrackLimited, data.readFloat(), data.readDouble(), data.readString());
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                Bundle bundle;
                // A leading 0 flag means the sender passed a null bundle; a nonzero flag means a
                // bundle follows.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                this.onResultBundle(resultCode, bundle);
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy implements OaidCallback {
            /**
             * Fallback implementation that receives the call when transact returns false; while it
             * is null, the reply is read as usual.
             */
            public static OaidCallback sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(int code, long id, boolean isTrackLimited, float availableRAMSize, double totalRAMSize, String msg) throws RemoteException {
                Parcel _parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _parcel.writeInterfaceToken(DESCRIPTOR);
                    _parcel.writeInt(code);
                    _parcel.writeLong(id);
                    _parcel.writeInt((isTrackLimited ? 1 : 0));
                    _parcel.writeFloat(availableRAMSize);
                    _parcel.writeDouble(totalRAMSize);
                    _parcel.writeString(msg);
                    // Flag 0 makes the call synchronous, so the reply carries any exception the
                    // remote side reported, which readException rethrows.
                    boolean _status = this.remote.transact(1, _parcel, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onResult(code, id, isTrackLimited, availableRAMSize, totalRAMSize, msg);
                    }
                } finally {
                    // Both parcels come from a pool and are returned on every path, including when
                    // transact or readException throws.
                    _reply.recycle();
                    _parcel.recycle();
                }
            }

            @Override
            public void onResultBundle(int code, Bundle oaids) throws RemoteException {
                Parcel _parcel = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _parcel.writeInterfaceToken(DESCRIPTOR);
                    _parcel.writeInt(code);
                    if (oaids != null) {
                        _parcel.writeInt(1);
                        // The bundle is written right after the flag, at the point where
                        // Bundle.CREATOR reads it on the receiving side.
                        oaids.writeToParcel(_parcel, 0);
                    } else {
                        _parcel.writeInt(0);
                    }
                    boolean _status = this.remote.transact(2, _parcel, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                    } else {
                        Stub.getDefaultImpl().onResultBundle(code, oaids);
                    }
                } finally {
                    _reply.recycle();
                    _parcel.recycle();
                }
            }
        }

        public static OaidCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    void onResult(int code, long id, boolean isTrackLimited, float availableRAMSize, double totalRAMSize, String msg) throws RemoteException;

    void onResultBundle(int code, Bundle oaids) throws RemoteException;
}
