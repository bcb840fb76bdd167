package app.bridge;

/**
 * Body of the remove-passcode bridge command; no caller sends one.
 */
public class RemovePasscodeCommand {
}
