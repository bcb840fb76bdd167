/*
 * Receives what DoorLockBle and its connection report: connection state changes, door state and
 * command outcomes, each tagged with a device address, which is empty for the BLE-not-supported
 * notice.
 */
package com.evsato.evsato.sdk.doorlock;

import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.data.DoorStateData;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

public interface IDoorLockCallback {
    void onConnectionStateChange(String deviceAddress, EConnectionState state);
    void onReceiveDoorState(String deviceAddress, DoorStateData stateData);
    void onCommandResult(String deviceAddress, CommandResult result);
}
