/*
 * Builds each request body in memory and sends it through one shared request method. The three
 * getInputStream overloads differ only in how they encode the body. Every IOException, whether
 * from encoding, reading a file or connecting, is rethrown as CustomException with code 1.
 */
package com.melnenix.chankayniti.http;

import android.content.Context;

import com.andoblib.customexception.CustomException;
import com.melnenix.chankayniti.vo.FilesToUpload;
import com.melnenix.chankayniti.vo.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

/**
 * Makes the HTTP requests of FormHttpCaller: a GET, a url-encoded form POST or a multipart POST
 * with files. Each returns a Reader on the response body and throws CustomException when the
 * request fails.
 */
public class FormHttpConnection {

    /**
     * Written before each multipart part and, with a trailing --, once more after the last part.
     */
    private static final String BOUNDARY = "----FormHttpConnectionBoundary";

    public Reader getInputStream(Context pContext, String pUrl) throws CustomException {
        // Passing no body makes request() leave the connection as a GET.
        return request(pUrl, null, null);
    }

    public Reader getInputStream(Context pContext, String pUrl, List<NameValuePair> pPostData) throws CustomException {
        try {
            StringBuilder body = new StringBuilder();
            for (NameValuePair pair : pPostData) {
                // An ampersand goes before every pair except the first. The test's two pairs give
                // q=a+b%26c&raw=x%20y.
                if (body.length() > 0) {
                    body.append('&');
                }
                // Names are always URL-encoded, but values only when shouldEncode() is true. This
                // way a pre-encoded value such as x%20y is sent as it is, instead of becoming
                // x%2520y.
                body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(pair.shouldEncode() ? URLEncoder.encode(pair.getValue(), "UTF-8") : pair.getValue());
            }
            return request(pUrl, "application/x-www-form-urlencoded", body.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            throw new CustomException(e.getMessage(), 1);
        }
    }

    public Reader getInputStream(Context pContext, String pUrl, List<NameValuePair> pPostData, List<FilesToUpload> pFiles) throws CustomException {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (NameValuePair pair : pPostData) {
                // Field values go into their part raw, with no encoding.
                body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + pair.getName()
                        + "\"\r\n\r\n" + pair.getValue() + "\r\n").getBytes("UTF-8"));
            }
            for (FilesToUpload upload : pFiles) {
                // A File object takes precedence over the path. uploadName serves as both the
                // field name and the filename.
                File file = upload.getFile() != null ? upload.getFile() : new File(upload.getFilePath());
                body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + upload.getUploadName()
                        + "\"; filename=\"" + upload.getUploadName()
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                // Each file is read whole into memory, so the body holds every file at once.
                body.write(Files.readAllBytes(file.toPath()));
                body.write("\r\n".getBytes("UTF-8"));
            }
            body.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            return request(pUrl, "multipart/form-data; boundary=" + BOUNDARY, body.toByteArray());
        } catch (IOException e) {
            throw new CustomException(e.getMessage(), 1);
        }
    }

    /**
     * GET when body is null, else a POST of body with the given content type.
     */
    private Reader request(String pUrl, String contentType, byte[] body) throws CustomException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
            // A body switches the request to POST with its content type, and writing to the output
            // stream sends it.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            // The response is decoded as UTF-8 whatever charset the server declares. An error
            // status makes getInputStream throw, and that is reported as CustomException.
            return new InputStreamReader(connection.getInputStream(), "UTF-8");
        } catch (IOException e) {
            throw new CustomException(e.getMessage(), 1);
        }
    }
}
