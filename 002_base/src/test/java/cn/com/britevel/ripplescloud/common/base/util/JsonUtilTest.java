/*
 * Checks JsonUtil's SSDP envelope helpers and its Base64 test. unwrapSsdpRequest takes
 * REQUEST.REQUEST_DATA out of a wrapped request. It gives an empty object when REQUEST holds no
 * data, and returns any other node as the same instance. wrapSsdpResponse builds a RESPONSE with a
 * return code, description and data, and the tests show when that data is Base64-encoded JSON and
 * when it is plain.
 */
package cn.com.britevel.ripplescloud.common.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.springframework.http.HttpStatus;

public class JsonUtilTest {

    @Test
    public void unwrapsSsdpRequestData() {
        assertEquals("{\"a\":1}", JsonUtil.unwrapSsdpRequest(JsonUtil.parseJson("{\"REQUEST\":{\"REQUEST_DATA\":{\"a\":1}}}")).toString());
        assertEquals("{}", JsonUtil.unwrapSsdpRequest(JsonUtil.parseJson("{\"REQUEST\":{}}")).toString());
        JsonNode plain = JsonUtil.parseJson("{\"a\":1}");
        assertSame(plain, JsonUtil.unwrapSsdpRequest(plain));
    }

    @Test
    public void wrapsSsdpResponseWithBase64ReturnData() {
        // NOT_FOUND gives RETURN_CODE E1Z00404, and the map goes into RETURN_DATA as Base64 of its
        // JSON text.
        JsonNode wrapped = JsonUtil.getObjectMapper().valueToTree(
                JsonUtil.wrapSsdpResponse(Collections.singletonMap("a", 1), "ok", HttpStatus.NOT_FOUND));
        assertEquals("E1Z00404", wrapped.at("/RESPONSE/RETURN_CODE").asText());
        assertEquals("ok", wrapped.at("/RESPONSE/RETURN_DESC").asText());
        assertEquals("{\"a\":1}", new String(Base64.getDecoder().decode(wrapped.at("/RESPONSE/RETURN_DATA").asText())));
        // A list is Base64-encoded as JSON, while a plain string is returned unchanged.
        assertEquals("[1,2]", new String(Base64.getDecoder().decode(JsonUtil.encodeReturnDataExt(Arrays.asList(1, 2)))));
        assertEquals("text", JsonUtil.encodeReturnDataExt("text"));
        // With a null status and false, the code is the success code S0A00000 and the data x is
        // left as plain text.
        JsonNode success = JsonUtil.getObjectMapper().valueToTree(JsonUtil.wrapSsdpResponse("x", "", null, false));
        assertEquals("S0A00000", success.at("/RESPONSE/RETURN_CODE").asText());
        assertEquals("x", success.at("/RESPONSE/RETURN_DATA").asText());
    }

    @Test
    public void tellsBase64() {
        // QUJD is four characters and QUI= ends in padding, so both pass. QUJ has a length that is
        // not a multiple of four, and QU=D has padding in the middle, so both fail, as does the
        // empty string.
        assertTrue(JsonUtil.isBase64("QUJD"));
        assertTrue(JsonUtil.isBase64("QUI="));
        assertFalse(JsonUtil.isBase64("QUJ"));
        assertFalse(JsonUtil.isBase64("QU=D"));
        assertFalse(JsonUtil.isBase64(""));
    }
}
