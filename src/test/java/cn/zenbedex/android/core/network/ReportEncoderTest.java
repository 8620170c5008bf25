package cn.zenbedex.android.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The method, charsets and TLS protocol ReportEncoder names are blank literals: it fails before it sends.
@RunWith(RobolectricTestRunner.class)
public class ReportEncoderTest {

    @Test
    public void postFormFailsBeforeTheRequestLeaves() throws Exception {
        final AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/profile";
        try {
            ReportEncoder.postForm(url, new HashMap(), new byte[]{1, 2}, 0);
            fail();
        } catch (ProtocolException expected) {
            // setRequestMethod("")
        }
        Map args = new HashMap();
        args.put("partner", "p");
        try {
            ReportEncoder.postForm(url, args, new byte[]{1}, 0);
            fail();
        } catch (UnsupportedEncodingException expected) {
        } finally {
            server.stop(0);
        }
        assertEquals(0, hits.get());
    }

    @Test
    public void buildUrlAppendsEncodedArguments() throws Exception {
        assertEquals("http://h/p", ReportEncoder.buildUrl("http://h/p", new HashMap()));
        Map args = new HashMap();
        args.put("k", null);
        try {
            // a null value is skipped, then the last separator is cut from an empty query
            ReportEncoder.buildUrl("http://h/p", args);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
        args.put("k", "v");
        try {
            ReportEncoder.buildUrl("http://h/p", args);
            fail();
        } catch (UnsupportedEncodingException expected) {
        }
    }

    @Test
    public void trustAllFindsNoTlsContext() throws Exception {
        HttpsURLConnection conn = (HttpsURLConnection) new URL("https://127.0.0.1:9/").openConnection();
        try {
            ReportEncoder.trustAll(conn);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
