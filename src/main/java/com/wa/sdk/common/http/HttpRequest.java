/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection and wraps the status code,
 * status message and UTF-8 body in an HttpResult. Both request methods turn a parameter map into a
 * sorted key=value string with getParamsString. GET appends that string to the URL query, and POST
 * writes it as the request body. Both then read the reply with readFromStream. Not-found and
 * end-of-stream failures become results that carry the error stream's body, while other
 * IOExceptions reach the caller. Each call opens and disconnects its own connection, so the class
 * keeps no state besides its constants.
 */
package com.wa.sdk.common.http;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public final class HttpRequest {
    /**
     * Connect and read timeouts are in milliseconds, so each phase may wait up to 10 seconds
     * before a timeout IOException is thrown to the caller.
     */
    private static final int CONNECTION_TIMEOUT = 10000;
    private static final String DEFAULT_CHARSET = "UTF-8";
    /**
     * Chunk size for readFromStream; it bounds each read call, not the size of the body.
     */
    private static final int HTTP_BUFFER_SIZE = 8192;
    private static final int READ_TIMEOUT = 10000;

    public static HttpResult<String> httpPostRequest(String tag, String urlString, Map<String, Object> map) throws IOException {
        if (StringUtil.isEmpty(tag)) {
            tag = WAConstants.TAG;
        }
        String logPrefix = "HttpRequest-POST\nUrl: " + urlString + "\n";
        LogUtil.d(tag, "HttpRequest-POST\nStart-Url: " + urlString);
        URL url = new URL(urlString);
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(CONNECTION_TIMEOUT);
            httpURLConnection.setReadTimeout(READ_TIMEOUT);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            // The connection is opened before the body is written. The output stream is taken only
            // when there are parameters, so an empty map sends a POST with no body.
            httpURLConnection.connect();
            if (!(map == null || map.isEmpty())) {
                String paramsString = getParamsString(map, true, true);
                LogUtil.d(tag, logPrefix + "Params: " + paramsString);
                outputStream = httpURLConnection.getOutputStream();
                // The form string is sent as UTF-8 bytes; for {b:"", a:"x y"} the body is
                // a=x+y&b=.
                outputStream.write(paramsString.getBytes(DEFAULT_CHARSET));
                outputStream.flush();
            }
            // Reading the input stream waits for the reply. For error statuses such as 404,
            // HttpURLConnection throws here instead, and the catch below handles it.
            String responseData = readFromStream(httpURLConnection.getInputStream());
            LogUtil.d(tag, logPrefix + "Resp-Data:" + responseData);
            HttpResult<String> httpResult = new HttpResult<>(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage());
            httpResult.setResponseData(responseData);
            return httpResult;
        } catch (FileNotFoundException e) {
            LogUtil.e(tag, logPrefix + "Exception:" + LogUtil.getStackTrace(e));
            HttpResult<String> httpResult;
            if (httpURLConnection != null) {
                String errorData = readFromStream(httpURLConnection.getErrorStream());
                httpResult = new HttpResult<>(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage());
                httpResult.setResponseData(errorData);
            } else {
                httpResult = new HttpResult<>(404, "Page not found:" + e.getMessage());
            }
            return httpResult;
        } catch (EOFException e) {
            LogUtil.e(tag, logPrefix + "Exception:" + LogUtil.getStackTrace(e));
            HttpResult<String> httpResult;
            if (httpURLConnection != null) {
                String errorData = readFromStream(httpURLConnection.getErrorStream());
                httpResult = new HttpResult<>(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage());
                httpResult.setResponseData(errorData);
            } else {
                httpResult = new HttpResult<>(500, "Internal server error:" + e.getMessage());
            }
            return httpResult;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    public static HttpResult<String> httpGetRequest(String tag, String urlString, Map<String, Object> map) throws IOException {
        if (StringUtil.isEmpty(tag)) {
            tag = WAConstants.TAG;
        }
        String logPrefix = "HttpRequest-GET\nUrl: " + urlString + "\n";
        LogUtil.d(tag, "HttpRequest-GET\nStart-url: " + urlString);
        if (!(map == null || map.isEmpty())) {
            String paramsString = getParamsString(map, true, true);
            LogUtil.d(tag, logPrefix + "Param: " + paramsString);
            String separator = urlString.contains("?") ? "&" : "?";
            urlString = urlString + separator + paramsString;
        }
        URL url = new URL(urlString);
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setConnectTimeout(CONNECTION_TIMEOUT);
            httpURLConnection.setReadTimeout(READ_TIMEOUT);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(false);
            httpURLConnection.connect();
            String responseData = readFromStream(httpURLConnection.getInputStream());
            LogUtil.d(tag, logPrefix + "Resp-data:" + responseData);
            HttpResult<String> httpResult = new HttpResult<>(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage());
            httpResult.setResponseData(responseData);
            return httpResult;
        } catch (FileNotFoundException e) {
            LogUtil.e(tag, logPrefix + "Exception:" + LogUtil.getStackTrace(e));
            HttpResult<String> httpResult;
            if (httpURLConnection != null) {
                String errorData = readFromStream(httpURLConnection.getErrorStream());
                httpResult = new HttpResult<>(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage());
                httpResult.setResponseData(errorData);
            } else {
                httpResult = new HttpResult<>(404, "Page not found:" + e.getMessage());
            }
            return httpResult;
        } catch (EOFException e) {
            LogUtil.e(tag, logPrefix + "Exception:" + LogUtil.getStackTrace(e));
            HttpResult<String> httpResult;
            if (httpURLConnection != null) {
                String errorData = readFromStream(httpURLConnection.getErrorStream());
                httpResult = new HttpResult<>(httpURLConnection.getResponseCode(), httpURLConnection.getResponseMessage());
                httpResult.setResponseData(errorData);
            } else {
                httpResult = new HttpResult<>(500, "Internal server error:" + e.getMessage());
            }
            return httpResult;
        } finally {
            // GET never opens an output stream, so only the connection needs releasing, even when
            // an exception propagates.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Builds a form-style string in which keys are written as given and only values are
     * URL-encoded, when encode is true. Returns null, not an empty string, for a null or empty
     * map, and callers check the map before calling.
     */
    public static String getParamsString(Map<String, Object> map, boolean encode, boolean includeEmpty) throws UnsupportedEncodingException {
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Keys are emitted in sorted order
        TreeMap<String, Object> treeMap = new TreeMap<>(map);
        for (String key : treeMap.keySet()) {
            Object obj = map.get(key);
            // When includeEmpty is false, null values and values whose text is empty are skipped.
            // When it is true, a null value is written as the text null through String.valueOf.
            if (!(obj == null && !includeEmpty)) {
                String value = String.valueOf(obj);
                if (value == null || value.length() < 1) {
                    if (!includeEmpty) {
                        continue;
                    }
                }
                // The separator goes before every pair except the first one written, so skipped
                // keys leave no stray &.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key);
                stringBuilder.append("=");
                if (encode) {
                    // URLEncoder turns spaces into + and escapes reserved characters, so a value
                    // like a&b cannot split into a second pair.
                    value = URLEncoder.encode(value, DEFAULT_CHARSET);
                }
                stringBuilder.append(value);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns an empty string for a null stream, which covers getErrorStream when there is no
     * error body.
     */
    private static String readFromStream(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byte[] buffer = new byte[HTTP_BUFFER_SIZE];
            byteArrayOutputStream = new ByteArrayOutputStream(1);
            int read;
            // Copies chunks until read returns -1 at end of stream. It then decodes all the bytes
            // at once as UTF-8, so multi-byte characters split across chunks stay intact.
            while ((read = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            return new String(byteArrayOutputStream.toByteArray(), DEFAULT_CHARSET);
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
    }
}
