// Stand-in: the handler GameActions forwards to (a cloud-game SDK type); without a game host it
// only logs the action it is handed.
package app.gameactions;

import actions.GameAction;
import android.content.Context;
import android.util.Log;
import org.json.JSONObject;

public final class GameActionHandler {

    /** How a caller wants the action carried out; no caller names a constant. */
    public enum OperationType {
    }

    private GameActionHandler() {
    }

    public static void handle(Context context, JSONObject data, OperationType operationType, GameAction action) {
        Log.d("GameActionHandler", action + " " + operationType + " " + data);
    }
}
