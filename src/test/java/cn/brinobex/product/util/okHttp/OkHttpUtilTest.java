/*
 * Robolectric tests of OkHttpUtil against a JDK HttpServer on a free loopback port, started before
 * and stopped after each test. /echo records the method, raw query, Content-Type and body into
 * received and answers with JSON. /text answers with plain text, and /missing answers 404 with no
 * body. Each test hands an Outcome listener to one OkHttpUtil call and waits up to ten seconds on
 * its latch. It then checks which callback ended the request and what the server saw.
 */
package cn.brinobex.product.util.okHttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * OkHttpUtil's requests through OkHttpConfig's client against a server on loopback; callbacks
 * without an activity run on OkHttp's thread, so each test waits for its one outcome.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OkHttpUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /** what the server last received: method, query and body */
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base. Backlog 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = read(exchange.getRequestBody());
            // The record joins method, query, content type and body with single spaces. A missing
            // part prints as null, so a bodyless GET records its query followed by "null " and an
            // empty body.
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            byte[] out = "{\"code\":200,\"data\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.createContext("/text", exchange -> {
            byte[] out = "plain".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 tells HttpServer that no response body follows.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        // The loop reads until -1 and decodes the whole body as UTF-8 at once, so multi-byte
        // characters split across 4096-byte reads stay intact.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }

    /** Records the first callback that ends a request. */
    private static class Outcome extends OnOkHttpListener {
        /**
         * Only success, fail and error count down, not progress, so await returns once the request
         * has ended.
         */
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * The fields are volatile because callbacks write them on OkHttp's thread while the test
         * thread reads them.
         */
        volatile String kind;
        volatile JSONObject json;
        volatile String str;
        volatile int failCode;
        volatile Throwable error;
        /**
         * It starts at -1 so a test can tell that no progress callback ever ran.
         */
        volatile long lastProgress = -1;
        volatile boolean progressOver;

        @Override
        public void success(Call call, Response response, JSONObject successJson, String successStr) {
            kind = "success";
            json = successJson;
            str = successStr;
            done.countDown();
        }

        @Override
        public void fail(Call call, Response response, int code) {
            kind = "fail";
            failCode = code;
            done.countDown();
        }

        @Override
        public void error(Call call, Throwable e) {
            kind = "error";
            error = e;
            done.countDown();
        }

        @Override
        public void progress(long currentLength, long allLength, boolean isOver) {
            lastProgress = currentLength;
            progressOver = isOver;
        }

        Outcome await() throws InterruptedException {
            // If the latch times out, await fails the test with "no callback" instead of hanging.
            assertTrue("no callback", done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void getSendsEncodedQueryAndParsesJson() throws Exception {
        Map<String, Object> values = new LinkedHashMap<>();
        // The expected query has the Chinese text as UTF-8 percent escapes and the space as '+'.
        // The LinkedHashMap keeps name ahead of page.
        values.put("name", "商品 1");
        values.put("page", 2);
        Outcome outcome = new Outcome();
        OkHttpUtil.get(null, base + "/echo", values, outcome);
        outcome.await();
        assertEquals("success", outcome.kind);
        assertEquals(200, outcome.json.getIntValue("code"));
        assertTrue(received.get(), received.get().startsWith("GET name=%E5%95%86%E5%93%81+1&page=2 "));
    }

    @Test
    public void bodyThatIsNotJsonGivesEmptyObjectAndTheText() throws Exception {
        Outcome outcome = new Outcome();
        OkHttpUtil.get(null, base + "/text", outcome);
        outcome.await();
        assertEquals("success", outcome.kind);
        // A body that is not JSON still counts as success. json is an empty object, not null, and
        // str carries the raw text.
        assertTrue(outcome.json.isEmpty());
        assertEquals("plain", outcome.str);
    }

    @Test
    public void postSendsFormFieldsAndArraysAsRepeatedFields() throws Exception {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("phone", "13800000000");
        values.put("ids", new String[]{"1", "2"});
        // A null value must be left out of the form. A String[] must become one field per element,
        // so the body ends with ids=1&ids=2.
        values.put("skipped", null);
        Outcome outcome = new Outcome();
        OkHttpUtil.post(null, base + "/echo", null, values, outcome);
        outcome.await();
        assertEquals("success", outcome.kind);
        assertTrue(received.get(), received.get().endsWith("phone=13800000000&ids=1&ids=2"));
        // The POST has no query, so the record shows null before the form content type.
        assertTrue(received.get().startsWith("POST null application/x-www-form-urlencoded"));
    }

    @Test
    public void statusOutside2xxGoesToFail() throws Exception {
        Outcome outcome = new Outcome();
        OkHttpUtil.get(null, base + "/missing", outcome);
        outcome.await();
        assertEquals("fail", outcome.kind);
        // A 404 reaches fail with the HTTP status as its code, not error.
        assertEquals(404, outcome.failCode);
    }

    @Test
    public void unreachableServerGoesToError() throws Exception {
        // Stopping the server first makes the connection fail, which must come back through error
        // with the exception set.
        server.stop(0);
        Outcome outcome = new Outcome();
        OkHttpUtil.get(null, base + "/echo", outcome);
        outcome.await();
        assertEquals("error", outcome.kind);
        assertNotNull(outcome.error);
    }

    @Test
    public void uploadSendsFileAndFieldsWithProgressToTheEnd() throws Exception {
        File file = folder.newFile("photo.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // The file holds 20000 zero bytes. The test expects the final progress count to exceed
            // this, since the multipart body also carries boundaries, headers and the type field.
            out.write(new byte[20000]);
        }
        Outcome outcome = new Outcome();
        OkHttpUtil.uploadFile(base + "/echo", file.getPath(),
                Collections.<String, Object>singletonMap("type", "1"), outcome);
        outcome.await();
        assertEquals("success", outcome.kind);
        String got = received.get();
        assertTrue(got, got.contains("multipart/form-data"));
        assertTrue(got.contains("name=\"type\""));
        assertTrue(got.contains("name=\"file\"; filename=\"photo.jpg\""));
        assertTrue(outcome.progressOver);
        assertTrue(outcome.lastProgress > 20000);
    }

    @Test
    public void uploadWithoutFilesSendsNothing() throws Exception {
        Outcome outcome = new Outcome();
        // With an empty file list, uploadFile is expected to return null instead of a Call and
        // report error to the listener. The server must receive nothing.
        assertNull(OkHttpUtil.uploadFile(base + "/echo", Collections.<String>emptyList(), outcome));
        assertEquals("error", outcome.await().kind);
        assertNull(received.get());
    }

    @Test
    public void downloadWritesTheBodyToTheFile() throws Exception {
        // The apk directory does not exist yet, so downFile must create it before writing a.apk.
        File dir = new File(folder.getRoot(), "apk");
        Outcome outcome = new Outcome();
        OkHttpUtil.downFile(null, base + "/text", dir.getPath(), "a.apk", outcome);
        outcome.await();
        assertEquals("success", outcome.kind);
        // The saved file must hold exactly the /text body.
        assertEquals("plain", read(new java.io.FileInputStream(new File(dir, "a.apk"))));
        assertTrue(outcome.progressOver);
    }
}
