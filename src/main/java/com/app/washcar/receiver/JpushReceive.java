/*
 * Turns JPush broadcasts into in-app navigation. Of the push actions it recognises, only a tapped
 * notification does more than log. Its JSON payload goes to openNotification, which either calls
 * jump2Page directly or relaunches the app with the payload placed in the launch intent. jump2Page
 * parses the payload with Gson, maps its object type to one of four screens and opens that screen;
 * MainActivity also calls jump2Page, with the after flag false. With after true it builds a
 * two-screen stack under MainActivity; with after false it checks the foreground activity so it
 * does not open a second copy of the target.
 */
package com.app.washcar.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.app.washcar.entity.JpushEntity;
import com.app.washcar.ui.MainActivity;
import com.app.washcar.ui.detail.GoodDetailActivity;
import com.app.washcar.ui.msg.SystemMsgActivity;
import com.app.washcar.ui.user.order.MyOrderInfoActivity;
import com.app.washcar.ui.user.order.MyOrderInfoOtherActivity;
import com.caltezo.utils.ActivityManagerUtil;
import com.caltezo.utils.AppUtil;
import com.caltezo.utils.eventbus.EventBusEvent;
import com.caltezo.utils.eventbus.EventBusUtils;
import com.google.gson.Gson;

public class JpushReceive extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    
    /**
     * Created by the first jump2Page call that has a payload, then reused by later calls on the
     * same receiver instance.
     */
    Gson gson;
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Registration, custom-message and notification-received actions are only logged; only
        // NOTIFICATION_OPENED goes on to navigation.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");
            
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
            
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
    
    /**
     * 打开通知
     *
     * @param context 上下文
     * @param bundle  bundle
     */
    private void openNotification(Context context, Bundle bundle) {
        // The custom JSON sent with the push; when it is absent this is null, and jump2Page then
        // returns without doing anything.
        String msgData = bundle.getString("cn.jpush.android.EXTRA");
        
        Log.e("pushdbg,", String.valueOf(msgData));
        // The status value picks the route: 2 navigates straight away with after set to true, 3
        // restarts through the package's launch intent, and any other value leaves the tap with no
        // effect.
        int appStatus = AppUtil.getAppSatus(context, AppUtil.getAppPackageName(context));
        
        if (appStatus == 2) {
            jump2Page(context, msgData, true);
        } else if (appStatus == 3) {
            // Relaunch the app and hand the message over to the launch activity
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(AppUtil.getAppPackageName(context));
            // FLAG_ACTIVITY_NEW_TASK is required because the receiver's context is not an
            // Activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Bundle newBundle = new Bundle();
            // The payload is nested in its own Bundle, stored under msgData, and that Bundle goes
            // under EXTRA_BUNDLE, so a reader must fetch the Bundle first.
            newBundle.putString("msgData", msgData);
            launchIntent.putExtra("EXTRA_BUNDLE", newBundle);
            context.startActivity(launchIntent);
        }
    }
    
    /**
     * Opens the screen named by a push payload. after selects the mode: true starts MainActivity
     * and the target as one stack, while false suits callers already inside the app and avoids
     * opening a target that is already in front.
     */
    public void jump2Page(Context context, String msgData, boolean after) {
        // Null or empty payloads, such as a normal launch with no push, end here.
        if (TextUtils.isEmpty(msgData)) {
            return;
        }
        if (gson == null) {
            gson = new Gson();
        }
        JpushEntity entity = gson.fromJson(msgData, JpushEntity.class);
        if (entity != null) {
            int type = -1;
            // Maps the type string to a case number: system to 0, order_refund to 1, order to 2,
            // goods to 3. For example, obj_type "order" becomes 2 and opens MyOrderInfoActivity.
            switch (entity.getObj_type()) {
                case "system":
                    type = 0;//系统消息
                    break;
                case "order":
                    type = 2;
                    break;
                case "order_refund":
                    type = 1;
                    break;
                case "goods":
                    type = 3;
                    break;
                default:
                    // Unknown types map to -1, which the second switch ignores, so no screen
                    // opens.
                    type = -1;
            }
            switch (type) {
                case 0:
                    // Both intents are started together so MainActivity sits under the target;
                    // Back from the target then returns to the home screen rather than leaving the
                    // app.
                    if (after) {
                        Intent homeIntent = new Intent(context, MainActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        
                        Intent orderIntent = new Intent(context, SystemMsgActivity.class);
                        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        
                        context.startActivities(new Intent[]{homeIntent, orderIntent});
                    } else {
                        // Checks the activity currently in front so that a second
                        // SystemMsgActivity is not stacked on top of itself.
                        Activity activity = ActivityManagerUtil.getActivityManager().currentActivity();
                        if (!(activity instanceof SystemMsgActivity)) {
                            Intent orderIntent = new Intent(context, SystemMsgActivity.class);
                            orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(orderIntent);
                        } else {
                            // The message list is already showing, so only event code 12 is posted
                            // for subscribers to act on.
                            EventBusUtils.sendEvent(new EventBusEvent<>(12));
                        }
                    }
                    break;
                
                case 1:
                    if (after) {
                        Intent homeIntent = new Intent(context, MainActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                        Intent orderIntent = new Intent(context, MyOrderInfoOtherActivity.class);
                        // The refund screen receives the id as a String, built by prefixing an
                        // empty string, while the order and goods screens get getObj_id()
                        // unchanged.
                        orderIntent.putExtra("orderid", "" + entity.getObj_id());
                        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                        context.startActivities(new Intent[]{homeIntent, orderIntent});
                    } else {
                        Activity activity = ActivityManagerUtil.getActivityManager().currentActivity();
                        if (!(activity instanceof MyOrderInfoOtherActivity)) {
                            Intent orderIntent = new Intent(context, MyOrderInfoOtherActivity.class);
                            orderIntent.putExtra("orderid", "" + entity.getObj_id());
                            orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(orderIntent);
                        }
                        // Unlike the system case, event 12 is posted here whether or not a new
                        // screen was started.
                        EventBusUtils.sendEvent(new EventBusEvent<>(12));
                    }
                    break;
                case 2:
                
                    if (after) {
                        Intent homeIntent = new Intent(context, MainActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    
                        Intent orderIntent = new Intent(context, MyOrderInfoActivity.class);
                        orderIntent.putExtra("orderid", entity.getObj_id());
                        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    
                        context.startActivities(new Intent[]{homeIntent, orderIntent});
                    } else {
                        Activity activity = ActivityManagerUtil.getActivityManager().currentActivity();
                        if (!(activity instanceof MyOrderInfoActivity)) {
                            Intent orderIntent = new Intent(context, MyOrderInfoActivity.class);
                            orderIntent.putExtra("orderid", entity.getObj_id());
                            orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(orderIntent);
                        }
                        EventBusUtils.sendEvent(new EventBusEvent<>(12));
                    }
                    break;
                case 3:
                    if (after) {
                        Intent homeIntent = new Intent(context, MainActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                        Intent orderIntent = new Intent(context, GoodDetailActivity.class);
                        // The goods screen receives its id under the key ID, not orderid.
                        orderIntent.putExtra("ID", entity.getObj_id());
                        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    
                        context.startActivities(new Intent[]{homeIntent, orderIntent});
                    } else {
                        Activity activity = ActivityManagerUtil.getActivityManager().currentActivity();
                        if (!(activity instanceof GoodDetailActivity)) {
                            Intent orderIntent = new Intent(context, GoodDetailActivity.class);
                            orderIntent.putExtra("ID", entity.getObj_id());
                            orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(orderIntent);
                        }
                        EventBusUtils.sendEvent(new EventBusEvent<>(12));
                    }
                    break;
                case -1:
                    break;
            }
        }
    }
}
