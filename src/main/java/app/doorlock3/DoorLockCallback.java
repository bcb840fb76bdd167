/*
 * Callbacks through which a lock connection reports to its client, each tagged with the lock's
 * uid: status and connection-state changes, lock events, decoded lock status data, command
 * results, and failures carrying the command type and an error code.
 */
package app.doorlock3;

import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import device.model.LockStatus;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import command.CommandType;

public interface DoorLockCallback {
    void onStatusChanged(String uid, DoorLockStatus connectionState);
    void onDoorLockEvent(String uid, DoorLockEvent doorlockEvent);
    void onDataReceived(String uid, LockStatus data);
    void onFailure(String uid, CommandType commandType, int errorCode, Object object);
    void onCommandResult(String uid, CommandResult doorlockEvent);
    void onConnectionStateChange(String uid, EConnectionState connectionState);
}
