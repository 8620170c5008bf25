/*
 * Stand-in for the phone maker's device id service that PrimaryServiceBinder binds, which this machine
 * can't have. A binder that answers DeviceIdInterface's transactions from the ids it was built with:
 * the per-app ids only for the package they were issued to.
 */
package vendor.identifier;

import android.os.Binder;
import android.os.Parcel;

public class DeviceIdService extends Binder {

    private static final String DESCRIPTOR = "aidl.device.identifier.binder.DeviceIdInterface";

    private final String primaryId;
    private final String packageName;
    private final String tokenId;
    private final String secondaryId;

    public DeviceIdService(String primaryId, String packageName, String tokenId, String secondaryId) {
        this.primaryId = primaryId;
        this.packageName = packageName;
        this.tokenId = tokenId;
        this.secondaryId = secondaryId;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < 1 || code > 3) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        boolean issued = code == 1 || packageName.equals(data.readString());
        reply.writeNoException();
        reply.writeString(!issued ? null : code == 1 ? primaryId : code == 2 ? tokenId : secondaryId);
        return true;
    }
}
