/*
 * Static helpers for an Android screen layer, grouped loosely by topic: string cleaning, parts of
 * yyyyMMdd dates stored as int, "/Date(millis)/" strings, unit conversion, device radio and
 * settings queries, a blocking server probe, image decoding, and a PNG cache under the app-private
 * "imageDir" directory. The cache methods share that directory, so a name written by one save
 * method is the name that hasCachedImage, loadCachedBitmap and deleteCachedImage expect. The
 * "/Date(...)/" writers and parseDotNetMillis form a round trip. The letter-spacing walkers
 * recurse into each other to reach every nested text view. The only mutable state is in
 * StatusChecker, which isServerReachable starts and then joins before reading its result.
 */
package app.ui.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import api.DoorApiClient;

/**
 * Every member is static except openPlayStore, which needs an instance to call.
 */
public class AppUtils {

    /**
     * Strips plus signs, minus signs and spaces, so the sign is lost: "-42" gives 42 and "+1 234"
     * gives 1234. Any other non-digit, or a value beyond int range, throws NumberFormatException.
     */
    public static int parseCleanInt(String value) {
        return Integer.parseInt(value
                .replace("+", "")
                .replace("-", "")
                .replace(" ", "")
                .trim());
    }

    /**
     * Applies the same stripping as parseCleanInt but returns the string, so input that is not
     * numeric does not throw here.
     */
    public static String cleanNumberString(String value) {
        return value
                .replace("+", "")
                .replace("-", "")
                .replace(" ", "")
                .trim();
    }

    /**
     * Removes dialling punctuation and the uppercase letters N, P and W, so "+1 (555) 010-9999"
     * becomes "15550109999". Lowercase letters and any other characters are kept.
     */
    public static String cleanPhoneNumber(String value) {
        return value
                .replace("*","")
                .replace("+","")
                .replace("#","")
                .replace("(","")
                .replace("-","")
                .replace(")","")
                .replace(",","")
                .replace(".","")
                .replace("N","")
                .replace("P","")
                .replace("W","")
                .replace(";","")
                .replace(" ","");
    }


