package com.weldadex.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.weldadex.R;
import com.weldadex.activity.HomeActivity;
import com.weldadex.activity.SplashActivity;
import com.weldadex.api.WeldaDexApi;
import com.weldadex.model.notification_model.AppNotification;
import com.weldadex.model.notification_model.AppNotificationResult;
import com.weldadex.retrofit_api_service.InfographService;
import com.weldadex.utils.DataConstants;
import com.weldadex.utils.Utils;

import java.io.IOException;

import retrofit2.Response;

/**
 * The daily work HomeActivity.StartWorker schedules: asks the backend for this device's unread
 * notifications and, when there are any, posts one system notification whose tap opens the
 * notifications screen (HomeActivity with "notifier").
 */
public class NotifWorker extends Worker {

    private static final int NOTIFICATION_ID = 1;

    public NotifWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        InfographService infographService = WeldaDexApi.getClient().create(InfographService.class);
        String token = Utils.getValueFromSharedPreference(context, DataConstants.MAC_ID);
        try {
            Response<AppNotification> response = infographService
                    .getUnreadNotification(token, String.valueOf(false), String.valueOf(false)).execute();
            if (response.body() == null) {
                return Result.retry();
            }
            int unread = 0;
            for (AppNotificationResult result : response.body().getResults()) {
                if (!result.getNotificationReadFlag()) {
                    unread++;
                }
            }
            if (unread > 0) {
                showNotification(context, unread);
            }
            return Result.success();
        } catch (IOException e) {
            e.printStackTrace();
            return Result.retry();
        }
    }

    private void showNotification(Context context, int unread) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    SplashActivity.NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.notifications),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("notifier", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, SplashActivity.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_infografz)
                .setContentTitle(context.getString(R.string.notifications))
                .setContentText(context.getString(R.string.unread_notifications, unread))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
