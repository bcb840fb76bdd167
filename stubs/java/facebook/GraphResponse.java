// Stand-in: the Facebook SDK's GraphResponse (not served): the JSON the stand-in Graph API answered.
package facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject json;

    public GraphResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJSONObject() {
        return json;
    }
}
