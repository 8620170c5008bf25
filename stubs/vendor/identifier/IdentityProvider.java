/*
 * Stand-in for the identity app's provider (content://cn.nubia.identity/identity) that AppIdReader calls,
 * which this machine can't have. Answers a call (getOAID, or getVAID/getAAID with the app's package) with
 * code 0 and the id it was built with under "method" or "method:package", else code -1 and a message.
 */
package vendor.identifier;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

public class IdentityProvider extends ContentProvider {

    private final Map<String, String> ids;

    public IdentityProvider(Map<String, String> ids) {
        this.ids = ids;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        String id = ids.get(arg == null ? method : method + ":" + arg);
        Bundle bundle = new Bundle();
        bundle.putInt("code", id != null ? 0 : -1);
        bundle.putString(id != null ? "id" : "message", id != null ? id : "no id for " + method);
        return bundle;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
