/*
 * Bundles the lock settings that DoorLockBle.doorDeviceInfoSet passes on: restoreLockLock,
 * reLockTime, volume, volume7Step and doubleAuthentication. The enum fields start null and
 * reLockTime starts at 0. An instance passed on without calling the setters therefore carries null
 * enums and a zero relock time.
 */
package com.evsato.evsato.sdk.doorlock.data;

import com.evsato.evsato.sdk.doorlock.type.EDeviceAuthentication;
import com.evsato.evsato.sdk.doorlock.type.EDeviceRestoreLock;
import com.evsato.evsato.sdk.doorlock.type.EDeviceVolume;

public class DoorDeviceInfoData {
    public EDeviceRestoreLock restoreLockLock;
    public int reLockTime;
    /**
     * The explicit false matches Java's default for a boolean field, so the initializer changes
     * nothing.
     */
    public boolean volume7Step = false;
    public EDeviceVolume volume;
    public EDeviceAuthentication doubleAuthentication;

    public EDeviceAuthentication getDoubleAuthentication() {
        return doubleAuthentication;
    }

    public int getReLockTime() {
        return reLockTime;
    }

    public EDeviceRestoreLock getRestoreLockLock() {
        return restoreLockLock;
    }

    public EDeviceVolume getVolume() {
        return volume;
    }

    public boolean isVolume7Step() {
        return volume7Step;
    }

    public void setDoubleAuthentication(EDeviceAuthentication doubleAuthentication) {
        this.doubleAuthentication = doubleAuthentication;
    }

    public void setReLockTime(int reLockTime) {
        this.reLockTime = reLockTime;
    }

    public void setRestoreLockLock(EDeviceRestoreLock restoreLockLock) {
        this.restoreLockLock = restoreLockLock;
    }

    public void setVolume(EDeviceVolume volume) {
        this.volume = volume;
    }

    public void setVolume7Step(boolean volume7Step) {
        this.volume7Step = volume7Step;
    }
}
