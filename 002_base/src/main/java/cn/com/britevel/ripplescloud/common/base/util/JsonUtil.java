/*
 * Provides JSON helpers around one shared Jackson ObjectMapper, plus the envelope used by SSDP
 * calls. Requests arrive as REQUEST.REQUEST_DATA and are unwrapped to their data; responses are
 * wrapped in a RESPONSE object with a return code, data and description. The two-argument wrapper
 * wraps only when the thread carries the SSDP flag, while the longer overloads always wrap, add a
 * timestamp and by default Base64-encode the data through encodeReturnDataExt. Payloads are
 * encoded with json-lib, not Jackson.
 */
package cn.com.britevel.ripplescloud.common.base.util;

import cn.com.britevel.ripplescloud.common.base.exception.Errors;
import cn.com.britevel.ripplescloud.common.base.web.ThreadLocals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.http.HttpStatus;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

import reactor.util.annotation.Nullable;

public class JsonUtil {
    /**
     * Built by Spring's Jackson2ObjectMapperBuilder and shared by every caller of this class.
     */
    private static ObjectMapper objectMapper = Jackson2ObjectMapperBuilder.json().build();

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public static ObjectNode createObject() {
        return objectMapper.createObjectNode();
    }

    public static <T> T convertValue(Object fromValue, Class<T> toValueType) {
        return objectMapper.convertValue(fromValue, toValueType);
    }

    /**
     * For example {"REQUEST":{"REQUEST_DATA":{"a":1}}} gives {"a":1}, {"REQUEST":{}} gives an
     * empty object, and {"b":2} comes back unchanged.
     */
    public static JsonNode unwrapSsdpRequest(JsonNode json) {
        if (json == null) {
            return null;
        }

        JsonNode request = json.get("REQUEST");
        if (request != null) {
            JsonNode requestData = request.get("REQUEST_DATA");

            return requestData == null ? objectMapper.createObjectNode() : requestData;
        }

        return json;
    }

    public static Object wrapSsdpResponse(Object returnValue, @Nullable HttpStatus status) {
        //SSDP塞了字段
        if (ThreadLocals.get("SSDP") == Boolean.TRUE) {
            ObjectNode objectNode = getObjectMapper().createObjectNode();

            ObjectNode response = objectNode.putObject("RESPONSE");
            // A null status means success; otherwise the status code is appended, so 404 yields
            // E1Z00404.
            response.put("RETURN_CODE", status==null?"S0A00000":"E1Z00"+status.value());
            response.putPOJO("RETURN_DATA", returnValue);
            response.put("RETURN_DESC", "");

            return objectNode;
        }

        return returnValue;
    }

    public static Object wrapSsdpResponse(Object returnValue, String returnDesc, @Nullable HttpStatus status) {
        return wrapSsdpResponse(returnValue, returnDesc, status, true);
    }

    /**
     * Unlike the two-argument form, this always wraps, whatever the SSDP flag on the thread.
     */
    public static Object wrapSsdpResponse(Object returnValue, String returnDesc, @Nullable HttpStatus status, boolean needBase64) {
            ObjectNode objectNode = getObjectMapper().createObjectNode();

            ObjectNode response = objectNode.putObject("RESPONSE");
            response.put("RETURN_CODE", status==null?"S0A00000":"E1Z00"+status.value());
            //加入RETURN_STAMP
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS");
            // The timestamp is taken at the fixed offset UTC+8 whatever the server's zone, and the
            // pattern uses a colon before the milliseconds.
            response.put("RETURN_STAMP", LocalDateTime.now(ZoneOffset.of("+8")).format(formatter));
            response.putPOJO("RETURN_DATA", needBase64 ? encodeReturnDataExt(returnValue) : returnValue);
            response.put("RETURN_DESC", returnDesc);

            return objectNode;
    }

    public static JsonNode parseJson(String jsonString) {
        try {
            return getObjectMapper().readTree(jsonString);
        } catch (IOException e) {
            throw Errors.wrap(e);
        }
    }

    /**
     * 将返回参数转为JSON字符串并进行base64编码，字符串原样返回
     *
     * @param returnDataExt 返回参数
     * @return base64编码后的JSON字符串
     */
    public static String encodeReturnDataExt(Object returnDataExt) {

        String returnData = "";
        String objJsonStr = null;                // 在返回值不是字符串的情况下, 对象转JSON字符串转

        // Null gives an empty string, and a String is returned as it is, without encoding.
        if (null == returnDataExt) {
            return returnData;
        }

        if (returnDataExt instanceof String) {
            return (String) returnDataExt;
        }

        // Lists become JSON arrays and everything else a JSON object, so for example a map {a=1}
        // gives {"a":1} and then eyJhIjoxfQ==.
        if (returnDataExt instanceof List) {
            JSONArray objJson = JSONArray.fromObject(returnDataExt);
            objJsonStr = objJson.toString();
        } else {
            JSONObject objJson = JSONObject.fromObject(returnDataExt);
            objJsonStr = objJson.toString();
        }

        Base64.Encoder encoder = Base64.getEncoder();
        try {
            returnData = encoder.encodeToString(objJsonStr.getBytes("UTF-8"))
                    .replaceAll("[\\s*\t\n\r]", "");
        } catch (UnsupportedEncodingException e) {
            // Reached only if UTF-8 is reported unsupported, and then the platform default charset
            // is used.
            returnData = encoder.encodeToString(objJsonStr.getBytes())
                    .replaceAll("[\\s*\t\n\r]", "");
        }

        return returnData;
    }

    /**
     * 判断字符串是否base64
     */
    public static boolean isBase64(String value) {
        // The value must be one or more groups of four Base64 characters, the last possibly
        // padded, so "eyJhIjoxfQ==" matches while "abc" and "" do not.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";

        return Pattern.matches(base64Pattern, value);
    }
}
