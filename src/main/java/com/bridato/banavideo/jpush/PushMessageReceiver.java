/*
 * Receives JPush SDK callbacks and turns a few of them into app actions. Opening a notification
 * launches MainActivity with the notification title and content copied into the intent extras.
 * Tag, alias and mobile-number results go first to the shared TagAliasOperatorHelper instance and
 * then to the superclass. Custom messages are passed to handleCustomMessage, and most other
 * callbacks only build a description string and go no further.
 */
package com.bridato.banavideo.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.bridato.banavideo.MainActivity;

import app.listener.TagAliasOperatorHelper;

public class PushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        String log = "[onMessage] " + customMessage;
        // Hands the payload to handleCustomMessage, which is final, so subclasses cannot change
        // what happens here.
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String log = "[onNotifyMessageOpened] " + notificationMessage;
        //打开自定义的Activity
        try {
            // Explicit intent to MainActivity; the title and content travel under the JPush title
            // and alert key names.
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            i.putExtras(bundle);
            // NEW_TASK is required because a receiver context has no activity task to join;
            // CLEAR_TOP removes activities above an existing MainActivity instead of stacking a
            // new copy on top.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // If building or starting the intent throws, the catch below swallows any Throwable,
            // so opening the notification then has no visible effect.
            context.startActivity(i);

        } catch (Throwable throwable) {
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        String log = "[onNotifyMessageArrived] " + notificationMessage;
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        String log = "[onNotifyMessageDismiss] " + notificationMessage;
    }

    @Override
    public void onRegister(Context context, String s) {
        String log = "[onRegister] " + s;
    }

    @Override
    public void onConnected(Context context, boolean b) {
        String log = "[onConnected] " + b;
    }

    @Override
    public void onCommandResult(final Context context, CmdMessage message) {
        String log = "[onCommandResult] " + message;
    }

    @Override
    public void onTagOperatorResult(final Context context, final JPushMessage jPushMessage) {
        // The shared helper singleton sees the result before the superclass's default handling;
        // the three callbacks below follow the same two-step order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(final Context context, final JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(final Context context, final JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(final Context context, final JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Here the superclass runs before the status string is built, the reverse of the order
        // used by the helper-forwarding callbacks.
        super.onNotificationSettingsCheck(context, isOn, source);
        String log = "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source;
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        String nActionExtra = extras.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // A missing action extra ends handling early, so only a present value reaches the
        // comparisons.
        if (nActionExtra == null) {
            return;
        }
        // Each recognised action value matches an empty branch and unmatched values fall through,
        // so every path leaves the method without effect.
        if (nActionExtra.equals("my_extra1")) {
        } else if (nActionExtra.equals("my_extra2")) {
        } else if (nActionExtra.equals("my_extra3")) {
        }

    }

    /**
     * Final and empty: custom messages stop here with no effect, and subclasses cannot override
     * this.
     */
    public final void handleCustomMessage(Context context, CustomMessage message) {
    }

}
