/*
 * Keeps one door lock's Bluetooth session: connection flags, handshake state, session keys and a
 * queue of outgoing frames, with every frame built by native code. After a GATT connection either
 * native init runs, or a server token is fetched and its random value goes to native code; the
 * server keys then let the lock's check-1 reply be verified. startDevice sends the stored start
 * frame, and onDataReceived steps the handshake through START_WAIT, CHECK1_WAIT and CHECK2_WAIT to
 * SUCCESS or FAIL. A background loop wakes every 300 ms and writes the head of pendingCommands, or
 * a status request when the queue is empty. executeCommand marks a reply as pending, and a 2000 ms
 * timer or cancelPolling clears that mark.
 */
package com.evsato.evsato.sdk.doorlock.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.widget.Toast;

import com.evsato.evsato.sdk.doorlock.IDoorLockCallback;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.data.DoorStateData;

import api.DoorLockApi;
import app.lock.protocol.DeviceStatusInfo;
import model.KeyModel;
import model.TokenModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public and also have accessors; the boolean flags below decide whether the poll loop
 * may send a status request.
 */
class DeviceInfo {
    public String tag = "DeviceInfo";
    public Context context;
    public String mac;
    public byte[] response;
    public BluetoothGatt gatt;
    /**
     * -1 means no server connection id; onGattConnected then takes the native init path instead of
     * asking the server for a token.
     */
    public long connectionId;
    public DoorStateData doorState = new DoorStateData();

    public BluetoothGattCharacteristic characteristic;

    public Thread thread;

    /**
     * Filled from the server reply in requestKeys. onDataReceived treats a non-null key1 as proof
     * that the keys have arrived.
     */
    public String key1;
    public String key2;
    public String key3;
    public String key4;
    /**
     * Base64 text that startDevice decodes into the first frame of the handshake.
     */
    public String startData;

    /**
     * timestamp and token come from requestToken and are sent back unchanged in requestKeys.
     */
    public long timestamp;
    public String token;

    /**
     * True from executeCommand until timeoutTask or cancelPolling clears it; while true, no status
     * polls are sent.
     */
    public boolean commandPending = false;
    public long lastCommandTime = System.currentTimeMillis();
    public int mtu;

    /**
     * When set, each status request sent here also starts a remote RSSI read.
     */
    public boolean rssiEnabled = false;
    public boolean paused = false;
    public boolean disconnecting = false;
    public boolean ready = false;
    public boolean connected = false;
    public boolean volume7Step = false;
    public byte[] rawData;

    public Handler handler;
    public IDoorLockCallback callback;

    /**
     * Loop condition of pollTask; stop clears it so the loop ends after its current 300 ms sleep.
     */
    public boolean running = true;
    /**
     * Shared between the poll thread and handler callbacks, guarded by the list's own lock. Each entry is one
     * frame to write, and index 0 is sent first.
     */
    public final List<byte[]> pendingCommands = new ArrayList<>();

    /**
     * Null until startDevice runs; while null, onDataReceived ignores all data.
     */
    public DeviceStatusInfo state;

    /**
     * Check-1 bytes from the lock, held here when they arrive before the server keys.
     */
    public byte[] waitData;

    static {
        // Loads the native library when the class loads, so the native methods below can be
        // called.
        System.loadLibrary("evsato-sdk-doorlock-lib");
    }

    /**
     * Every frame and every handshake check comes from these native methods, and each one receives
     * the gatt object.
     */
    private native void init(Context context, Object gatt);
    private native byte[] start(Object gatt);
    private native void init2(Object gatt, byte[] start);
    private native byte[] check1Res(Object gatt);
    private native boolean isCheck1(Object gatt, byte[] check1);
    private native boolean isCheck2(Object gatt, byte[] check2);


    private native byte[] doorMode(Object gatt);
    private native byte[] doorStatus(Object gatt);
    private native byte[] doorOpen(Object gatt, byte delay);
    private native byte[] doorClose(Object gatt);
    private native byte[] doorOneTouch(Object gatt, byte delay);
    private native byte[] doorPwdSet(Object gatt,byte[] pwd);
    private native byte[] disConnect(Object gatt);
    public native byte[] resultData(Object gatt, byte[] data);

