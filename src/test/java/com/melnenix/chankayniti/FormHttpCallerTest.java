/*
 * Runs FormHttpCaller against a local HttpServer to check the bodies FormHttpConnection sends and
 * what the handler receives. The server records each request's body and Content-Type in fields and
 * answers every request with the same text that is not JSON. call() starts a request from a fresh
 * activity and runs the main looper until the handler has been called.
 */
package com.melnenix.chankayniti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnenix.chankayniti.beans.DailayQuote;
import com.melnenix.chankayniti.http.FormHttpCaller;
import com.melnenix.chankayniti.vo.FilesToUpload;
import com.melnenix.chankayniti.vo.NameValuePair;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FormHttpCallerTest extends AppTest {

    private HttpServer server;
    private String body;
    private String contentType;
    private String url;
    private DailayQuote response;
    private boolean answered;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            // A 200 answer that cannot be parsed, so the handler gets a null response even though
            // the request succeeded.
            byte[] answer = "this is not JSON".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/upload";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void call(List<NameValuePair> postData, List<FilesToUpload> files, int requestCode) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reset before each call so that waitFor waits for this request's answer, not the previous
        // one.
        answered = false;
        new FormHttpCaller(activity, url, postData, files, requestCode, (pResponse, pException, pCode) -> {
            response = pResponse;
            answered = true;
        }).execute();
        waitFor(() -> answered);
    }

    @Test
    public void postsEncodedFieldsAndMultipartFiles() throws Exception {
        // The second pair is marked not to encode, so its %20 must reach the server unchanged.
        List<NameValuePair> fields = Arrays.asList(new NameValuePair("q", "a b&c"), new NameValuePair("raw", "x%20y", false));
        call(fields, null, 1);
        assertEquals("application/x-www-form-urlencoded", contentType);
        assertEquals("q=a+b%26c&raw=x%20y", body);

        File file = File.createTempFile("card", ".txt");
        Files.write(file.toPath(), "file bytes".getBytes(StandardCharsets.UTF_8));
        // Same fields plus one file, which leads to a multipart body whose text field is written
        // raw.
        call(fields, Collections.singletonList(new FilesToUpload(file, "photo.txt")), 1);
        assertTrue(contentType.startsWith("multipart/form-data; boundary="));
        assertTrue(body.contains("name=\"q\"\r\n\r\na b&c\r\n"));
        assertTrue(body.contains("filename=\"photo.txt\"\r\nContent-Type: application/octet-stream\r\n\r\nfile bytes\r\n"));
    }

    @Test
    public void bodyThatIsNotJsonReachesHandlerAsNull() throws Exception {
        // No post data and no files: the empty body shows that no body was sent.
        call(null, null, 0);
        assertEquals("", body);
        assertNull(response);
    }
}
