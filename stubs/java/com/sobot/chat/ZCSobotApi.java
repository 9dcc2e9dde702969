// A plain stand-in for the Sobot customer-service SDK in this app: not rebuilt, as the chat runs on
// Sobot's servers. openZCChat opens no chat; it tells the user that the service isn't available.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    private ZCSobotApi() {
    }

    public static void openZCChat(Context context, Information information) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
