/*
 * Picks one door-action backend from the door data when constructed and forwards lifecycle calls
 * to it. Exactly one of mSmartAction and mLegacyAction is created, so resume() and pause() reach
 * only that one.
 */
package dooraction;

import android.content.Context;

import doorlock.model.SmartEvsaToData;

public class DoorActionManager{
    static String TAG = DoorActionManager.class.getSimpleName();
    Context mContext;
    SmartEvsaToData mSmartEvsaToData;
    LegacyDoorAction mLegacyAction = null;
    SmartDoorConnector mSmartAction = null;

    public DoorActionManager(Context context, SmartEvsaToData smartEvsaToData){
        mContext = context;
        mSmartEvsaToData = smartEvsaToData;

        mSmartEvsaToData.getDoorModel();

        // New BLE models get SmartDoorConnector; every other model gets the legacy key-set flow.
        if(mSmartEvsaToData.isBleNewModel()) {
            mSmartAction = new SmartDoorConnector(mContext, mSmartEvsaToData);
        } else {
            mLegacyAction = new LegacyDoorAction(mContext, mSmartEvsaToData);
        }
    }

    public String getDoorName() {
        if(mSmartEvsaToData == null) {
            return "";
        }

        return mSmartEvsaToData.getDoorName();
    }

    /**
     * Doors match by lock uid, and a null on either side never matches.
     */
    public boolean isSameDoor(SmartEvsaToData smartEvsaToData) {
        if(mSmartEvsaToData == null || smartEvsaToData == null) {
            return false;
        }

        return mSmartEvsaToData.getLockUid().equals(smartEvsaToData.getLockUid());
    }

    public void resume() {
        if(mSmartAction != null) {
            mSmartAction.start();
        }

        if(mLegacyAction != null){
            mLegacyAction.resume();
        }
    }

    public void pause() {
        if(mSmartAction != null) {
            mSmartAction.stopConnection();
        }

        if(mLegacyAction != null){
            mLegacyAction.pause();
        }
    }
}
