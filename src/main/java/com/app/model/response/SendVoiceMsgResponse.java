package com.app.model.response;

/** The reply to /msg/sendVoiceMsg: the same fields as the reply to /msg/sendMsg. */
public class SendVoiceMsgResponse extends SendMsgResponse {
}
