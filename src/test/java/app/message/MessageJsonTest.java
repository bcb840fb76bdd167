/*
 * Checks the Gson mapping of group messages, in both directions, between field names and the
 * server's JSON names.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class MessageJsonTest {

    private final Gson gson = new Gson();

    @Test
    public void responseReadsTheServersJsonNames() {
        GroupMessages.StatusResponse response =
                gson.fromJson("{\"code\":200,\"msg\":\"ok\"}", GroupMessages.StatusResponse.class);
        assertEquals(200, response.getCode());
        // The message getter reads the JSON name msg.
        assertEquals("ok", response.getMessage());
    }

    @Test
    public void requestWritesTheWireNameNotTheFieldName() {
        GroupMessages.GroupUidRequest request = new GroupMessages.GroupUidRequest();
        request.setGroupUid("g-1");
        String json = gson.toJson(request);
        assertTrue(json, json.contains("\"groupUId\":\"g-1\""));
    }
}
