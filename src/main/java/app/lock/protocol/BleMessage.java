/*
 * Mutable holder for one lock message: a CommandType plus untyped header, body and extra values,
 * readable as public fields or through accessors. Callers must cast header, body and extra back to
 * whatever type they stored.
 */
package app.lock.protocol;

/**
 * 消息封装类
 */
public class BleMessage {
    public CommandType command;
    /**
     * Also read and written as the result code through getResult and setResultCode, so both pairs
     * of names share this one value.
     */
    public Object header;
    /**
     * Also exposed as the data through getData and setData.
     */
    public Object body;
    public Object extra;

    /** Get Setter Methods**/
    public Object getBody() {
        return body;
    }

    public CommandType getCommand() {
        return command;
    }

    public Object getHeader() {
        return header;
    }

    public Object getExtra() {
        return extra;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setCommand(CommandType command) {
        this.command = command;
    }

    public void setHeader(Object header) {
        this.header = header;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** The session and the connector name the command, the result (header) and the data (body) so. */
    public void setCommandType(CommandType command) {
        // Same effect as setCommand; both write the single command field.
        this.command = command;
    }

    public Object getResult() {
        return header;
    }

    public void setResultCode(Object resultCode) {
        this.header = resultCode;
    }

    public Object getData() {
        return body;
    }

    public void setData(Object data) {
        this.body = data;
    }
}
