/*
 * Stand-in for the phone maker's open id service that PackageSignatureClient binds, which this machine
 * can't have. A binder that answers ProviderIdService's transaction from the ids it was built with,
 * and only to the package and signature digest they were issued to.
 */
package vendor.identifier;

import android.os.Binder;
import android.os.Parcel;

import java.util.Map;
import java.util.Objects;

public class OpenIdService extends Binder {

    private static final String DESCRIPTOR = "cn.zenbedex.android.identifier.service.ProviderIdService";

    private final String packageName;
    private final String signature;
    private final Map<String, String> ids;

    public OpenIdService(String packageName, String signature, Map<String, String> ids) {
        this.packageName = packageName;
        this.signature = signature;
        this.ids = ids;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        boolean issued = packageName.equals(data.readString()) & Objects.equals(signature, data.readString());
        String key = data.readString();
        reply.writeNoException();
        reply.writeString(issued ? ids.get(key) : null);
        return true;
    }
}
