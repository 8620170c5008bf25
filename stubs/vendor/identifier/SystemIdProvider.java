/*
 * Stand-in for the system's id provider (content://com.vivo.vms.IdProvider) that SystemIdReader queries,
 * which this machine can't have. Answers a query for IdentifierId/<name> with a "value" row holding the id
 * it was built with under that name, and no row for a name it has none for.
 */
package vendor.identifier;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

public class SystemIdProvider extends ContentProvider {

    private final Map<String, String> ids;

    public SystemIdProvider(Map<String, String> ids) {
        this.ids = ids;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
        String id = ids.get(uri.getLastPathSegment());
        if (id != null) {
            cursor.addRow(new Object[] {id});
        }
        return cursor;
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
