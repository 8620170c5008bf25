/*
 * Stand-in for the OAID services that IdentifierServiceBinder and ExtraIdReader bind, which this machine
 * can't have. A binder that answers IdAidlInterface's transactions: the OAID it was built with; release is acknowledged.
 */
package vendor.identifier;

import android.os.Binder;
import android.os.Parcel;

public class OaidService extends Binder {

    private static final String DESCRIPTOR = "cn.zenbedex.android.identifier.service.IdAidlInterface";

    private final String oaid;

    public OaidService(String oaid) {
        this.oaid = oaid;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < 1 || code > 2) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(oaid);
        }
        return true;
    }
}