    private native byte[] eKeyVerify(Object gatt,byte[] data);
    private native byte[] eKeyRegister(Object gatt, byte[] data);
    private native byte[] eKeyClear(Object gatt);
    private native byte[] eKeyRenewal(Object gatt, byte[] data);

    /**
     * The New variants serve the server-key path that starts in requestToken.
     */
    private native byte[] startNew(Object gatt);
    private native void init2New(Object gatt, String key1, String key2, String key3, String key4);

    private native void initNew(Object gatt, byte[] data);
    private native byte[] eKeyVerifyNew(Object gatt);
    private native byte[] eKeyRegisterNew(Object gatt);
    private native byte[] doorEnterCount(Object gatt);
    private native byte[] doorOneTimePasswordSet(Object gatt, byte[] data);
    private native byte[] doorOneTimePasswordConfirm(Object gatt);
    private native byte[] doorOneTimePasswordClear(Object gatt);
    private native byte[] doorBanksInfo(Object gatt);
    private native byte[] doorBankPassCodeGet(Object gatt, byte user);
    private native byte[] doorBankPassCodeSet(Object gatt, byte[] data, byte user);
    private native byte[] doorBankPassCodeDel(Object gatt, byte user);
    private native byte[] doorBankCardSet(Object gatt, byte[] data, byte user);
    private native byte[] doorBankNFCCardSet(Object gatt, byte[] data, byte user);
    private native byte[] doorBankCardDel(Object gatt, byte user);
    private native byte[] doorDeviceInfoGet(Object gatt);
    private native byte[] doorDeviceInfoSet(Object gatt, byte roll, byte direction, byte sound, byte home);
    private native byte[] doorTimeSet(Object gatt, byte[] year, byte[] time);


