package cn.zenbedex.android.core.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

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

    // a self-signed certificate for CN=h, signed by no trusted authority
    private static final String SELF_SIGNED = "MIIBbzCCARWgAwIBAgIUXnyMgOqUmxio9P9sWYhhOBLplyswCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBaDAgFw0yNjEyMTIwMDA4MDZaGA8yMTI2MTExODAwMDgwNlowDDEKMAgGA1UEAwwBaDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABB7MV/OFuwgWGwJIKFhsPry4dRE+45i1flR47o1X7/NpFB8JXL0aW/YV2/WE0DKWW6XDcccJ7iWB4u7c3TMbb+ejUzBRMB0GA1UdDgQWBBTIkJfumiPcrVLGj/yZxIHqncXS9jAfBgNVHSMEGDAWgBTIkJfumiPcrVLGj/yZxIHqncXS9jAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0gAMEUCIQDhtUCSWtAe0OI9M+R8/me2nrAmp/7rNRRH3b0w73AwEQIgGQmTYLZrJQAVDvHSypawq3AjIdGga5G7FVoHlUwuZMc=";

    @Test
    public void httpsPostsKeepThePlatformsCertificateAndHostChecks() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(SELF_SIGNED)));
        try {
            new CertTrustManager().checkServerTrusted(new X509Certificate[]{cert}, "ECDHE_ECDSA");
            fail();
        } catch (CertificateException expected) {
        }
        // a session with a peer whose host passes the suffix checks, but whose certificate is not for that host
        SSLSession session = (SSLSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SSLSession.class},
                (proxy, method, args) -> method.getName().equals("getPeerHost") ? "any.host" : new Certificate[]{cert});
        HttpsURLConnection conn = (HttpsURLConnection) new URL("https://127.0.0.1:9/").openConnection();
        ReportEncoder.trustAll(conn);
        assertFalse(conn.getHostnameVerifier().verify("any.host", session));
        assertFalse(ReportEncoder.domainVerifier.verify("any.host", session));
    }
}
