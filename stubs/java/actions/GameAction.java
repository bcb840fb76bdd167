// Stand-in: the game actions that app.gameactions.GameActions forwards (a cloud-game SDK type).
package actions;

public enum GameAction {
    OPEN_APP_STORE,
    MARK_GAME_LOADED
}
