/*
 * Checks, through Robolectric's package manager, how the app's merged manifest wires push. One
 * test resolves the push action to PushService, then creates and binds that service. The other
 * walks every constant of the generated Manifest.permission class and requires each to be
 * signature-protected and granted to the app.
 */
package com.dormelin.weeye.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;

import com.dormelin.weeye.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager pm = context.getPackageManager();

    @Test
    public void pushActionResolvesToPushServiceWhichStarts() {
        // setPackage limits resolution to this app, so the match can only come from services the
        // app itself declares.
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName());
        ResolveInfo info = pm.resolveService(intent, 0);
        assertEquals(PushService.class.getName(), info.serviceInfo.name);
        Robolectric.buildService(PushService.class, intent).create().bind();
    }

    @Test
    public void eachPushPermissionIsDeclaredAndGranted() throws Exception {
        Field[] fields = Manifest.permission.class.getFields();
        // Pins exactly five declared permissions, so adding or removing one fails here before the
        // loop runs.
        assertEquals(5, fields.length);
        for (Field field : fields) {
            String name = (String) field.get(null);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(name, 0).getProtection());
            assertEquals(PackageManager.PERMISSION_GRANTED, pm.checkPermission(name, context.getPackageName()));
        }
    }
}
