/*
 * Delivers all user slots at once as an array, in answer to DoorLock.getUserSlotData.
 */
package evsato.sdk.callback;

import evsato.sdk.data.UserSlotData;

public abstract class UserSlotDataCallback extends ResultCallback  {

    abstract public void onUserSlotData(final UserSlotData[] userSlotData);
}
