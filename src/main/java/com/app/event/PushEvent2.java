package com.app.event;

import com.app.model.Push;

/**
 * A chat push (type 1) for the open chat.
 */
public class PushEvent2 {
    private Push push;
    private int type;

    public PushEvent2(Push push, int type) {
        this.push = push;
        this.type = type;
    }

    public Push getPush() {
        return push;
    }

    public int getType() {
        return type;
    }
}