    public static Bitmap decodeSampledResource(Resources res, int resId, int inSampleSize) {

        // The decoder treats inSampleSize as a divisor of width and height and rounds it down to a
        // power of two. A value of 4 gives a quarter of each side, which is a sixteenth of the
        // pixels. Values of 1 or less mean full size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Recompresses at JPEG quality 100 after sampling, so the smaller size comes only from
     * sampleSize. Bytes that do not decode leave bmp null, and compress then throws.
     */
    public static byte[] downscaleJpegBytes(byte[] bytes, int sampleSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sampleSize;
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Sampling first keeps the decoded bitmap small. It is then scaled with filtering to exactly
     * req_width by req_height, so the aspect ratio is not preserved.
     */
    public static byte[] downscaleJpegBytesWithSize(byte[] bytes, int sampleSize, int req_width, int req_height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sampleSize;
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        bmp = Bitmap.createScaledBitmap(bmp, req_width, req_height, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap decodeSampledFile(String filePath, int inSampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        Bitmap d = BitmapFactory.decodeFile(filePath, options);
        return d;
    }

    /**
     * The stream is read but not closed here, so the caller keeps ownership of it.
     */
    public static Drawable decodeSampledDrawable(Resources res, FileInputStream is,
                                                         int inSampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;

        Bitmap d = BitmapFactory.decodeStream(is, null, options);
        return new BitmapDrawable(res, d);
    }

    /**
     * Dates are ints laid out as yyyyMMdd. Zero-padding to eight digits keeps the fixed offsets
     * valid for years below 1000. For 20240315 this returns "0315". A value above 99999999 has
     * more digits, and the offsets then no longer line up.
     */
    public static String getMonthDayString(int date){
        String d = String.format(Locale.US, "%08d", date);
        return d.substring(4,8);
    }
    /**
     * Characters 4 and 5 of the padded date: 20240315 gives 3.
     */
    public static int getMonthPart(int date){
        String dd = String.format(Locale.US, "%08d", date);
        String range = dd.substring(4,6);
        int out = Integer.parseInt(range);
        return out;
    }
    /**
     * Characters 6 and 7 of the padded date: 20240315 gives 15.
     */
    public static int getDayPart(int date){
        String dd = String.format(Locale.US, "%08d", date);
        String range = dd.substring(6,8);
        int out = Integer.parseInt(range);
        return out;
    }
    /**
     * Returned as a string, unlike the other parts: 20240315 gives "2024".
     */
    public static String getYearPart(int date){
        String dd = String.format(Locale.US, "%08d", date);
        String range = dd.substring(0,4);
        return range;
    }

    /**
     * The first two digits: 20240315 gives 20.
     */
    public static int getCenturyPart(int date){
        String dd = String.format(Locale.US, "%08d", date);
        String range = dd.substring(0,2);
        int out = Integer.parseInt(range);
        return out;
    }

    /**
     * Digits 2 and 3: 20240315 gives 24.
     */
    public static int getYearTwoDigits(int date){
        String d = String.format(Locale.US, "%08d", date);
        return Integer.valueOf(d.substring(2,4));
    }

    /**
     * Uses the default locale and the default time zone, so "HH:mm" shows device-local time.
     */
    public static String formatEpochMillis(long timeInMillis, String desiredFormat) {
        Date date = new Date(timeInMillis);
        DateFormat formatter = new SimpleDateFormat(desiredFormat, Locale.getDefault());
        return formatter.format(date);
    }

    public static String formatEpochMillisLocal(long timeInMillis, String desiredFormat) {
        Date date = new Date(timeInMillis);
        DateFormat formatter = new SimpleDateFormat(desiredFormat, Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * Moves the current local date by offset days, which may be negative. The digits 000000 are
     * literal in the pattern, so the time becomes local midnight. The result is then handed to
     * parseToDotNetDate, which appends an offset suffix.
     */
    public static String dotNetDateFromDaysOffset(int offset){
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd000000", Locale.US);
        return parseToDotNetDate(df.format(c.getTime()));
    }

    /**
     * Produces "/Date(millis)/" for now, with no offset suffix. parseDotNetMillis reads this form
     * as well as the suffixed one.
     */
    public static String currentDotNetDate(){
        Date dt = new Date();
        SimpleDateFormat offsetFormat = new SimpleDateFormat("Z",Locale.US);

        offsetFormat.setTimeZone(TimeZone.getTimeZone("Greenwich"));

        long timestamp = dt.getTime();

        return String.format(Locale.US,"/Date(%d)/", timestamp);
    }

    /**
     * Reads a 14-digit yyyyMMddHHmmss string in the device time zone. On a ParseException dt keeps
     * its initial value, the current time, so bad input yields now instead of an error.
     */
    public static String parseToDotNetDate(String dateTimeString) {
        Date dt = new Date();
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            dt = df.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The offset is formatted in GMT, so the suffix is "+0000" and the millis carry the real
        // instant. A result looks like "/Date(1700000000000+0000)/".
        SimpleDateFormat offsetFormat = new SimpleDateFormat("Z",Locale.US);

        offsetFormat.setTimeZone(TimeZone.getTimeZone("Greenwich"));

        long timestamp = dt.getTime();
        String dummyOffset = offsetFormat.format(dt);

        return  String.format(Locale.US,"/Date(%d%s)/", timestamp,dummyOffset);
    }

    /**
     * Same layout as currentDotNetDate: epoch millis with no offset suffix.
     */
    public static String toDotNetDate(Date dt) {
        SimpleDateFormat offsetFormat = new SimpleDateFormat("Z",Locale.US);

        offsetFormat.setTimeZone(TimeZone.getTimeZone("Greenwich"));

        long timestamp = dt.getTime();

        return  String.format(Locale.US,"/Date(%d)/", timestamp);
    }

    public static boolean isDefaultLocaleRtl(){
        return isRtlLocale(Locale.getDefault());
    }

    /**
     * Judges direction by the first character of the locale's display name, rendered in the
     * default locale's language. An empty display name makes charAt throw.
     */
    public static boolean isRtlLocale(Locale locale) {
        int dir = Character.getDirectionality(locale.getDisplayName().charAt(0));
        switch (dir) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return true;
        }
        return false;
    }

    // Inserts a horizontally scaled non-breaking space between every pair of characters
    public static Spannable addCharacterSpacing(CharSequence text, float spacing) {
        // Null in gives null out.
        if (text == null) {
            return null;
        }
        if (text.length() < 2) {
            // Fewer than two characters leaves no gap to fill, so the text is returned as it is,
            // or wrapped when it is not already spannable.
            return text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        }
        SpannableStringBuilder builder;
        // A SpannableStringBuilder passed in is changed in place and returned, so the caller's
        // object gains the inserted spaces.
        if (text instanceof SpannableStringBuilder) {
            builder = (SpannableStringBuilder) text;
        } else {
            builder = new SpannableStringBuilder(text);
        }
        for (int i = text.length() - 1; i >= 1; i--) {
            builder.insert(i, "\u00a0");
            builder.setSpan(new ScaleXSpan(spacing), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static float spToPx(Context c, float sp) {
        // scaledDensity includes the user's font-size setting, so text sizes follow it, while
        // dpToPx ignores it.
        return sp * c.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float dpToPx(Context c, float dp) {
        return dp * c.getResources().getDisplayMetrics().density;
    }

    /**
     * Uses the default locale's medium date and time style.
     */
    public static String formatDateObjectTime(Date date){
        return SimpleDateFormat.getDateTimeInstance().format(date);
    }

    public static String formatLongDateTime(long timestamp){
        return SimpleDateFormat.getDateTimeInstance().format(timestamp);
    }

    /**
     * Divides the given value by density, the inverse of dpToPx.
     */
    public static float pxToDp(Context c,float dp) {
        return dp / c.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the ISO country of the current network in uppercase, or "" when there is no
     * telephony manager or any call throws. The value comes from the network, not from the SIM
     * card or the locale.
     */
    public static String getNetworkCountryCode(Context context){
        String code = "";
        try {
            TelephonyManager tm = (TelephonyManager)context.getApplicationContext().
                    getSystemService(Context.TELEPHONY_SERVICE);
            if(tm == null) {
                return "";
            }else {
                code = tm.getNetworkCountryIso().toUpperCase();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
        return code;
    }

    /**
     * Reads the language from the context's configuration, while getCountryCode reads the JVM
     * default locale, so the two can disagree after a configuration change.
     */
    public static String getLanguageCode(Context context){
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    public static String getCountryCode(Context context){
        return Locale.getDefault().getCountry();
    }

    /**
     * Before API 23 it uses the deprecated resources call, which ignores the theme.
     */
    public static int getColorCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context,id);
        } else {
            //noinspection deprecation
            return context.getResources().getColor(id);
        }
    }

    /**
     * Uses the system display metrics, so no Context is needed. The result is truncated: with
     * density 2.75, 10 dp gives 27 px.
     */
    public static int dpToPixels(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Truncates toward zero: 27 px at density 2.75 gives 9 dp.
     */
    public static int pixelsToDp(int pixels) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int dp = (int) (pixels / displayMetrics.density);
        return dp;
    }

    public static int getDefaultCode(){
        return 0;
    }

    /**
     * Opaque white when checked and opaque grey when not. Call it again after each check change.
     */
    public static void updateRadioTextColor(RadioButton rb){
        if(rb.isChecked()){
            rb.setTextColor(0xFFFFFFFF);
        }else {
            rb.setTextColor(0xFF999999);
        }
    }

    /**
     * Always false below API 23.
     */
    public static boolean hasFingerprintFeature(Context context){
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    /**
     * True when the device has an NFC adapter, whether or not it is switched on.
     */
    public static boolean hasNfc(Context context){
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdapter != null) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isNfcEnabled(Context context){
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return (nfcAdapter.isEnabled());
    }

    public static boolean isGpsDisabled(Context c) {
        LocationManager lm = (LocationManager) c.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return !lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The setting is read with a default of 0, so an absent value counts as off. Only a stored 1
     * counts as on.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    public static boolean isWifiDisabled(Context c){
        WifiManager wifiManager = (WifiManager) c.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return !wifiManager.isWifiEnabled();
    }

    /**
     * Reads the data flag through reflection on the telephony manager. If that lookup or call
     * throws, it falls back to the global "mobile_data" setting, where any non-zero value means
     * enabled. The result is the inverse, so true means data is off.
     */
    public static boolean isMobileDataDisabled(Context c){
        boolean mobileDataEnabled = false;

        try {
            TelephonyManager telephonyService = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);

            Method getMobileDataEnabledMethod = telephonyService.getClass().getDeclaredMethod("getDataEnabled");

            mobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke(telephonyService);

        } catch (Exception ex) {
            ContentResolver cr =  c.getApplicationContext().getContentResolver();
            int result = Settings.Global.getInt(cr, "mobile_data", 0);
            mobileDataEnabled = (result != 0);
        }
        return !mobileDataEnabled;
    }

    /**
     * A device with no Bluetooth adapter counts as disabled. Any state other than STATE_ON,
     * including turning on, also counts as disabled.
     */
    public static boolean isBluetoothDisabled(){
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter==null){
            return true;
        }
        return bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON;
    }

    /**
     * An empty string returns false without running the pattern. Null throws.
     */
    public final static boolean isValidEmail(String mail) {
        if (mail.length() == 0) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(mail).matches();
        }
    }

    /**
     * One-shot probe run on its own thread. run writes reachable, and isServerReachable reads it
     * only after join, which makes the write visible to the caller.
     */
    public static class StatusChecker extends Thread{
        public boolean reachable;
        public String url;

        public StatusChecker(String url) {
            this.url = url;
        }

        public boolean isReachable() {
            return reachable;
        }

        /**
         * Both timeouts are one second. Only HTTP 200 sets reachable true. Any other status,
         * including a redirect, or any exception leaves it false.
         */
        public void run() {
            HttpURLConnection urlConnection = null;

            try {
                urlConnection = (HttpURLConnection) (new URL(url).openConnection());
                urlConnection.setRequestProperty("User-Agent", "Android");
                urlConnection.setConnectTimeout(1000);
                urlConnection.setReadTimeout(1000);

                urlConnection.connect();

                // Opening and closing the body stream completes the request. getResponseCode then
                // returns the stored status without another round trip.
                urlConnection.getInputStream().close();

                if (urlConnection.getResponseCode() == 200) {
                    this.reachable = true;
                }
                else this.reachable = false;
            }
            catch (Exception ex) {
                ex.printStackTrace();
                this.reachable = false;
            }finally {
                if(urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the probe finishes, so it takes at least one network round
     * trip. An interrupted join is caught and reported as unreachable.
     */
    public static boolean isServerReachable(Context context){
        boolean result;

        StatusChecker chkr = new StatusChecker(DoorApiClient.getInstance(context).statusUrl());

        chkr.start();

        try
        {
            chkr.join();

            result = chkr.isReachable();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }

        return result;
    }

    /**
     * Expects exactly 30 characters: 22 data characters, then four uppercase hex digits holding
     * the sum of their char codes. The last four characters are not checked. For example, 22 '0'
     * characters sum to 22 × 48 = 1056, which is 0x420, so "0420" must follow. Lowercase hex never
     * matches.
     */
    public static boolean isValidChecksum(String checkSum){
        if(checkSum.length() != 30){
            return false;
        }
        String dataString = checkSum.substring(0,22);
        String checksum = checkSum.substring(22,26);
        int total = 0;
        for(int f = 0; f < dataString.length(); f++){
            total = total + (int)dataString.charAt(f);
        }
        String calChecksum = String.format("%04X", total);
        return calChecksum.equals(checksum);

    }

    public static Long parseBase64Timestamp(String base64string){
        // bytes: year, month, day, hour, minute, second
        byte[] data = Base64.decode(base64string, Base64.DEFAULT);
        Calendar cal = Calendar.getInstance();
        // Each byte is signed, so values above 127 turn negative. The year byte counts from 2000,
        // so a byte of 24 means 2024. Calendar months start at 0, hence the -1. Fewer than 6
        // bytes throws, and the milliseconds are zero.
        cal.clear();
        cal.set(2000 + (int)data[0], (int)data[1]-1, (int)data[2], (int)data[3], (int)data[4],(int)data[5]);
        // The calendar uses the default time zone, so the bytes are read as local wall time.
        return cal.getTimeInMillis();
    }

    /**
     * False when there is no active network, when it is not connected, or when the lookup throws.
     */
    public static boolean isNetworkConnected(Context c){
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    c.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            return (networkInfo != null && networkInfo.isConnected());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The decoded bytes are turned into text with the platform default charset.
     */
    public static String decodeBase64String(String base64String){
        byte[] data = Base64.decode(base64String, Base64.DEFAULT);
        return new String(data);
    }

    /**
     * Emits two hex digits per byte, high nibble first. The masks drop sign extension, so byte -1
     * gives "FF" and 10 gives "0A". An empty array gives "".
     */
    public static String bytesToHex(byte[] barray){
        String s = "";
        for (byte b : barray) {
            s += Integer.toHexString((b >> 4) & 0x0f);
            s += Integer.toHexString(b & 0x0f);
        }
        return s.toUpperCase();
    }

    /**
     * Gives "yyyy-MM-dd HH:mm:ss" in local time, for example "2024-03-15 09:05:07". The month is
     * 0-based in Calendar, hence +1. The digits follow the default locale's digit characters.
     */
    public static String currentDateTimeString(){
        Calendar calendar = Calendar.getInstance();
        String datePart = String.format(Locale.getDefault(),"%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1,
                calendar.get(Calendar.DAY_OF_MONTH));
        String timePart =  String.format(Locale.getDefault(),"%02d:%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
        return String.format("%s %s", datePart, timePart);
    }

    /**
     * Has the same eight-digit yyyyMMdd layout that the int date-part helpers read once it is
     * parsed to an int.
     */
    public static String currentDateString(){
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
    }

    /**
     * A 24-hour "HHmm" string with no separator, such as "0905".
     */
    public static String currentTimeHHmm(){
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        return new SimpleDateFormat("HHmm", Locale.US).format(date);
    }

    /**
     * Calendar numbering, from SUNDAY = 1 through SATURDAY = 7.
     */
    public static int currentDayOfWeek(){
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Takes whatever lies between the first '(' and the first ')'. An offset suffix such as
     * "+0000" is dropped, and a string without parentheses throws from substring.
     */
    public static Long parseDotNetMillis(String dotNetDate){
        int ptrStart = dotNetDate.indexOf("(");
        int ptrEnd = dotNetDate.indexOf(")");
        String millisString = dotNetDate.substring(ptrStart+1, ptrEnd);
        // Only a sign after the first character counts as an offset. "1700000000000+0100" is cut
        // at index 13, but "-5000" is kept whole because its sign sits at index 0.
        int zone = Math.max(millisString.lastIndexOf('+'), millisString.lastIndexOf('-'));
        if (zone > 0) millisString = millisString.substring(0, zone);
        return Long.valueOf(millisString);
    }

    public static Date parseDotNetDate(String dotNetDate){
        Long nativeDate = parseDotNetMillis(dotNetDate);
        // The Long is unboxed, so a null from parsing would throw here. parseDotNetMillis returns
        // non-null or throws.
        return new Date(nativeDate + 0);
    }

    /**
     * The spinner's width is zero until it is laid out, so the drop-down width is set on the first
     * global layout. The listener then removes itself so it runs only once. The same spinner is
     * returned for chaining.
     */
    public static Spinner setSpinnerDropDownWidth(final Spinner target) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        target.setDropDownWidth(target.getWidth());
                    }
                });

        return target;
    }

    /**
     * getDir creates the private "imageDir" folder if it is absent. A missing or undecodable file
     * is caught and returns null.
     */
    public static Bitmap loadCachedBitmap(Context context, String imageName) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        String fileName = "/"+imageName;

        File targetPathFile =  new File(directory.getAbsolutePath() + fileName);
        Bitmap b = null;

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(targetPathFile);
            b = BitmapFactory.decodeStream(fis);
        }
        catch (Exception e) {
            e.printStackTrace();

        }
        finally {
            try {
                fis.close();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return b;
    }

    /**
     * A null or empty name returns false before any file access.
     */
    public static boolean hasCachedImage(Context context, String imageName) {

        if(imageName == null || imageName.equals("")){
            return false;
        }

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File targetPathFile =  new File(directory, imageName);
        if(targetPathFile.exists())
            return true;
        else
            return false;
    }

    /**
     * Returns true when the file is already absent, so false means only that a delete was
     * attempted and failed.
     */
    public static boolean deleteCachedImage(Context context, String imageName) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

        String fileName = "/"+imageName;
        File targetPathFile =  new File(directory.getAbsolutePath() + fileName);
        if(targetPathFile.exists()){
            return targetPathFile.delete();
        }
        return true;
    }

    /**
     * Fills the app's own package name into the store URL and starts a view intent on the given
     * context.
     */
    public void openPlayStore(Context context){
        String PlayStoreLink = "https://play.google.com/store/apps/details?id=%s";
        Intent x = new Intent(Intent.ACTION_VIEW);
        x.setData(Uri.parse(String.format(PlayStoreLink, context.getPackageName())));
        context.startActivity(x);
    }

    public static void setSoftKeyboardVisible(Activity activity, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly. Hiding needs the
            // view to be attached, since it uses the view's window token.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, because there is then no window token to hide from.
        if (activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Letter spacing is in ems and exists from API 21, so older versions only set the text.
     * Buttons use -0.001 em.
     */
    public static void setButtonTextSpaced(Button myTextView, String originalText) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            myTextView.setText(originalText);

            return;
        }

        // Intrinsic letter space
        float spacing = -0.001f;

        myTextView.setLetterSpacing(spacing);
        myTextView.setText(originalText);
    }

    /**
     * Same as the Button variant, including the -0.001 em spacing.
     */
    public static void setEditTextSpaced(EditText myTextView, String originalText) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            myTextView.setText(originalText);

            return;
        }

        // Intrinsic letter space
        float spacing = -0.001f;

        myTextView.setLetterSpacing(spacing);
        myTextView.setText(originalText);
    }

    /**
     * Plain text views get a tighter -0.01 em.
     */
    public static void setTextViewSpaced(TextView myTextView, String originalText) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            myTextView.setText(originalText);

            return;
        }

        // Intrinsic letter space
        float spacing = -0.01f;

        myTextView.setLetterSpacing(spacing);
        myTextView.setText(originalText);
    }

    public static void applySpacingToView(View content) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;

        // The content must be a ViewGroup or the cast throws. The RelativeLayout, LinearLayout,
        // ScrollView and ConstraintLayout walkers below skip this API check, but each only
        // reaches the setters through this method or through itself.
        ViewGroup vg = (ViewGroup) content;

        // Only children are handled, not content itself. The container checks are separate ifs, so
        // a child is descended into for each container type it matches. The text checks form an
        // else-chain that tests Button, then EditText, then TextView, because both are TextView
        // subclasses and would otherwise get the TextView spacing. Text is reset from its string
        // form, so spans on it are not carried over.
        for(int f = 0 ; f < vg.getChildCount(); f++){
            View cv = vg.getChildAt(f);

            if(cv instanceof ConstraintLayout){
                applySpacingToCustomGroup((ConstraintLayout)cv);
            }
            if(cv instanceof RelativeLayout){
                applySpacingToRelativeLayout((RelativeLayout)cv);
            }
            if(cv instanceof LinearLayout){
                applySpacingToLinearLayout((LinearLayout)cv);
            }
            if(cv instanceof ScrollView){
                applySpacingToScrollView((ScrollView)cv);
            }
            if(cv instanceof Button){
                setButtonTextSpaced((Button)cv,((Button)cv).getText().toString());
            }else
            if(cv instanceof EditText){
                setEditTextSpaced((EditText)cv,((EditText)cv).getText().toString());
            }else
            if(cv instanceof TextView){
                setTextViewSpaced((TextView)cv,((TextView)cv).getText().toString());
            }
        }

    }

    /**
     * Same child handling as applySpacingToView, entered for each RelativeLayout found in the
     * tree.
     */
    public static void applySpacingToRelativeLayout(RelativeLayout content) {

        ViewGroup vg = (ViewGroup) content;

        for(int f = 0 ; f < vg.getChildCount(); f++){
            View cv = vg.getChildAt(f);

            if(cv instanceof ConstraintLayout) {
                applySpacingToCustomGroup((ConstraintLayout) cv);
            }
            if(cv instanceof RelativeLayout) {
                applySpacingToRelativeLayout((RelativeLayout) cv);
            }
            if(cv instanceof LinearLayout) {
                applySpacingToLinearLayout((LinearLayout) cv);
            }
            if(cv instanceof ScrollView){
                applySpacingToScrollView((ScrollView)cv);
            }
            if(cv instanceof Button){
                setButtonTextSpaced((Button)cv,((Button)cv).getText().toString());
            }else
            if(cv instanceof EditText){
                setEditTextSpaced((EditText)cv,((EditText)cv).getText().toString());
            }else
            if(cv instanceof TextView){
                setTextViewSpaced((TextView)cv,((TextView)cv).getText().toString());
            }
        }

    }

    /**
     * Same child handling as applySpacingToView, entered for each LinearLayout found in the tree.
     */
    public static void applySpacingToLinearLayout(LinearLayout content) {

        ViewGroup vg = (ViewGroup) content;

        for(int f = 0 ; f < vg.getChildCount(); f++){
            View cv = vg.getChildAt(f);

            if(cv instanceof ConstraintLayout){
                applySpacingToCustomGroup((ConstraintLayout)cv);
            }
            if(cv instanceof RelativeLayout){
                applySpacingToRelativeLayout((RelativeLayout)cv);
            }
            if(cv instanceof LinearLayout){
                applySpacingToLinearLayout((LinearLayout)cv);
            }
            if(cv instanceof ScrollView){
                applySpacingToScrollView((ScrollView)cv);
            }
            if(cv instanceof Button){
                setButtonTextSpaced((Button)cv,((Button)cv).getText().toString());
            }else
            if(cv instanceof EditText){
                setEditTextSpaced((EditText)cv,((EditText)cv).getText().toString());
            }else
            if(cv instanceof TextView){
                setTextViewSpaced((TextView)cv,((TextView)cv).getText().toString());
            }
        }

    }

    /**
     * Same child handling as applySpacingToView. A ScrollView normally has a single child, which
     * is usually the container walked next.
     */
    public static void applySpacingToScrollView(ScrollView content) {

        ViewGroup vg = (ViewGroup) content;

        for(int f = 0 ; f < vg.getChildCount(); f++){
            View cv = vg.getChildAt(f);

            if(cv instanceof ConstraintLayout){
                applySpacingToCustomGroup((ConstraintLayout)cv);
            }
            if(cv instanceof RelativeLayout){
                applySpacingToRelativeLayout((RelativeLayout)cv);
            }
            if(cv instanceof LinearLayout){
                applySpacingToLinearLayout((LinearLayout)cv);
            }
            if(cv instanceof ScrollView){
                applySpacingToScrollView((ScrollView)cv);
            }
            if(cv instanceof Button){
                setButtonTextSpaced((Button)cv,((Button)cv).getText().toString());
            }else
            if(cv instanceof EditText){
                setEditTextSpaced((EditText)cv,((EditText)cv).getText().toString());
            }else
            if(cv instanceof TextView){
                setTextViewSpaced((TextView)cv,((TextView)cv).getText().toString());
            }
        }

    }

    /**
     * Same child handling as applySpacingToView, entered for each ConstraintLayout found in the
     * tree.
     */
    public static void applySpacingToCustomGroup(ConstraintLayout content) {

        ViewGroup vg = (ViewGroup) content;

        for(int f = 0 ; f < vg.getChildCount(); f++){
            View cv = vg.getChildAt(f);

            if(cv instanceof ConstraintLayout){
                applySpacingToCustomGroup((ConstraintLayout)cv);
            }
            if(cv instanceof RelativeLayout){
                applySpacingToRelativeLayout((RelativeLayout)cv);
            }
            if(cv instanceof LinearLayout){
                applySpacingToLinearLayout((LinearLayout)cv);
            }
            if(cv instanceof ScrollView){
                applySpacingToScrollView((ScrollView)cv);
            }
            if(cv instanceof Button){
                setButtonTextSpaced((Button)cv,((Button)cv).getText().toString());
            }else
            if(cv instanceof EditText){
                setEditTextSpaced((EditText)cv,((EditText)cv).getText().toString());
            }else
            if(cv instanceof TextView){
                setTextViewSpaced((TextView)cv,((TextView)cv).getText().toString());
            }
        }

    }

    /**
     * Null is ignored. After recycle the bitmap can no longer be drawn.
     */
    public static void recycleBitmap(Bitmap bm){

        if(bm == null){
            return;
        }

        bm.recycle();
    }

    /**
     * Recycles the bitmap only when the drawable is a BitmapDrawable. The callback is cleared for
     * any non-null drawable so it no longer refers back to the view.
     */
    public static void recycleImageViewDrawable(ImageView iv){
        Drawable drawable = iv.getDrawable();

        if (drawable instanceof BitmapDrawable){
            BitmapDrawable bmpDrawable = ((BitmapDrawable)drawable);
            Bitmap bmp = bmpDrawable.getBitmap();
            bmp.recycle();
        }

        if(drawable != null) {
            drawable.setCallback(null);
        }
    }

    /**
     * Writes "<imageName>.png" into "imageDir" and returns that file name. The name is returned
     * even when the write failed, since errors are only printed. PNG is lossless, so the quality
     * of 100 has no effect.
     */
    public static String saveBitmapAsPngName(Context context, Bitmap bmp, String imageName) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File pngPathFile =  new File(directory, imageName+".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pngPathFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try{
                if(fos!=null) {
                    fos.close();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imageName+".png";
    }

    /**
     * Same write as saveBitmapAsPngName, but returns the full file path instead of the name.
     */
    public static String saveBitmapAsPngPath(Context context, Bitmap bmp, String imageName) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File pngPathFile =  new File(directory, imageName+".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pngPathFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try{
                if(fos!=null) {
                    fos.close();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pngPathFile.getPath();
    }

    /**
     * Uses imageName exactly as given, with no ".png" added, so the name must already carry any
     * extension hasCachedImage or loadCachedBitmap will be asked for.
     */
    public static String saveBitmapPngReturnName(Context context, Bitmap bmp, String imageName) {

        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File pngPathFile =  new File(directory, imageName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pngPathFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try{
                if(fos!=null) {
                    fos.close();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imageName;
    }

    /**
     * Like dotNetDateFromDaysOffset, but the literal 235959 sets the time to 23:59:59 local, the
     * last whole second of that day.
     */
    public static String endOfDayDotNet(int daysOffset){
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE,daysOffset);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd235959", Locale.US);
        return parseToDotNetDate(df.format(c.getTime()));
    }

}
