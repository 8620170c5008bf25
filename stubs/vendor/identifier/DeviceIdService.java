/*
 * Stand-in for the phone makers' device id services that PrimaryServiceBinder (DeviceIdInterface) and
 * StaticIdServiceConnection (SharedIdInterface) bind, which this machine can't have. A binder that
 * answers the transactions of the interface it was built for (its descriptor, and whether the
 * interface asks isAvailable second) from the ids it was built with: supported while it has a
 * primary id, the per-app ids only for the package they were issued to.
 */
package vendor.identifier;

import android.os.Binder;
import android.os.Parcel;

public class DeviceIdService extends Binder {

    private final String descriptor;
    private final boolean asksAvailable;
    private final String primaryId;
    private final String packageName;
    private final String tokenId;
    private final String secondaryId;

    public DeviceIdService(String descriptor, boolean asksAvailable, String primaryId, String packageName,
            String tokenId, String secondaryId) {
        this.descriptor = descriptor;
        this.asksAvailable = asksAvailable;
        this.primaryId = primaryId;
        this.packageName = packageName;
        this.tokenId = tokenId;
        this.secondaryId = secondaryId;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // where the interface asks isAvailable as transaction 2, the ids come one transaction later
        int slot = asksAvailable && code > 2 ? code - 1 : code;
        if (code < 1 || slot > 3) {
            return false;
        }
        data.enforceInterface(descriptor);
        reply.writeNoException();
        if (asksAvailable && code == 2) {
            reply.writeInt(primaryId != null ? 1 : 0);
            return true;
        }
        boolean issued = slot == 1 || packageName.equals(data.readString());
        reply.writeString(!issued ? null : slot == 1 ? primaryId : slot == 2 ? tokenId : secondaryId);
        return true;
    }
}
