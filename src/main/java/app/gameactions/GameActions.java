/*
 * Thin static entry points that forward a context, an optional JSON payload and an operation type
 * to GameActionHandler.handle, each tagging the call with its own GameAction constant.
 */
package app.gameactions;

import actions.GameAction;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class GameActions {
    public static void openAppStore(Context context, @Nullable JSONObject data, GameActionHandler.OperationType operationType) {
        GameActionHandler.handle(context, data, operationType, GameAction.OPEN_APP_STORE);
    }

    public static void markGameLoaded(Context context, @Nullable JSONObject data, GameActionHandler.OperationType operationType) {
        GameActionHandler.handle(context, data, operationType, GameAction.MARK_GAME_LOADED);
    }
}
