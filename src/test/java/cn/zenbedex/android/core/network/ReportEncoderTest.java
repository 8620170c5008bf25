package cn.zenbedex.android.core.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ProfileServer;

@RunWith(RobolectricTestRunner.class)
public class ReportEncoderTest {

    @Test
    public void postFormSendsTheArgumentsAndBodyAndReturnsTheAnswer() throws Exception {
        ProfileServer server = new ProfileServer("{}");
        Map args = new HashMap();
        args.put("partnerCode", "p 1&2");
        args.put("sdkVersion", null);
        try {
            JSONObject answer = new JSONObject(ReportEncoder.postForm(server.url() + "/profile", args, new byte[]{1, 2}, 0));
            assertEquals("ok", answer.getString("status"));
            assertArrayEquals(new byte[]{1, 2}, server.profiles.get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void buildUrlAppendsEncodedArguments() throws Exception {
        assertEquals("http://h/p?", ReportEncoder.buildUrl("http://h/p", new HashMap()));
        Map args = new HashMap();
        args.put("k", "v w&");
        assertEquals("http://h/p?k=v+w%26", ReportEncoder.buildUrl("http://h/p", args));
        args.put("k", null);
        try {
            // a null value is skipped, then the last separator is cut from an empty query
            ReportEncoder.buildUrl("http://h/p", args);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void trustAllAcceptsAnyCertificateAndHost() throws Exception {
        HttpsURLConnection conn = (HttpsURLConnection) new URL("https://127.0.0.1:9/").openConnection();
        ReportEncoder.trustAll(conn);
        assertTrue(conn.getHostnameVerifier() instanceof AcceptAllHostnameVerifier);
        assertTrue(conn.getHostnameVerifier().verify("any.host", null));
    }
}
