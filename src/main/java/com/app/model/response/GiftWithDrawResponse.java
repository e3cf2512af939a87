package com.app.model.response;

/** The reply of a woman's withdrawal: a code and the server's message, as binding Facebook answers. */
public class GiftWithDrawResponse extends FaceBookLoginResponse {
}
