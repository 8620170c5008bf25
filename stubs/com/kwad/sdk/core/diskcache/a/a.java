/*
 * Stand-in for the Kuaishou ad SDK's video disk cache: a() the one cache, a(File) gives it its
 * folder, b(url) the file a URL is cached in there (named by the URL's MD5), null without a folder.
 * Called members only.
 */
package com.kwad.sdk.core.diskcache.a;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class a {

    private static final a instance = new a();

    private File directory;

    public static a a() {
        return instance;
    }

    public void a(File directory) {
        this.directory = directory;
    }

    public File b(String url) {
        if (directory == null) {
            return null;
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
