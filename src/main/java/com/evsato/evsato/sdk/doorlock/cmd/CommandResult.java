/*
 * Holds one command outcome for onCommandResult: the EDoorCommand it answers, plus untyped data
 * and result objects that callers cast according to that command.
 */
package com.evsato.evsato.sdk.doorlock.cmd;

public class CommandResult {
    private EDoorCommand doorCommand;
    private Object data;
    private Object result;

    public Object getData() {
        return data;
    }

    public EDoorCommand getDoorCommand() {
        return doorCommand;
    }

    public Object getResult() {
        return result;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDoorCommand(EDoorCommand doorCommand) {
        this.doorCommand = doorCommand;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
