/*
 * Broadcast receiver that reads an unread count and a content string from the incoming intent and
 * builds an Intent with a fixed custom action.
 */
package com.telrenix.rxw.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Defaults to 0 when the sender leaves out "noReadCount".
        final int unReadCount = intent.getIntExtra("noReadCount", 0);
        final String contents = intent.getStringExtra("content");

        Intent refreshIntent = new Intent("android.intent.action.SHUAXINKEFU");

    }
}
