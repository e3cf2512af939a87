package com.app.model;

/**
 * A comment on a private video (the same fields as a comment on an online trend).
 */
public class VideoComment extends OnlinePlayComment {
    private static final long serialVersionUID = 28883495440205L;
}
