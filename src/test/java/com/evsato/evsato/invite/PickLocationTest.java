package com.evsato.evsato.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evsato.evsato.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;

import app.ui.dialog.DurationPickerDialog;
import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;

/** Picking the smart key's home: the map's centre and the chosen duration go back to the caller after the end screen. */
@RunWith(RobolectricTestRunner.class)
public class PickLocationTest {

    /** Maps draws nothing under Robolectric: a stand-in for one of its service interfaces that accepts every call. */
    @SuppressWarnings("unchecked")
    private static <T> T accepting(Class<T> type, LatLng cameraTarget) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == CameraPosition.class) return new CameraPosition(cameraTarget, 17, 0, 0);
            if (r.isInterface()) return accepting(r, cameraTarget);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            return null;
        });
    }

    /** A map whose camera rests on the given point, as the Maps initializer would set it up. */
    public static GoogleMap mapCentredOn(LatLng target) {
        BitmapDescriptorFactory.zza(accepting(com.google.android.gms.internal.maps.zze.class, target));
        CameraUpdateFactory.zza(accepting(ICameraUpdateFactoryDelegate.class, target));
        return new GoogleMap(accepting(IGoogleMapDelegate.class, target));
    }

    @Test
    public void magicTouchHomeIsTheMapCentreAndTheChosenDurationAfterTheEndScreen() {
        SmartEvsaToData key = new SmartEvsaToData();
        key.setLockUid("L1");
        key.setOperationMode(OperationMode.MAGIC_TOUCH);
        ActivityController<PickLocationActivity> controller = Robolectric.buildActivity(PickLocationActivity.class,
                new Intent().putExtra("smartEvsaToData", key)).setup();
        PickLocationActivity screen = controller.get();
        screen.onMapReady(mapCentredOn(new LatLng(37.5, 127.0)));

        screen.findViewById(R.id.btn_save_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DurationPickerDialog dialog = (DurationPickerDialog) screen.getSupportFragmentManager().findFragmentByTag("setDurationDialogFragment");
        dialog.picker.setValue(2);
        dialog.selectedIndex = 2;
        dialog.confirmButton.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MagicTouchOnEndActivity.class.getName(), next.getComponent().getClassName());
        MagicTouchOnEndActivity end = Robolectric.buildActivity(MagicTouchOnEndActivity.class, next).setup().get();
        end.findViewById(R.id.btn_finish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(end).getResultCode());

        shadowOf(screen).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SmartEvsaToData saved = (SmartEvsaToData) shadowOf(screen).getResultIntent().getSerializableExtra("smartEvsaToData");
        assertEquals(37.5, saved.getLatitude(), 1e-9);
        assertEquals(127.0, saved.getLongitude(), 1e-9);
        assertEquals(30, saved.getWaitTime());
        assertEquals(10, saved.getOpenTime());
    }
}
