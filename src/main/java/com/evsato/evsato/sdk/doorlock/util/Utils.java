package com.evsato.evsato.sdk.doorlock.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    // byte 형식 데이터를 2진수 데이터 형태로 변환하여 반환
    public static String byteArrayToBinaryString(byte[] b) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0;i < b.length;++i) {
            sb.append(byteToBinaryString(b[i]));
        }

        return sb.toString();
    }

    // byte 형식의 숫자를 2진수 데이터 형태로 변환하여 반환
    public static String byteToBinaryString(byte n) {
        // Output is always 8 characters, most significant bit first, e.g. (byte) 5 gives
        // "00000101" and (byte) -1 gives "11111111".
        StringBuilder sb = new StringBuilder("00000000");

        for (int bit = 0;bit < 8; ++bit) {
            if (((n >> bit) & 1) > 0) {
                sb.setCharAt(7 - bit, '1');
            }
        }

        return sb.toString();
    }

    // byte 형식 배열을 문자 형태로 변환하여 반환
    public static String byteToString(byte[] s) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0;i < s.length;++i) {
            // Two uppercase hex digits per byte with no separator, e.g. {0x0A, (byte) 0xFF} gives
            // "0AFF".
            sb.append(String.format("%02X", s[i]));
        }

        return sb.toString();
    }

    // 문자열과 길이, 그리고 l_pad를 입력받아 해당 문자열의 좌측에 pad가 하나씩 붙는 문자열을 리턴하여준다.
    public static String getLeftPad(String msg, int strLength, String pad){

        // 문자열의 길이가 strLength 보다 작을 경우에만 pad를 계속추가해준다.
        int i=msg.getBytes().length;

        // One pad is added per missing byte whatever the pad's own length, e.g. "7" padded to 3
        // with "0" gives "007".
        while(i<strLength){
            msg=pad+ msg;
            i++;
        }
        return msg;
    }

    // 문자열과 길이, 그리고 r_pad를 입력받아 해당 문자열의 우측에 pad가 하나씩 붙는 문자열을 리턴하여준다.
    public static String getRightPad(String msg, int strLength, String pad){
        int i=msg.getBytes().length;

        while(i<strLength){
            msg=msg+pad;
            i++;
        }
        return msg;
    }

    // 문자열 형태의 숫자를 byte 형태로 변환하여 반환
    public static byte[] hexToByteArray(String input) {
        // An odd-length string gets a leading "0", so "ABC" is read as "0ABC" and gives {0x0A,
        // (byte) 0xBC}.
        if((input.length() % 2) != 0) input = "0" + input;

        byte[] bytes = new byte[input.length()/2];

        for (int i = 0; i < bytes.length; i++)
        {
            // Values over 0x7F wrap to negative bytes; a non-hex pair throws
            // NumberFormatException.
            bytes[i] = (byte) Integer
                .parseInt(input.substring(2 * i, 2 * i + 2), 16);
        }

        return bytes;
    }

    public static void scrollToBottom(final ScrollView scrollView, final TextView view){
        // Posting defers the scroll until after layout, when view.getBottom() holds the new
        // height.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.smoothScrollTo(0, view.getBottom());
            }
        });
    }

    public static InputFilter filter = new InputFilter() {
        // Accepts an input only if it is all hex digits and the field holds at most 11 characters;
        // returning "" drops the input and null keeps it.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern ps = Pattern.compile("^[a-fA-F0-9]+$");
            Matcher ms = ps.matcher(source);
            boolean r = ms.matches();

            if(!r || dest.length() > 11)
                return "";
            else
                return null;
        }
    };
}
