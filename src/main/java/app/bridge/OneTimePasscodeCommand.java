package app.bridge;

/**
 * Body of the one-time passcode bridge command; no caller sends one.
 */
public class OneTimePasscodeCommand {
}