    /**
     * connectionId starts at -1, so without setConnectionId the native init path is used.
     */
    public DeviceInfo(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        connectionId = -1;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setCallback(IDoorLockCallback callback) {
        this.callback = callback;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setResponse(byte[] response) {
        this.response = response;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setConnectionId(long connectionId) {
        this.connectionId = connectionId;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public void setKey3(String key3) {
        this.key3 = key3;
    }

    public void setKey4(String key4) {
        this.key4 = key4;
    }

    public void setLastCommandTime(long lastCommandTime) {
        this.lastCommandTime = lastCommandTime;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public void setVolume7Step(boolean volume7Step) {
        this.volume7Step = volume7Step;
    }

    public boolean isVolume7Step() {
        return volume7Step;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setDisconnecting(boolean disconnecting) {
        this.disconnecting = disconnecting;
    }

    public void setCommandPending(boolean commandPending) {
        this.commandPending = commandPending;
    }

    public void setRssiEnabled(boolean rssiEnabled) {
        this.rssiEnabled = rssiEnabled;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getResponse() {
        return response;
    }

    public long getConnectionId() {
        return connectionId;
    }

    public DoorStateData getDoorState() {
        return doorState;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public String getStartData() {
        return startData;
    }

    public void setStartData(String startData) {
        this.startData = startData;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRssiEnabled() {
        return rssiEnabled;
    }

    /**
     * True only when the queue has no entries. The queue is final and never null, so the false
     * branch for null is never reached.
     */
    public final boolean isPendingEmpty() {
        if (pendingCommands != null) {
            if (pendingCommands.size() <= 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isCommandPending() {
        return commandPending;
    }

    public boolean isDisconnecting() {
        return disconnecting;
    }

    public boolean isConnected() {
        return connected;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public DeviceStatusInfo getState() {
        return state;
    }

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public String getKey4() {
        return key4;
    }

    public long getLastCommandTime() {
        return lastCommandTime;
    }

    public int getMtu() {
        return mtu;
    }

    /**
     * Stores the gatt even when it is null, then picks the path: with connectionId -1 the native
     * init runs; otherwise the server token request starts the server-key handshake.
     */
    public void onGattConnected(BluetoothGatt gatt) {
        this.gatt = gatt;
        if (gatt == null) {
            return;
        }
        if(connectionId == -1){
            init(context, gatt);
        }else {
            requestToken(context);
        }
    }

    /**
     * Runs asynchronously. On success it keeps the token and timestamp for requestKeys and passes
     * the decoded app random to initNew.
     */
    public final void requestToken(Context context){
        DoorLockApi.getInstance(context).requestToken(connectionId, new DoorLockApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                TokenModel.TokenResponse response = (TokenModel.TokenResponse) result;
                //서버토큰
                token = response.getData().getToken();
                //서버타임스템프
                timestamp = response.getData().getTimestamp();
                byte[] appRandom = Base64.decode(response.getData().getAppRandom(),Base64.DEFAULT);

                initNew(gatt, appRandom);
            }

            @Override
            public void onFailure(String message) {
                // On failure only a toast is shown; no handshake state changes and no retry
                // happens.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the app random to the server as Base64 text together with the saved token and
     * timestamp. On success it keeps three keys, loads them into native code and runs the check-1
     * verification.
     */
    public final void requestKeys(Context context, byte[] appRandom) {
        String random = Base64.encodeToString(appRandom, Base64.DEFAULT);
        DoorLockApi.getInstance(context).requestKeys(token, timestamp, random, new DoorLockApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                KeyModel.KeyResponse response = (KeyModel.KeyResponse) result;

                key1 = response.getData().getKey1();
                key2 = response.getData().getKey2();
                key3 = response.getData().getKey3();
                // The server reply gives three keys, and the fourth slot is passed as an empty
                // string.
                key4 = "";
                init2New(gatt, response.getData().getKey1(),response.getData().getKey2(),response.getData().getKey3(),"");

                verifyCheck1();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads the session keys into the native side, then checks the bytes saved during CHECK1_WAIT.
     * If the check passes, it queues the check-1 reply and waits for check 2. If it fails, the
     * handshake is marked FAIL and the link is dropped. If waitData has not arrived yet, the check
     * runs when it arrives.
     */
    public void verifyCheck1(){
        // Reloads the keys itself so the call works both from requestKeys and from onDataReceived.
        init2New(gatt, key1, key2, key3, key4);
        // Keys can arrive before the lock's check-1 data; onDataReceived calls this method again
        // once waitData is set.
        if (waitData == null) return;
        if (isCheck1(gatt, waitData)) {
            state = DeviceStatusInfo.CHECK2_WAIT;
            byte[] check1Res = check1Res(gatt);
            enqueue(check1Res);
        } else {
            state = DeviceStatusInfo.FAIL;
            // Dropping the link is the only recovery here; state stays FAIL until startDevice
            // resets it.
            gatt.disconnect();
        }
    }

    /**
     * Drives the handshake from incoming notifications. START_WAIT moves to CHECK1_WAIT and
     * reports HADN_SHAKE_WAIT to the callback. CHECK1_WAIT stores the bytes for verifyCheck1, and
     * runs it if the keys came first.
     * CHECK2_WAIT finishes the handshake, and on success it queues a door-mode request. Data
     * arriving in any other state, including null state, is ignored.
     */
    public void onDataReceived(byte[] data) {
        if(gatt == null){
            return;
        }
        if (state == null) {
            return;
        }
        switch (state) {
            case START_WAIT:
                state = DeviceStatusInfo.CHECK1_WAIT;
                // The result is null and the raw frame is passed as data, so the callback receives
                // the lock's first reply unchanged.
                dispatchCommandResult(gatt.getDevice().getAddress(), EDoorCommand.HADN_SHAKE_WAIT, null, data);
                break;
            case CHECK1_WAIT:
                waitData = data;
                // If the server keys are not loaded yet, requestKeys runs the check later through
                // verifyCheck1.
                if (key1 != null) verifyCheck1();
                break;
            case CHECK2_WAIT:
                if (isCheck2(gatt, data)) {
                    state = DeviceStatusInfo.SUCCESS;
                    // The first frame after a successful handshake is a door-mode request, queued
                    // like any other command.
                    enqueue(doorMode(gatt));
                }
                else {
                    state = DeviceStatusInfo.FAIL;
                    gatt.disconnect();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the command, result and data in one CommandResult and sends it through notifyCallback,
     * which does nothing while no callback is set.
     */
    public final void dispatchCommandResult(String bleMac, EDoorCommand target, Object result, Object data) {
        CommandResult commandResult = new CommandResult();
        commandResult.setResult(result);
        commandResult.setDoorCommand(target);
        commandResult.setData(data);
        notifyCallback(bleMac, commandResult);
    }

    /**
     * State is set before the gatt check, so even with no gatt the next received data would be
     * handled as the start reply.
     */
    public void startDevice() {
        state = DeviceStatusInfo.START_WAIT;
        if (gatt == null) {
            return;
        }
        // Queued, not written at once; the poll loop writes it within about 300 ms.
        enqueue(Base64.decode(startData,Base64.DEFAULT));
    }

    /**
     * The params are untyped: where a case casts to byte, the argument must be a Byte, and byte[]
     * casts need a byte array, or a ClassCastException is thrown. A command that no case matches
     * leaves cmd null, so nothing is queued and no timeout is posted, but commandPending stays
     * true.
     */
    public void executeCommand(
            EDoorCommand command,
            Object param1,
            Object param2,
            Object param3,
            Object param4
    ) {
        // 명령 직전 보류 상태로 표시하고 시간 갱신
        setCommandPending(true);
        // Marking pending first stops the poll loop from sending a status request ahead of this
        // command.
        setLastCommandTime(System.currentTimeMillis());

        byte[] cmd = null;
        switch (command) {
            case DOOR_STATE:
                cmd = doorStatus(gatt);
                if (isRssiEnabled()) {
                    // The status frame is queued, but the RSSI read starts at once.
                    gatt.readRemoteRssi();
                }
                break;
            case DOOR_UNLOCK:
                // param1: Byte delay
                cmd = doorOpen(gatt, (byte) param1);
                break;
            case DOOR_LOCK:
                cmd = doorClose(gatt);
                break;
            case DOOR_ONE_TOUCH:
                cmd = doorOneTouch(gatt,  (byte) param1);
                break;
            case DOOR_PASSWORD_SET:
                cmd = doorPwdSet(gatt, (byte[]) param1);
                break;
            case DOOR_ONETIME_PASSWORD_SET:
                cmd = doorOneTimePasswordSet(gatt, (byte[]) param1);
                break;
            case DOOR_ONETIME_PASSWORD_CONFIRM:
                cmd = doorOneTimePasswordConfirm(gatt);
                break;
            case DOOR_ONETIME_PASSWORD_CLEAR:
                cmd = doorOneTimePasswordClear(gatt);
                break;
            case DOOR_BANKS_INFO_GET:
                cmd = doorBanksInfo(gatt);
                break;
            // Master and normal passcode commands use the same native builder; only the user byte
            // in param1 (param2 for SET) differs.
            case DOOR_BANK_MASTER_PASSCODE_GET:
            case DOOR_BANK_PASSCODE_GET:
                cmd = doorBankPassCodeGet(gatt, (byte) param1);
                break;
            case DOOR_BANK_MASTER_PASSCODE_SET:
            case DOOR_BANK_PASSCODE_SET:
                cmd = doorBankPassCodeSet(gatt, (byte[]) param1, (byte) param2);
                break;
            case DOOR_BANK_PASSCODE_DEL:
                cmd = doorBankPassCodeDel(gatt, (byte) param1);
                break;
            case DOOR_BANK_CARD_SET:
                cmd = doorBankCardSet(gatt, (byte[]) param1, (byte) param2);
                break;
            case DOOR_BANK_NFC_SET:
                cmd = doorBankNFCCardSet(gatt, (byte[]) param1, (byte) param2);
                break;
            case DOOR_BANK_CARD_DEL:
                cmd = doorBankCardDel(gatt, (byte) param1);
                break;
            case DOOR_DEVICE_INFO_GET:
                cmd = doorDeviceInfoGet(gatt);
                break;
            case DOOR_DEVICE_INFO_SET:
                cmd = doorDeviceInfoSet(gatt, (byte) param1, (byte) param2, (byte) param3, (byte) param4);
                break;
            case DOOR_DATE_TIME_SET:
                cmd = doorTimeSet(gatt, (byte[]) param1, (byte[]) param2);
                break;
            case DOOR_MODE:
                cmd = doorMode(gatt);
                break;
            case SEND_DISCONNECT:
                cmd = disConnect(gatt);
                break;
            case EKEY_VERIFY:
                cmd = eKeyVerifyNew(gatt);
                break;
            case EKEY_REGISTER:
                cmd = eKeyRegisterNew(gatt);
                break;
            case EKEY_CLEAR:
                cmd = eKeyClear(gatt);
                break;
            case EKEY_RENEWAL:
                cmd = eKeyRenewal(gatt, (byte[]) param1);
                break;
        }

        if (cmd != null) {
            enqueue(cmd);
            // Example: a command queued at t=0 is written on the next 300 ms tick, and status
            // polling resumes at t=2000 ms unless cancelPolling clears the pending mark earlier.
            handler.postDelayed(timeoutTask, 2000);
        }
    }

    /**
     * Locks the list so that the handler thread and the poll thread never change it at the same
     * time.
     */
    public void enqueue(byte[] data) {
        synchronized (pendingCommands) {
            pendingCommands.add(data);
        }
    }

    /**
     * Starts a new loop thread each time it is called and sets running again.
     */
    public void startThread() {
        if (thread != null) {
            thread = null;
        }

        thread = new Thread(pollTask);
        running = true;
        thread.start();
    }

    /**
     * Same checks as sendStatusPoll, but the status frame goes through the queue.
     */
    public final void pollStatusIfIdle() {
        if (isPaused()) {
            return;
        }
        if (!isReady()) {
            return;
        }
        if (isDisconnecting()) {
            return;
        }
        if (isCommandPending()) {
            // 이전 명령 응답을 기다리는 중이면 폴링 생략
            return;
        }
        enqueue(doorStatus(gatt));
        if (isRssiEnabled()) {
            gatt.readRemoteRssi();
        }
    }

    /**
     * The head is removed only after a successful write, so a failed write is tried again on the
     * next tick. From Android M on, the write runs on the poll thread; before M it is posted to
     * the handler thread.
     */
    public final void sendNextCommand() {
        if (pendingCommands != null && pendingCommands.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                synchronized (pendingCommands) {
                    // The size is checked again inside the lock, because the list may have been
                    // cleared since the unlocked check above.
                    if (pendingCommands.size() > 0 && writeCommand(pendingCommands.get(0))) {
                        pendingCommands.remove(0);
                    }
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (pendingCommands) {
                            if (pendingCommands != null && pendingCommands.size() > 0) {
                                if (writeCommand(pendingCommands.get(0))) {
                                    pendingCommands.remove(0);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns false when there is no characteristic, no gatt, or the write call was not accepted;
     * an exception thrown here is also treated as a failed write.
     */
    public final boolean writeCommand(byte[] data) {
        try {
            if (characteristic == null) {
                return false;
            }
            characteristic.setValue(data);
            if (gatt != null && gatt.writeCharacteristic(characteristic)) {
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Clears the pending mark and removes every queued run of timeoutTask, so polling can resume
     * on the next tick.
     */
    public void cancelPolling() {
        // 타임아웃 취소 + commandPending 해제
        setCommandPending(false);
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Clears queued frames and ends the loop; the GATT link itself is not touched here.
     */
    public void stop() {
        synchronized (pendingCommands) {
            pendingCommands.clear();
        }
        running = false;
        thread = null;
    }

    /**
     * Each pass sleeps 300 ms, then sends either one queued frame or one status poll, never both.
     * Exceptions, including an interrupted sleep, are swallowed, and the loop continues while
     * running is true.
     */
    public final Runnable pollTask = new Runnable() {

        @Override
        public void run() {
            while (running) {
                try {
                    Thread.sleep(300);
                    if (isPendingEmpty()) {
                        sendStatusPoll();
                    } else {
                        sendNextCommand();
                    }
                } catch (Exception ex) {

                }
            }
        }
    };

    /**
     * Writes the status frame straight to the characteristic, skipping the queue, so a failed
     * write is not retried; the next idle tick sends a fresh one.
     */
    public final void sendStatusPoll() {
        if (isPaused() || !isReady() || isDisconnecting() || isCommandPending()){
            return;
        }
        byte[] resultData = doorStatus(gatt);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            writeCommand(resultData);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    writeCommand(resultData);
                }
            });
        }
        if (isRssiEnabled()) {
            gatt.readRemoteRssi();
        }
    };

    /**
     * Calls the callback on the caller's thread, which may be the handler thread or the thread
     * that delivered the data.
     */
    public final void notifyCallback(String bleMac, CommandResult commandResult) {
        if(callback != null) {
            callback.onCommandResult(bleMac, commandResult);
        }
    }

    /**
     * Posted 2000 ms after each queued command. It only clears the pending mark and reports no
     * timeout to the callback.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            setCommandPending(false);
        }
    };
}
