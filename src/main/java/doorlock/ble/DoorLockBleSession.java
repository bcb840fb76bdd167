/*
 * Runs one BLE lock connection: a per-connection handshake state machine, an outgoing packet
 * queue, and a background loop that drains that queue to a GATT characteristic. resetSession sends
 * the opening packet, and each reply the device sends back is passed to processStep, which checks
 * it, moves continueStep forward and queues the next packet. Callers queue packets only through
 * enqueueCmd, mostly via sendEncrypted. The command loop thread is the only code shown that writes
 * them out, and it removes a packet only after its write succeeds. Results and parsed device data
 * are reported through the ConnectionListener, keyed by the device address.
 */
package doorlock.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import evsato.sdk.doorlock20.ECGen.AesCipher;
import evsato.sdk.doorlock20.ECGen.MbedTlsFacade;
import evsato.sdk.exception.EvsaToDevicePermissionException;

import ble.ConnectionListener;
import app.lock.protocol.BleMessage;
import app.lock.protocol.BleModeType;
import app.lock.protocol.CommandType;
import app.lock.protocol.DeviceStatusInfo;

import protocol.CommandFrame;
import packet.DoorInformation;
import packet.DoorStatus;

import protocol.ConnectionState;
import protocol.ResultCode;

import util.HexUtil;

public class DoorLockBleSession
{
    static final String REGISTRATION = "REGISTRATION";
    /**
     * Handshake stages held in continueStep. STOP (-1) means no handshake is in progress, and
     * door-status polling runs only in that state. In CONTROL mode only stages 0 and 1 are used;
     * REGISTER mode goes through 0 to 4 before switching to CONTROL.
     */
    static final int CONTINUE_STEP_AUTHTOKEN = 2;
    static final int CONTINUE_STEP_COMPLETE = 4;
    static final int CONTINUE_STEP_DEFAULT = 0;
    static final int CONTINUE_STEP_DEVICE_INFO = 1;
    static final int CONTINUE_STEP_NEWEKEY = 3;
    static final int CONTINUE_STEP_STOP = -1;
    private static final String EKEY = "EKEY";
    private static final String OKAY = "OKAY";
    public int mtuSize;

    public boolean isRssiEnabled() {
        return rssiEnabled;
    }

    public boolean rssiEnabled;
    public byte[] payload;
    public byte[] challenge;
    /**
     * Starts at CONTINUE_STEP_DEFAULT and is reset there by resetSession; processStep reads it to
     * decide how to read each reply.
     */
    public int continueStep = 0;
    public byte[] sessionKey;
    public byte[] deviceKey;
    public byte[] authToken;
    public long timestamp;
    public byte[] waitData;
    /**
     * Set at construction and by sendCommand; the command loop measures the 20-second ACK wait
     * from this value.
     */
    public long lastCommandTime = System.currentTimeMillis();
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic characteristic;
    public boolean doorStatusPaused;
    public boolean authorized;
    public boolean ackPending;
    public BleModeType bleModeType;
    public CommandType currentCommand;
    public DoorStatus doorStatus = new DoorStatus();
    public boolean activated;
    /**
     * Shared counter for sendCommand and addDoorStatusCmd, reset to 0 by resetSession. Frames
     * carry it cast to short, which keeps only the low 16 bits.
     */
    public int sequence;
    public Context context;
    public Handler handler;
    public ConnectionListener callback;
    /**
     * Cleared by stopCommandLoop; the loop checks it once per 300 ms pass.
     */
    public volatile boolean running = true;
    /**
     * Synchronized list so enqueueCmd can add from any thread. Blocks that read the head and then
     * remove it also lock on the list, so those two steps cannot interleave with an add.
     */
    public List<byte[]> sendBuffer = Collections.synchronizedList(new ArrayList<byte[]>());
    public String deviceName;
    public long lastSentTime;
    public boolean bonded;
    public DeviceStatusInfo deviceInfo;
    /**
     * Identifies the one live loop thread; a loop whose own thread no longer matches this field
     * exits, which is how startCommandLoop replaces a running loop.
     */
    public volatile Thread commandThread;
    public String logTag = "DeviceInfo";

