// Stand-in: the Facebook SDK's GraphRequest (not served). Answers the Graph API paths the app asks
// (me, me/picture, me/permissions) from the stand-in's accounts (FacebookAccounts), on the main thread
// as the SDK does. Without a valid token the answer holds an "error" object.
package facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;
    private Bundle parameters;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        // Errors come as an error key inside the JSON here; the SDK reports them through the
        // response's error with a null JSON object.
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject().optJSONObject("error") == null ? response.getJSONObject() : null, response));
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(new GraphResponse(answer()));
            }
        });
    }

    private JSONObject answer() {
        JSONObject out = new JSONObject();
        try {
            FacebookAccounts.Account account = accessToken == null ? null : FacebookAccounts.byId(accessToken.getUserId());
            if (account == null) {
                out.put("error", new JSONObject().put("message", "Invalid OAuth access token."));
                return out;
            }
            String path = graphPath.replaceAll("^/+|/+$", "");
            if (path.equals("me") && httpMethod == HttpMethod.GET) {
                out.put("id", account.id);
                out.put("name", account.name);
                String fields = parameters == null ? null : parameters.getString("fields");
                // Email is added when no fields are asked, unlike the Graph API, whose default me
                // fields are only id and name.
                if (fields == null || fields.contains("email")) {
                    out.put("email", account.email);
                }
            } else if (path.equals("me/picture")) {
                // Always answers with the JSON data, as the Graph API does only with
                // redirect=false; without it, the Graph API redirects to the image.
                out.put("data", new JSONObject().put("url", account.pictureUrl).put("is_silhouette", false));
            } else if (path.equals("me/permissions") && httpMethod == HttpMethod.DELETE) {
                out.put("success", true);
            } else {
                out.put("error", new JSONObject().put("message", "Unknown path " + graphPath));
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return out;
    }
}
