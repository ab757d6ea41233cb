package com.LanleRio.yiJie;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What the stand-ins logged under a tag, and what reached Unity's GameManager. */
public final class Logs
{
    public static List<String> of(String tag)
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Bodies of the messages sent to GameManager's method, oldest first. */
    public static List<String> toUnity(String method)
    {
        List<String> bodies = new ArrayList<>();
        String prefix = "GameManager." + method + ": ";
        for (String message : of("Unity"))
        {
            if (message.startsWith(prefix))
            {
                bodies.add(message.substring(prefix.length()));
            }
        }
        return bodies;
    }
}
