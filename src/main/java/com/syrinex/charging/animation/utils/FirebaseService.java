/*
 * Firebase Cloud Messaging service that turns each incoming data message into one system
 * notification. onMessageReceived passes the message to sendNotification, which copies the title,
 * message, url and image entries into fields and decides from them which features to use. It then
 * makes sure a high-importance channel exists on Android O and later and posts the notification. A
 * non-empty url makes a tap open that link, and otherwise the privacy activity opens; a non-empty
 * image is downloaded and shown as a big picture. The fields hold only the latest message and are
 * overwritten on every call.
 */
package com.syrinex.charging.animation.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.syrinex.charging.animation.R;
import com.syrinex.charging.animation.activity.AGCA_PrivacyActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseService";
    /**
     * Every notification is posted with this same ID, so a new message replaces the one still
     * showing instead of adding another.
     */
    public static final int NOTIFICATION_ID = 1;
    public NotificationManager mNotificationManager;
    public String NOTIFICATION_CHANNEL_ID = "notification_channel_id";
    public String NOTIFICATION_CHANNEL_NAME = "notification_channel_name";
    public String notificationTitle = "";
    public String notificationMessage = "";
    public String notificationUrl = "";
    public String notificationImage = "";
    /**
     * Set to the service itself at the start of sendNotification; getIconColour reads it, so it
     * must be called only after that assignment.
     */
    public Context context;
    public boolean checkTitle;
    public boolean checkMessage;
    public boolean checkUrl;
    public boolean checkImage;

    /**
     * Downloads and decodes an image synchronously on the calling thread, and any IOException is
     * logged and turns into null. BitmapFactory also returns null when the bytes are not a
     * decodable image.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, "getBitmapFromURL: " + e.getMessage());
            return null;
        }
    }

    private int getIconColour() {
        return context.getResources().getColor(R.color.black);
    }

    /**
     * Tints the builder with the black colour as a side effect and returns the drawable used as
     * the small icon.
     */
    private int getNotificationIcon(NotificationCompat.Builder nBuilder) {
        nBuilder.setColor(getIconColour());

        return R.drawable.notification;

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        sendNotification(remoteMessage);
    }

    @Override
    public void onNewToken(@NonNull String token) {

    }


    public void sendNotification(RemoteMessage remoteMessage) {

        try {
            context = this;

            // A missing key gives null here, except message, which falls back to the empty string.
            notificationTitle = remoteMessage.getData().get("title");
            notificationMessage = remoteMessage.getData().getOrDefault("message", "");
            notificationUrl = remoteMessage.getData().get("url");
            notificationImage = remoteMessage.getData().get("image");

            checkTitle = remoteMessage.getData().containsKey("title");
            checkMessage = remoteMessage.getData().containsKey("message");
            checkUrl = remoteMessage.getData().containsKey("url");
            checkImage = remoteMessage.getData().containsKey("image");

            // Each flag is recomputed from the value itself, so a key that is present but empty
            // counts as absent. For example, url="" makes checkUrl false, and a tap then opens the
            // privacy screen.
            if (notificationTitle == null || notificationTitle.equalsIgnoreCase("") ||
                    notificationTitle.isEmpty()) {
                checkTitle = false;
            } else {
                checkTitle = true;
            }

            if (notificationMessage == null || notificationMessage.equalsIgnoreCase("") ||
                    notificationMessage.isEmpty()) {
                checkMessage = false;
            } else {
                checkMessage = true;
            }

            if (notificationUrl == null || notificationUrl.equalsIgnoreCase("") ||
                    notificationUrl.isEmpty()) {
                checkUrl = false;
            } else {
                checkUrl = true;
            }

            if (notificationImage == null || notificationImage.equalsIgnoreCase("") ||
                    notificationImage.isEmpty()) {
                checkImage = false;
            } else {
                checkImage = true;
            }

            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Notification channels exist only from Android O onward, and creating a channel whose
            // ID already exists does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        NOTIFICATION_CHANNEL_ID,
                        NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH);


                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            //open the given url after clicking the notification, otherwise the privacy screen
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, checkUrl ? new Intent(Intent.ACTION_VIEW, Uri.parse(notificationUrl)) : new Intent(this, AGCA_PrivacyActivity.class), PendingIntent.FLAG_IMMUTABLE);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.notification))
                    .setSound(alarmSound)
                    .setAutoCancel(true)
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .setLights(Color.RED, 3000, 3000);
            notificationCompatBuilder.setSmallIcon(getNotificationIcon(notificationCompatBuilder));

            // The pattern is in milliseconds and starts with a delay: wait 1000, vibrate 1000,
            // pause 1000, vibrate 1000, pause 1000.
            notificationCompatBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationCompatBuilder.setContentTitle(notificationTitle);
            notificationCompatBuilder.setTicker(notificationMessage);

            NotificationCompat.Style style;
            // With an image, the notification expands to the downloaded picture with the message
            // as summary; without one, it expands to the full message text. The message is parsed
            // as HTML in both branches.
            style = checkImage ? new NotificationCompat.BigPictureStyle()
                    .bigPicture(getBitmapFromURL(notificationImage))
                    .setSummaryText(Html.fromHtml(notificationMessage)) :
                    new NotificationCompat.BigTextStyle()
                            .bigText(Html.fromHtml(notificationMessage));
            notificationCompatBuilder.setStyle(style);
            notificationCompatBuilder.setContentText(Html.fromHtml(notificationMessage));

            notificationCompatBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(NOTIFICATION_ID, notificationCompatBuilder.build());
        } catch (Exception e) {
            // Any exception while building or posting the notification is only logged, and that
            // message then shows no notification.
            Log.e(TAG, "sendNotification: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
