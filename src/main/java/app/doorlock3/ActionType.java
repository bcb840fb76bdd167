/*
 * Names the three kinds of action: register, unregister and settings.
 */
package app.doorlock3;

public enum ActionType
{
    REGISTER,
    UNREGISTER,
    SETTINGS
}
