/*
 * Stand-in for the phone maker's device id service that StaticIdServiceConnection binds, which this machine
 * can't have. A binder that answers SharedIdInterface's transactions from the ids it was built with:
 * supported while it has a primary id, the per-app ids only for the package they were issued to.
 */
package vendor.identifier;

import android.os.Binder;
import android.os.Parcel;

public class SharedIdService extends Binder {

    private static final String DESCRIPTOR = "aidl.shared.identifier.SharedIdInterface";

    private final String primaryId;
    private final String packageName;
    private final String tokenId;
    private final String secondaryId;

    public SharedIdService(String primaryId, String packageName, String tokenId, String secondaryId) {
        this.primaryId = primaryId;
        this.packageName = packageName;
        this.tokenId = tokenId;
        this.secondaryId = secondaryId;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < 1 || code > 4) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        if (code == 2) {
            reply.writeNoException();
            reply.writeInt(primaryId != null ? 1 : 0);
            return true;
        }
        boolean issued = code == 1 || packageName.equals(data.readString());
        reply.writeNoException();
        reply.writeString(!issued ? null : code == 1 ? primaryId : code == 3 ? tokenId : secondaryId);
        return true;
    }
}