    /**
     * Polling loop, one pass about every 300 ms. If packets are queued, it writes the head packet.
     * If the queue is empty, it either clears a stale ACK wait or queues a door-status poll about
     * every 10 s, and it reads RSSI when that is enabled.
     */
    public Runnable commandLoop = new Runnable() {
        public void run() {
            new StringBuilder().append("bleMac = ").append(gatt.getDevice().getAddress())
                    .append(" mCommandLoop(New) Start !!");

            long checkDoorStatusTime = System.currentTimeMillis();

            while (running && Thread.currentThread() == commandThread) {
                // Every exception is swallowed, including InterruptedException from the sleep, so
                // an interrupt only ends the current wait early; the loop exits through the
                // running and commandThread check.
                try {
                    Thread.sleep(300L);

                    boolean sendBufferEmpty = isSendBufferEmpty();
                    if (sendBufferEmpty) {
                        if (isBusy()) {
                            // Whole seconds by integer division: after 20.9 s the value is 20,
                            // which is not > 20, so the stale ACK flag is cleared only once 21 s
                            // have passed.
                            if ((long) ((System.currentTimeMillis() - lastCommandTime) / 1000L) > 20) {
                                ackPending = false;
                            }
                        } else {
                            // While an ACK is pending no poll is queued, so polls never stack up
                            // behind an unanswered command.
                            if ((long) ((System.currentTimeMillis() - checkDoorStatusTime) / 1000L) >= 10) {
                                // update door status wake up
                                checkDoorStatusTime = System.currentTimeMillis();
                                addDoorStatusCmd();
                            }
                        }

                        // Runs on every pass with an empty queue, so RSSI is requested about every
                        // 300 ms.
                        if (isRssiEnabled()) {
                            DoorLockBleSession.this.gatt.readRemoteRssi();
                        }
                    } else {
                        // A failed write leaves the packet at the head, so it is retried on the
                        // next pass.
                        sendNextFromBuffer();
                    }
                } catch (Exception ignore) {
                }
            }

            new StringBuilder().append("bleMac = ").append(gatt.getDevice().getAddress())
                    .append(" mCommandLoop(New) Stop !!");
        }
    };

    /**
     * Clears the ACK flag when run through the handler; cancelAckTimeout removes it from that
     * handler again.
     */
    public Runnable ackTimeoutTask = new Runnable() {
        public void run() {
            DoorLockBleSession.this.setAckPending(false);
        }
    };

