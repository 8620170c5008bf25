/*
 * Stand-in for the phone maker's supplementary device id service that ComponentIdServiceConnection binds,
 * which this machine can't have. A binder that answers ComponentIdInterface's transactions from the ids
 * it was built with: supported while it has a primary id.
 */
package vendor.identifier;

import android.os.Binder;
import android.os.Parcel;

public class ComponentIdService extends Binder {

    private static final String DESCRIPTOR = "aidl.component.identifier.binder.ComponentIdInterface";

    private final String[] ids;

    public ComponentIdService(String primaryId, String tokenId, String secondaryId) {
        this.ids = new String[] {primaryId, tokenId, secondaryId};
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < 1 || code > 4) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == 1) {
            reply.writeInt(ids[0] != null ? 1 : 0);
        } else {
            reply.writeString(ids[code - 2]);
        }
        return true;
    }
}
