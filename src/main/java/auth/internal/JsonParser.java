/*
 * Turns JSON text into nested Java maps and lists, and extracts claims from a token.
 * parseTokenClaims Base64url-decodes entry 1 of the list from o1_2.b('.').d(token) and passes the
 * text to parseJson. parseJson builds a JSONObject and converts it with toMap. toMap and toList
 * call each other, so nested objects become maps and nested arrays become lists.
 */
package auth.internal;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.firebase_auth_api.af_2;
import com.google.android.gms.internal.firebase_auth_api.o1_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.logging.TaggedLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Base64Utils;
import androidx.annotation.VisibleForTesting;

public final class JsonParser {
  public static final TaggedLogger LOGGER = new TaggedLogger("JSONParser");

  @NonNull
  public static Map parseTokenClaims(String token) {
    Preconditions.checkNotEmpty(token);
    List list = o1_2.b('.').d(token);
    // With fewer than two entries there is no payload, so an empty map is returned instead of
    // throwing.
    if (list.size() < 2) {
      LOGGER.error("Invalid idToken");
      return new HashMap();
    }
    String payload = (String) list.get(1);
    try {
      // An empty decoded payload makes parseJson return null, which becomes an empty map. JSON
      // errors are not caught here and leave as af_2.
      Map map = parseJson(new String(Base64Utils.decodeUrlSafeNoPadding(payload), "UTF-8"));
      return map == null ? new HashMap() : map;
    } catch (UnsupportedEncodingException e) {
      LOGGER.errorWithThrowable("Unable to decode token", e);
      return new HashMap();
    }
  }

  @Nullable
  public static Map parseJson(String str) {
    // Null or empty text returns null, not an empty map.
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    try {
      JSONObject object = new JSONObject(str);
      if (object != JSONObject.NULL) {
        return toMap(object);
      }
      return null;
    } catch (Exception e) {
      // Any parse or conversion failure, JSONException included, is rethrown as af_2;
      // TokenResultFactory catches it.
      throw new af_2(e);
    }
  }

  @VisibleForTesting
  public static Map toMap(JSONObject object) throws JSONException {
    // A JSON null value stays as JSONObject.NULL, not Java null.
    Map map = new ArrayMap<>();
    Iterator it = object.keys();
    while (it.hasNext()) {
      String str = (String) it.next();
      Object obj = object.get(str);
      if (obj instanceof JSONArray) {
        obj = toList((JSONArray) obj);
      } else if (obj instanceof JSONObject) {
        obj = toMap((JSONObject) obj);
      }
      map.put(str, obj);
    }
    return map;
  }

  @VisibleForTesting
  public static List toList(JSONArray array) throws JSONException {
    List list = new ArrayList();
    for (int i = 0; i < array.length(); i++) {
      Object obj = array.get(i);
      if (obj instanceof JSONArray) {
        obj = toList((JSONArray) obj);
      } else if (obj instanceof JSONObject) {
        obj = toMap((JSONObject) obj);
      }
      list.add(obj);
    }
    return list;
  }
}
