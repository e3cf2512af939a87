package com.app.callback;

import com.app.model.Gift;
import com.app.model.response.SendGiftResponse;

/**
 * Told when a gift has gone out, in a chat or during a call.
 */
public interface GiftSendCallback {

    void onSendGiftSuccess(Gift gift, SendGiftResponse response);

    void onChatingSendGiftSuccess(Gift gift);
}