    public DoorLockBleSession(Context context, Handler handler, ConnectionListener callback) {
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * Builds the 32-byte new-EKEY block: the ASCII tag "EKEY" in bytes 0 to 3, then the session
     * key. The session key must fit in the remaining 28 bytes; any bytes it leaves unfilled stay
     * zero.
     */
    public byte[] buildNewEKey() {
        byte[] newEKey = new byte[32];
        byte[] v2 = this.getSessionKeyBytes();
        byte[] v3 = EKEY.getBytes();
        System.arraycopy(v3, 0, newEKey, 0, v3.length);
        System.arraycopy(v2, 0, newEKey, v3.length, v2.length);
        new StringBuilder().append("getNewEKey  newEKey : ").append(v2.length).append(" ").append(HexUtil.toHexString(v2));
        new StringBuilder().append("getNewEKey  eKeyStr : ").append(v3.length).append(" ").append(HexUtil.toHexString(v3));
        return newEKey;
    }

    public byte[] getSessionKeyBytes() {
        return this.sessionKey;
    }

    public int getMtuSize() {
        return this.mtuSize;
    }

    public BleModeType getBleModeType() {
        return this.bleModeType;
    }

    /**
     * Decrypts the reply with the current shared secret and accepts it only if the whole text is
     * "ACK". trim strips characters up to U+0020, so trailing NUL or space padding still passes.
     */
    public boolean isAckResponse(byte[] responseBytes) {
        byte[] secretKey = MbedTlsFacade.secretKeyBytes();
        byte[] responseBytesDecrypt = AesCipher.decrypt(secretKey, responseBytes);

        // Decoded with the platform default charset. Bytes that are not valid text become other
        // characters and make the comparison fail.
        String ackResponse = new String(responseBytesDecrypt, Charset.defaultCharset()).trim();
        new StringBuilder().append("isAck = ").append(HexUtil.toHexString(responseBytesDecrypt));
        new StringBuilder().append("isAck = ").append(ackResponse);
        return ackResponse.equals("ACK");
    }

    /**
     * Only the first 4 decrypted bytes are checked, and they must read "OKAY"; the decrypted block
     * must hold at least 4 bytes or the copy throws.
     */
    public boolean isAuthTokenCheck(byte[] responseBytes) {
        byte[] secretKey = MbedTlsFacade.secretKeyBytes();
        byte[] decrypted = AesCipher.decrypt(secretKey, responseBytes);

        byte[] d = new byte[4];
        System.arraycopy(decrypted, 0, d, 0, 4);
        String resStr = new String(d, Charset.defaultCharset()).trim();

        new StringBuilder().append("isAuthTokenCheck = ").append(HexUtil.toHexString(decrypted));
        new StringBuilder().append("resStr = ").append(resStr);

        return resStr.equals(OKAY);
    }

    public boolean isAuthorized() {
        return this.authorized;
    }

    public boolean isDoorStatusPaused() {
        return this.doorStatusPaused;
    }

    /**
     * A null buffer counts as not empty, so the loop then calls sendNextFromBuffer, which does
     * nothing for a null buffer.
     */
    public final boolean isSendBufferEmpty() {
        boolean bufferEmpty = false;
        if (this.sendBuffer != null) {
            if (this.sendBuffer.size() <= 0) {
                bufferEmpty = true;
            }
        }

        return bufferEmpty;
    }

    public boolean isBusy() {
        return this.ackPending;
    }

    public boolean isBonded() {
        return this.bonded;
    }

    public boolean isActivated() {
        return this.activated;
    }

    /**
     * Handles one reply from the device, choosing the step by mode and continueStep. It returns
     * without doing anything if there is no GATT connection. Each stage sets continueStep before
     * it queues the next packet, so the next reply is read for the next stage. Outcomes go to the
     * callback, and some failures disconnect.
     */
    public void processStep(byte[] receivedBytes) throws Exception {
        if (this.gatt == null) {
            return;
        }

        new StringBuilder().append("continueStep = ").append(continueStep);

        switch (this.bleModeType) {
            case CONTROL:
                switch (continueStep) {
                    // In CONTROL mode, resetSession has sent the challenge in plain form, and the
                    // device must answer with an encrypted ACK.
                    case CONTINUE_STEP_DEFAULT:
                        if (isAckResponse(receivedBytes)) {
                            continueStep = CONTINUE_STEP_DEVICE_INFO;
                            // The caller-supplied payload goes out padded to 16-byte blocks and
                            // encrypted.
                            sendEncrypted(buildPaddedPayload());
                        } else {
                            BleMessage msg = new BleMessage();
                            msg.setCommandType(CommandType.CONTROL);
                            msg.setResultCode(ResultCode.ERR_INVALID_PUBLIC_KEY);
                            this.callback.onMessage(this.gatt.getDevice().getAddress(), msg);

                            gatt.disconnect();
                        }
                        break;
                    case CONTINUE_STEP_DEVICE_INFO:
                        // Set to STOP first, so door-status polling becomes allowed from here on.
                        continueStep = CONTINUE_STEP_STOP;

                        // notify connected
                        try {
                            callback.onConnectionStateChanged(gatt.getDevice().getAddress(), ConnectionState.CONNECTED);
                        } catch (EvsaToDevicePermissionException e) {
                            e.printStackTrace();
                        }

                        // In this stage the reply carries the door information, which is parsed
                        // and reported.
                        handleDoorInformation(receivedBytes);
                        break;
                    default:
                        break;
                }
                break;

            case REGISTER:
                switch (this.continueStep) {
                    case CONTINUE_STEP_DEFAULT:
                        // The first registration reply is kept as the device key and used to
                        // derive the shared secret. Every reply after this one is decrypted with
                        // that secret.
                        deviceKey = receivedBytes;
                        MbedTlsFacade.sharedKeyWith(receivedBytes);
                        continueStep = CONTINUE_STEP_DEVICE_INFO;
                        // The challenge is queued unencrypted, like the opening packet.
                        enqueueCmd(challenge);
                        break;

                    case CONTINUE_STEP_DEVICE_INFO:
                        if (isAckResponse(receivedBytes)) {
                            continueStep = CONTINUE_STEP_AUTHTOKEN;
                            sendEncrypted(buildPaddedPayload());
                        } else {
                            gatt.disconnect();
                        }
                        break;

                    case CONTINUE_STEP_AUTHTOKEN:
                        if (isAuthTokenCheck(receivedBytes)) {
                            this.continueStep = CONTINUE_STEP_NEWEKEY;
                            // The EKEY block is encrypted with the shared secret before it is
                            // queued.
                            sendEncrypted(buildNewEKey());
                        } else {
                            // error invalid auth token
                            BleMessage activateFailMsg = new BleMessage();
                            activateFailMsg.setCommandType(CommandType.ACTIVATE);
                            activateFailMsg.setResultCode(ResultCode.ERR_INVALID_AUTH_TOKEN);
                            this.callback.onMessage(this.gatt.getDevice().getAddress(), activateFailMsg);

                            gatt.disconnect();
                        }
                        break;

                    case CONTINUE_STEP_NEWEKEY:
                        // Moved to COMPLETE before the reply is checked, so this stays COMPLETE
                        // even when confirmation fails and the link is disconnected.
                        this.continueStep = CONTINUE_STEP_COMPLETE;
                        if (confirmRegister(receivedBytes)) {
                            // notify activation success
                            BleMessage activateSuccessMsg = new BleMessage();
                            activateSuccessMsg.setCommandType(CommandType.ACTIVATE);
                            // By this point confirmRegister has overwritten the device key array
                            // in place with bytes from the reply, so the success message carries
                            // the updated key.
                            activateSuccessMsg.setData(this.deviceKey);
                            activateSuccessMsg.setResultCode(ResultCode.SUCCESS);
                            this.callback.onMessage(this.gatt.getDevice().getAddress(), activateSuccessMsg);
                        } else {
                            // notify activation fail
                            BleMessage activateFailMsg = new BleMessage();
                            activateFailMsg.setCommandType(CommandType.ACTIVATE);
                            activateFailMsg.setResultCode(ResultCode.FAIL);
                            this.callback.onMessage(this.gatt.getDevice().getAddress(), activateFailMsg);

                            gatt.disconnect();
                        }
                        break;

                    case CONTINUE_STEP_COMPLETE:
                        // This last registration reply carries door information; after it is
                        // reported, the session continues in CONTROL mode with polling enabled.
                        this.continueStep = CONTINUE_STEP_STOP;
                        BleMessage displayMsg = new BleMessage();
                        displayMsg.setCommandType(CommandType.REGISTRATION);
                        handleRegisterDoorInfo(receivedBytes);
                        this.callback.onMessage(this.gatt.getDevice().getAddress(), displayMsg);

                        // 更新 ble mode type = CONTROL
                        setBleModeType(BleModeType.CONTROL);
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Decrypts the reply. Bytes 0 to 2 must read "ACK" and byte 3 is skipped. The next
     * deviceKey.length bytes replace the device key in place. The copy runs before the ACK check,
     * so the key is overwritten even when false is returned. The decrypted block must hold at
     * least 4 + deviceKey.length bytes.
     */
    public boolean confirmRegister(byte[] receivedBytes) {
        byte[] secretKey = MbedTlsFacade.secretKeyBytes();
        byte[] decodes = AesCipher.decrypt(secretKey, receivedBytes);
        byte[] ackBytes = new byte[3];
        System.arraycopy(decodes, 0, ackBytes, 0, 3);
        String resStr = new String(ackBytes, Charset.defaultCharset());

        new StringBuilder().append("resStr = ").append(resStr);
        new StringBuilder().append("registerConfirm = ").append(HexUtil.toHexString(decodes));

        System.arraycopy(decodes, 4, this.deviceKey, 0, this.deviceKey.length);
        return resStr.equals("ACK");
    }

    /**
     * "REGISTRATION" is 12 ASCII bytes; it fills the start of a zeroed 16-byte block, so bytes 12
     * to 15 are zero before encryption.
     */
    public void sendRegistration() {
        byte[] decodes = REGISTRATION.getBytes(Charset.defaultCharset());
        byte[] request = new byte[16];

        System.arraycopy(decodes, 0, request, 0, decodes.length);
        sendEncrypted(request);
    }

    /**
     * Sends only the head packet and removes it only if the GATT write starts. On API 23 and later
     * the write runs on the calling thread while the list is locked.
     */
    public final void sendNextFromBuffer() {
        if (this.sendBuffer != null && this.sendBuffer.size() > 0) {
            String.format("mCommandLoop(New) mBuffer.size() = %d", Integer.valueOf(this.sendBuffer.size()));
            new StringBuilder().append("mCommandLoop(New) : ").append(HexUtil.toHexString(this.sendBuffer.get(0)));
            boolean res;
            if (Build.VERSION.SDK_INT >= 23) {
                synchronized (this.sendBuffer) {
                    res = this.writeCharacteristicValue(this.sendBuffer.get(0));
                    if (res) {
                        this.sendBuffer.remove(0);
                    }
                }
            } else {
                // Below API 23 the write is posted to the handler thread instead. The runnable
                // checks the buffer again because other packets may have been sent or cleared by
                // the time it runs.
                this.handler.post(new Runnable() {
                    public void run() {
                        if (DoorLockBleSession.this.sendBuffer != null) {
                            synchronized (DoorLockBleSession.this.sendBuffer) {
                                if (DoorLockBleSession.this.sendBuffer.size() > 0) {
                                    boolean res = DoorLockBleSession.this.writeCharacteristicValue((byte[]) DoorLockBleSession.this.sendBuffer.get(0));
                                    if (res) {
                                        DoorLockBleSession.this.sendBuffer.remove(0);
                                    }
                                }
                            }
                        }

                    }
                });
            }
        }

    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public void setAuthToken(byte[] authToken) {
        this.authToken = authToken;
    }

    public void setDoorStatusPaused(boolean doorStatusPaused) {
        this.doorStatusPaused = doorStatusPaused;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Decrypts a door-information reply. Bytes 0 to 3 go to the four byte fields, and bytes 4 to 6
     * form the firmware version; the decrypted block needs at least 7 bytes.
     */
    public void handleDoorInformation(byte[] receivedBytes) throws Exception {
        byte[] secretKey = MbedTlsFacade.secretKeyBytes();
        byte[] result = AesCipher.decrypt(secretKey, receivedBytes);
        new StringBuilder().append("DoorInformation = ").append(HexUtil.toHexString(result));

        DoorInformation deviceInfo = new DoorInformation();
        deviceInfo.setFirstByte(result[0]);
        deviceInfo.setSecondByte(result[1]);
        deviceInfo.setThirdByte(result[2]);
        deviceInfo.setFourthByte(result[3]);
        // Java bytes are signed, so 1, 2, 3 becomes "1.2.3", while a byte of 0x80 or above prints
        // as a negative number.
        deviceInfo.setFirmwareVersion(result[4] + "." + result[5] + "." + result[6]);
        new StringBuilder().append("DoorInformation DeviceInfo FW = ").append(deviceInfo.getFirmwareVersion());

        BleMessage messageEntity = new BleMessage();
        messageEntity.setCommandType(CommandType.DOOR_INFORMATION);
        messageEntity.setData(deviceInfo);
        this.callback.onMessage(this.gatt.getDevice().getAddress(), messageEntity);
    }

    /**
     * Same layout as handleDoorInformation, shifted by four. Bytes 0 to 2 are a short status
     * string that is only logged, byte 3 is skipped, and bytes 4 to 10 hold the four info bytes
     * and the firmware version, so the decrypted block needs at least 11 bytes.
     */
    public void handleRegisterDoorInfo(byte[] receivedBytes) throws Exception {
        byte[] secretKey = MbedTlsFacade.secretKeyBytes();
        byte[] dataBytes = AesCipher.decrypt(secretKey, receivedBytes);
        byte[] resUUID = new byte[3];
        byte[] infoBytes = new byte[7];
        System.arraycopy(dataBytes, 0, resUUID, 0, 3);
        System.arraycopy(dataBytes, 4, infoBytes, 0, 7);
        String resStr = new String(resUUID, Charset.defaultCharset());
        new StringBuilder().append("resStr = ").append(resStr);
        new StringBuilder().append("DoorInformation = ").append(HexUtil.toHexString(dataBytes));

        DoorInformation deviceInfo = new DoorInformation();
        deviceInfo.setFirstByte(infoBytes[0]);
        deviceInfo.setSecondByte(infoBytes[1]);
        deviceInfo.setThirdByte(infoBytes[2]);
        deviceInfo.setFourthByte(infoBytes[3]);
        deviceInfo.setFirmwareVersion(infoBytes[4] + "." + infoBytes[5] + "." + infoBytes[6]);

        BleMessage messageEntity = new BleMessage();
        messageEntity.setCommandType(CommandType.DOOR_INFORMATION);
        messageEntity.setData(deviceInfo);
        this.callback.onMessage(this.gatt.getDevice().getAddress(), messageEntity);
    }

    public void setDeviceKey(byte[] deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public void setCurrentCommand(CommandType currentCommand) {
        this.currentCommand = currentCommand;
    }

    public void setLastCommandTime(long lastCommandTime) {
        this.lastCommandTime = lastCommandTime;
    }

    public void setMtuSize(int mtuSize) {
        this.mtuSize = mtuSize;
    }

    public void setRssiEnabled(boolean rssiEnabled) {
        this.rssiEnabled = rssiEnabled;
    }

    /**
     * Wraps a command in a frame with the next sequence number, encrypts it and queues it. Marking
     * the ACK as pending first stops door-status polls until the ACK arrives or 20 s pass.
     */
    public void sendCommand(CommandType cmdType, byte[] payLoadBytes) {
        setAckPending(true);
        setLastCommandTime(System.currentTimeMillis());
        setCurrentCommand(cmdType);
        this.sequence++;
        CommandFrame frame = new CommandFrame();
        frame.setCommand(cmdType.getCode());
        frame.setData(payLoadBytes);
        // The cast keeps only the low 8 bits of the payload length.
        frame.setLength((byte) payLoadBytes.length);
        frame.setSequence((short) sequence);
        byte[] cmd = frame.toBytes();

        if (cmd != null) {
            String hexPayLoad = HexUtil.toHexString(cmd);
            String debugMsg = String.format("[s] ble : %s Cmd : %s  Data : %s\n", gatt.getDevice().getAddress(), cmdType.toString(), hexPayLoad);
            sendEncrypted(cmd);
        }
    }

    public void setAckPending(boolean ackPending) {
        this.ackPending = ackPending;
    }

    // This is the only place to place the data into the send buffer
    // So when commandLoop takes out the data from the buffer then sends to GATT
    public void enqueueCmd(byte[] cmd) {
        new StringBuilder().append("cmd = ").append(HexUtil.toHexString(cmd));
        // Packets go out in the order they are added.
        this.sendBuffer.add(cmd);
    }

    public void setBonded(boolean bonded) {
        this.bonded = bonded;
    }

    /**
     * Each call encrypts with the shared secret as it stands now, so the key must already be
     * derived when this runs.
     */
    public void sendEncrypted(byte[] payload) {
        byte[] secretKey = MbedTlsFacade.secretKeyBytes();
        enqueueCmd(AesCipher.encrypt2(secretKey, payload));
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * Queues an encrypted STORED_EVENT_COUNT_GET frame with a 16-byte 0xff payload. Unlike
     * sendCommand it does not set the ACK flag, so it does not block other polls.
     */
    public final void addDoorStatusCmd() {
        new StringBuilder().append("bleMac = ").append(gatt.getDevice().getAddress()).append(" addDoorStatusCmd ")
                .append(isDoorStatusPaused()).append(" ").append(continueStep);
        final int id = 16;

        // door status polling paused
        if (isDoorStatusPaused()) {
            return;
        }

        // handshake still in progress
        if (continueStep > -1) {
            // Any value from 0 to 4 means the handshake has not finished.
            return;
        }

        byte[] payload = new byte[id];
        Arrays.fill(payload, (byte) 0xff);

        // Uses the same counter as sendCommand, so polls and commands share one sequence.
        this.sequence += 1;
        CommandFrame frame = new CommandFrame();
        frame.setCommand(CommandType.STORED_EVENT_COUNT_GET.getCode());
        frame.setData(payload);
        frame.setLength((byte) id);
        frame.setSequence((short) this.sequence);
        byte[] cmd = frame.toBytes();

        if (cmd != null) {
            String hexPayLoad = HexUtil.toHexString(cmd);
            String debugMsg = String.format("[s] ble : %s Cmd : %s  Data : %s\n", gatt.getDevice().getAddress(), CommandType.STORED_EVENT_COUNT_GET.toString(), hexPayLoad);
            sendEncrypted(cmd);
        }
    }

    public void setBleModeType(BleModeType bleModeType) {
        this.bleModeType = bleModeType;
    }

    /**
     * Interrupting the old thread and replacing the field makes the old loop see it no longer owns
     * the session, so it exits after its current pass.
     */
    public void startCommandLoop() {
        if (this.commandThread != null) {
            this.commandThread.interrupt();
            this.commandThread = null;
        }

        this.commandThread = new Thread(this.commandLoop);
        this.running = true;
        this.commandThread.start();
    }

    public void setSessionKeyCopy(byte[] session) {
        this.sessionKey = session;
    }

    /**
     * Pending packets are dropped. The loop stops after its current sleep, because running is now
     * false and the thread field no longer matches it.
     */
    public void stopCommandLoop() {
        this.sendBuffer.clear();
        this.running = false;
        this.commandThread = null;
    }

    /**
     * Starts a fresh handshake. It resets the stage and sequence, creates a new key pair whose
     * output becomes the challenge, and queues the opening packet unencrypted.
     */
    public void resetSession() {
        if (this.gatt == null) {
            return;
        }

        this.continueStep = CONTINUE_STEP_DEFAULT;
        this.sequence = 0;

        this.challenge = MbedTlsFacade.newKeyPair();

        new StringBuilder().append("Device eBleModeType = ").append(bleModeType);
        // In REGISTER mode the opening packet is 16 random bytes. In CONTROL mode the stored
        // device key derives the shared secret first, so the device's encrypted ACK can be
        // decrypted.
        if (bleModeType == BleModeType.REGISTER) {
            new StringBuilder().append("dummy = ").append(HexUtil.toHexString(generateRandomBytes()));
            enqueueCmd(generateRandomBytes());
        } else {
            MbedTlsFacade.sharedKeyWith(this.deviceKey);
            enqueueCmd(this.challenge);
        }
    }

    /**
     * Clears the ACK flag at once and removes any queued timeout task, so it cannot run later.
     */
    public void cancelAckTimeout() {
        this.setAckPending(false);
        if (this.ackTimeoutTask != null) {
            this.handler.removeCallbacks(this.ackTimeoutTask);
        }
    }

    public final void logWaitData() {
        new StringBuilder().append("waitData = ").append(HexUtil.toHexString(waitData));
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public BluetoothGatt getBluetoothGatt() {
        return this.gatt;
    }

    /**
     * Returns false if the characteristic or GATT is missing or the write throws. Otherwise it
     * returns whether Android accepted the write request.
     */
    public final boolean writeCharacteristicValue(byte[] cmdBytes) {
        boolean result = false;

        try {
            if (this.characteristic == null) {
                return false;
            }

            this.characteristic.setValue(cmdBytes);
            if (this.gatt != null) {
                result = this.gatt.writeCharacteristic(this.characteristic);
            }
        } catch (Exception ex) {
        }

        return result;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return this.characteristic;
    }

    public byte[] getSessionKey() {
        return this.sessionKey;
    }

    public DeviceStatusInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public long getLastCommandTime() {
        return this.lastCommandTime;
    }

    public byte[] buildPaddedPayload() {
        // The payload request needs to be a multiple of 16 bytes
        int alignmentSize = (int) Math.ceil((float) this.payload.length / 16.0F) * 16;
        // Rounds up to whole 16-byte blocks: a 20-byte payload gives ceil(1.25) × 16 = 32 bytes,
        // with bytes 20 to 31 set to 0xff. A 32-byte payload stays 32, and an empty payload gives
        // an empty array.
        byte[] alignedReq = new byte[alignmentSize];

        Arrays.fill(alignedReq, (byte) 0xff);
        System.arraycopy(this.payload, 0, alignedReq, 0, this.payload.length);

        return alignedReq;
    }

    public int getContinueStep() {
        return this.continueStep;
    }

    public byte[] getAuthToken() {
        return this.authToken;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public byte[] getDeviceKey() {
        return this.deviceKey;
    }

    public DoorStatus getDoorStatus() {
        return this.doorStatus;
    }

    /**
     * A new 16-byte SecureRandom block on each call, so two calls return different bytes.
     */
    public byte[] generateRandomBytes() {
        // Generate a random byte array of 16 bytes
        SecureRandom rand = new SecureRandom();
        byte[] random = new byte[16];

        // Pull out some pseudorandom bytes
        rand.nextBytes(random);

        return random;
    }

}
