/*
 * Checks SDKManager's reply lookup and its hit throttle. The first test expects null from each of
 * the four handled YiJie operations. It expects an empty string, plus one exception message to
 * Unity, for an operation or SDK kind that has no handler. The second test expects isValidHits to
 * accept a call, refuse one straight after, and accept again once three seconds have passed.
 */
package com.LanleRio.yiJie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import SDKBase.enSDKOperateType;
import SDKBase.enSDKType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest
{
    @Test
    public void getMsg2UnityAsksTheHandlerAndReportsEmptySlots()
    {
        SDKManager sdkManager = new SDKManager();
        for (enSDKOperateType handled : Arrays.asList(enSDKOperateType.enOperateType_AG_Login,
                enSDKOperateType.enOperateType_AG_UserInfo, enSDKOperateType.enOperateType_AG_Recharge,
                enSDKOperateType.enOperateType_AG_ExitGame))
        {
            // Each of these four operations has a handler under YiJie. Before any message has been
            // sent, the test expects each one to answer null.
            assertNull(sdkManager.GetMsg2Unity(enSDKType.enSDKType_YiJie, handled));
        }
        // Init has no YiJie handler and AGame has no manager. Both come back as an empty string,
        // not null, and each sends one exception to Unity, in call order.
        assertEquals("", sdkManager.GetMsg2Unity(enSDKType.enSDKType_YiJie, enSDKOperateType.enOperateType_AG_Init));
        assertEquals("", sdkManager.GetMsg2Unity(enSDKType.enSDKType_AGame, enSDKOperateType.enOperateType_AG_Login));
        assertEquals(Arrays.asList("AGSDKManager.GetMsg2Unity,不存在sdkOperateType:enOperateType_AG_Init",
                "SDKManager.GetMsg2Unity,不存在sdk:enSDKType_AGame"), Logs.toUnity("ReceiveExceptionFromSDK"));
    }

    @Test
    public void isValidHitsAllowsOneHitPerThreeSeconds() throws InterruptedException
    {
        // The first call must pass, so this relies on no earlier hit in the last three seconds.
        assertTrue(SDKManager.isValidHits());
        assertFalse(SDKManager.isValidHits());
        // Sleeping 3001 ms puts the third call just past the three-second window.
        Thread.sleep(3001);
        assertTrue(SDKManager.isValidHits());
    }
}
