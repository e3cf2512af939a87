/*
 * Backs the chat ListView. The screen hands it messages through setData, loadMore and sendMsg, and
 * it turns each into one of twelve row types, inflating one layout per type and binding through a
 * ViewHolder whose fields are null where a layout lacks a view. Send progress is kept apart from
 * the messages, in a map from message id to state: sendMsg starts it, setSendMsgType and upload
 * advance it, and bindState reads it on every bind. Voice rows share one MediaPlayer, tracked by
 * the id of the playing message, so at most one voice plays at a time. setData, loadMore and
 * clearData leave notifying to the caller; the other list-changing methods notify themselves.
 */
package com.app.ui.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.LayoutIds;
import com.app.ResourceIds;
import com.app.model.Image;
import com.app.model.Message;
import com.app.model.UserBase;
import com.app.ui.activity.MessageContentActivity;
import com.app.util.EmojiParser;
import com.app.util.ImageLoader;
import com.base.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a chat, oldest first. A message with sendType 1 is the user's own (right side),
 * any other sendType is the partner's (left side). The row layout follows msgType: text (3, and
 * greetings 1), voice (4), picture (5, and 36 for a picture sent from this device), locked
 * private picture (11), Q&A answer (6), gift (35), withdrawn call (32).
 * Own messages sent from this screen carry a send state (sending, sent, failed) that the chat
 * screen moves on with setSendMsgType once the server answers.
 */
public class MessageChatAdapter extends BaseAdapter {

    /**
     * Callback for taps on a locked private picture; the chat screen sets it through
     * setOnPrivatePhotoListener, and without one such taps do nothing.
     */
    public interface OnPrivatePhotoListener {
        /**
         * sign 1: the user asked to unlock the private picture msgId of uid.
         */
        void onClick(int sign, String uid, int msgId);
    }

    private static final int MSG_TYPE_VOICE = 4;
    private static final int MSG_TYPE_IMAGE = 5;
    private static final int MSG_TYPE_ANSWER = 6;
    private static final int MSG_TYPE_PRIVATE_IMAGE = 11;
    private static final int MSG_TYPE_VIDEO_CANCEL = 32;
    private static final int MSG_TYPE_GIFT = 35;
    private static final int MSG_TYPE_LOCAL_IMAGE = 36;

    /** Send states, as passed to setSendMsgType. */
    private static final int SEND_STATE_SENDING = 1;
    /**
     * SENT hides both indicators, while FAILED and NEED_PAY show the same failure mark.
     */
    private static final int SEND_STATE_SENT = 2;
    private static final int SEND_STATE_FAILED = 3;
    private static final int SEND_STATE_NEED_PAY = 4;

    /**
     * Row view types. ListView needs each one within 0 to getViewTypeCount()-1, so TYPE_COUNT must
     * stay one more than the largest.
     */
    private static final int TYPE_TEXT_LEFT = 0;
    private static final int TYPE_TEXT_RIGHT = 1;
    private static final int TYPE_IMAGE_LEFT = 2;
    private static final int TYPE_IMAGE_RIGHT = 3;
    private static final int TYPE_IMAGE_PRIVATE = 4;
    private static final int TYPE_VOICE_LEFT = 5;
    private static final int TYPE_VOICE_RIGHT = 6;
    private static final int TYPE_GIFT_LEFT = 7;
    private static final int TYPE_GIFT_RIGHT = 8;
    private static final int TYPE_ANSWER_LEFT = 9;
    private static final int TYPE_ANSWER_RIGHT = 10;
    private static final int TYPE_VIDEO_CANCEL = 11;
    private static final int TYPE_COUNT = 12;

    /**
     * Used to inflate rows, to load images, and for the jumps to the user's space and to the
     * picture preview.
     */
    private final MessageContentActivity activity;
    /**
     * The chat partner: every row whose layout has a head view shows this user's avatar and opens
     * their space when tapped.
     */
    private final UserBase userBase;
    private final List<Message> messages = new ArrayList<Message>();
    /** Send state of own messages sent from this screen, by message id. */
    private final Map<String, Integer> sendStates = new HashMap<String, Integer>();
    private OnPrivatePhotoListener onPrivatePhotoListener;

    /**
     * One player for the whole chat, so starting a voice stops the previous one; playingMsgId is
     * the id of the voice loaded in it, and null when idle.
     */
    private MediaPlayer mediaPlayer;
    private String playingMsgId;

    public MessageChatAdapter(MessageContentActivity activity, UserBase userBase) {
        this.activity = activity;
        this.userBase = userBase;
    }

    public void setOnPrivatePhotoListener(OnPrivatePhotoListener listener) {
        this.onPrivatePhotoListener = listener;
    }

    /**
     * The live list, not a copy; a caller that changes it must notify the adapter.
     */
    public List<Message> getData() {
        return messages;
    }

    /**
     * Replaces the rows with list (a page loaded from the database, oldest first).
     */
    public void setData(List<Message> list) {
        // Send states are kept and nothing is notified; the caller refreshes the list.
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
    }

    /**
     * Puts an older page in front of the rows shown.
     */
    public void loadMore(List<Message> list) {
        if (list != null) {
            // Existing rows move down by list.size() positions; nothing is notified here.
            messages.addAll(0, list);
        }
    }

    /**
     * Also forgets all send states and stops any voice; the caller must notify.
     */
    public void clearData() {
        messages.clear();
        sendStates.clear();
        stopVoice();
    }

    /**
     * Adds a new message at the end. An own message (sendType 1) starts in the sending state.
     */
    public void sendMsg(Message message) {
        if (message == null) {
            return;
        }
        messages.add(message);
        // A message without an id gets no state, so its row shows neither progress nor failure.
        if (message.getSendType() == 1 && message.getId() != null) {
            sendStates.put(message.getId(), SEND_STATE_SENDING);
        }
        notifyDataSetChanged();
    }

    /**
     * The server answered the last send: the newest message still sending takes this state.
     */
    public void setSendMsgType(int state) {
        // Walks back from the newest row. For example, with rows A sending and B sending, state 2
        // marks B sent and leaves A sending. With no sending row, only the refresh happens.
        for (int i = messages.size() - 1; i >= 0; i--) {
            String id = messages.get(i).getId();
            Integer current = id != null ? sendStates.get(id) : null;
            if (current != null && current == SEND_STATE_SENDING) {
                sendStates.put(id, state);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An upload ended: data names the message (its id, or its local file path); state 1 means the
     * file is on the server, anything else that it failed.
     */
    public void upload(Object data, int state) {
        if (data == null) {
            return;
        }
        // A Message is matched by its id. Anything else is matched by its string form against the
        // id, image URL and audio URL, for example a local file path equal to a row's imageUrl.
        String key = data instanceof Message ? ((Message) data).getId() : String.valueOf(data);
        for (Message message : messages) {
            if (key.equals(message.getId()) || key.equals(message.getImageUrl()) || key.equals(message.getAudioUrl())) {
                // Only the first match changes: state 1 gives SENT, and any other value gives
                // FAILED.
                sendStates.put(message.getId(), state == 1 ? SEND_STATE_SENT : SEND_STATE_FAILED);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void removeMsgById(String id) {
        if (id == null) {
            return;
        }
        // Removes the first row with this id along with its send state; an unknown id changes
        // nothing but still refreshes.
        for (int i = 0; i < messages.size(); i++) {
            if (id.equals(messages.get(i).getId())) {
                messages.remove(i);
                sendStates.remove(id);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // Every type except the withdrawn call splits by side. For example, msgType 11 with
        // sendType 2 gives TYPE_IMAGE_PRIVATE, while the same message with sendType 1 is drawn as
        // an ordinary right-side picture without the lock.
        boolean mine = message.getSendType() == 1;
        switch (message.getMsgType()) {
            case MSG_TYPE_VOICE:
                return mine ? TYPE_VOICE_RIGHT : TYPE_VOICE_LEFT;
            case MSG_TYPE_IMAGE:
            case MSG_TYPE_LOCAL_IMAGE:
                return mine ? TYPE_IMAGE_RIGHT : TYPE_IMAGE_LEFT;
            case MSG_TYPE_PRIVATE_IMAGE:
                return mine ? TYPE_IMAGE_RIGHT : TYPE_IMAGE_PRIVATE;
            case MSG_TYPE_GIFT:
                return mine ? TYPE_GIFT_RIGHT : TYPE_GIFT_LEFT;
            case MSG_TYPE_ANSWER:
                return mine ? TYPE_ANSWER_RIGHT : TYPE_ANSWER_LEFT;
            case MSG_TYPE_VIDEO_CANCEL:
                return TYPE_VIDEO_CANCEL;
            default:
                return mine ? TYPE_TEXT_RIGHT : TYPE_TEXT_LEFT;
        }
    }

    private static int layoutOf(int viewType) {
        // TYPE_TEXT_LEFT, and any other value, falls to the default left text layout.
        switch (viewType) {
            case TYPE_TEXT_RIGHT:
                return LayoutIds.message_chat_item_text_right;
            case TYPE_IMAGE_LEFT:
                return LayoutIds.message_chat_item_image_text_left;
            case TYPE_IMAGE_RIGHT:
                return LayoutIds.message_chat_item_image_right;
            case TYPE_IMAGE_PRIVATE:
                return LayoutIds.message_chat_item_image_private_left;
            case TYPE_VOICE_LEFT:
                return LayoutIds.message_chat_item_voice_left;
            case TYPE_VOICE_RIGHT:
                return LayoutIds.message_chat_item_voice_right;
            case TYPE_GIFT_LEFT:
                return LayoutIds.message_chat_item_gift_text_left;
            case TYPE_GIFT_RIGHT:
                return LayoutIds.message_chat_item_gift_right;
            case TYPE_ANSWER_LEFT:
                return LayoutIds.message_chat_item_help_a_left;
            case TYPE_ANSWER_RIGHT:
                return LayoutIds.message_chat_item_help_q_right;
            case TYPE_VIDEO_CANCEL:
                return LayoutIds.message_chat_item_video_cancel;
            default:
                return LayoutIds.message_chat_item_text_left;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ViewHolder holder;
        // A recycled view has this row's type, because ListView recycles views per view type, so
        // its holder matches the layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(layoutOf(viewType), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Message message = messages.get(position);
        // These three run for every row, and each returns early or skips when the layout lacks its
        // views.
        bindTime(holder, position, message);
        bindHead(holder);
        bindState(holder, message);

        switch (viewType) {
            case TYPE_IMAGE_LEFT:
            case TYPE_IMAGE_RIGHT:
            case TYPE_IMAGE_PRIVATE:
                bindImage(holder, message, viewType == TYPE_IMAGE_PRIVATE);
                break;
            case TYPE_VOICE_LEFT:
            case TYPE_VOICE_RIGHT:
                bindVoice(holder, message);
                break;
            case TYPE_GIFT_LEFT:
            case TYPE_GIFT_RIGHT:
                bindGift(holder, message);
                break;
            default:
                // Text, Q&A answer and withdrawn-call rows end up here; setting both text views is
                // harmless because the one a layout lacks is null and skipped.
                setText(holder.content, message.getContent());
                setText(holder.helpAnswer, message.getContent());
                break;
        }
        return convertView;
    }

    /** The time shows above a row when it differs from the row before. */
    private void bindTime(ViewHolder holder, int position, Message message) {
        // For example, createDate "10:01", "10:01", "10:05" on three rows shows the time on the
        // first and third only; an empty date hides it.
        if (holder.sendTime == null) {
            return;
        }
        String time = message.getCreateDate();
        Message previous = position > 0 ? messages.get(position - 1) : null;
        if (TextUtils.isEmpty(time) || (previous != null && time.equals(previous.getCreateDate()))) {
            holder.sendTime.setVisibility(View.GONE);
        } else {
            holder.sendTime.setVisibility(View.VISIBLE);
            holder.sendTime.setText(time);
        }
    }

    private void bindHead(ViewHolder holder) {
        if (holder.head == null || userBase == null) {
            return;
        }
        Image image = userBase.getImage();
        if (image != null) {
            // The thumbnail is used first, and the full image when the thumbnail URL is empty.
            String url = !TextUtils.isEmpty(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getImageUrl();
            ImageLoader.getInstance().display(activity, holder.head, url);
        }
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.jumpUserSpace(userBase, 4);
            }
        });
    }

    private void bindState(ViewHolder holder, Message message) {
        Integer state = message.getId() != null ? sendStates.get(message.getId()) : null;
        if (holder.progress != null) {
            // Progress shows only while sending, and FAILED or NEED_PAY shows the failure mark;
            // SENT or no entry hides both.
            holder.progress.setVisibility(state != null && state == SEND_STATE_SENDING ? View.VISIBLE : View.GONE);
        }
        if (holder.failure != null) {
            boolean failed = state != null && (state == SEND_STATE_FAILED || state == SEND_STATE_NEED_PAY);
            holder.failure.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }

    private void bindImage(ViewHolder holder, final Message message, final boolean locked) {
        if (holder.image == null) {
            return;
        }
        final String url = message.getImageUrl();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().display(activity, holder.image, url);
        }
        if (holder.lock != null) {
            holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        }
        // Only a locked picture shows its text; other picture rows hide the content view.
        setText(holder.content, locked ? message.getContent() : null);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    if (onPrivatePhotoListener != null) {
                        // The id goes through parseId, so a non-numeric id reaches the listener as
                        // -1.
                        onPrivatePhotoListener.onClick(1, message.getUid(), parseId(message.getId()));
                    }
                } else if (!TextUtils.isEmpty(url)) {
                    // The preview gets a one-item list whose image and thumbnail are both this
                    // URL, opened at index 0.
                    Image image = new Image();
                    image.setImageUrl(url);
                    image.setThumbnailUrl(url);
                    List<Image> list = new ArrayList<Image>();
                    list.add(image);
                    activity.jumpBigImagePreview(0, list);
                }
            }
        });
    }

    /**
     * For example, "42" gives 42, while null, "" or "abc" make parseInt throw and give -1.
     */
    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (Exception e) {
            return -1;
        }
    }

    private void bindVoice(ViewHolder holder, final Message message) {
        if (holder.voiceTime != null) {
            // Seconds followed by a double-quote mark; for example, 7 becomes 7".
            holder.voiceTime.setText(message.getAudioTime() + "\"");
        }
        // The whole bubble takes the tap when the layout has it, otherwise the icon does; with
        // neither, the row has no playback tap.
        View clickView = holder.voiceContent != null ? holder.voiceContent : holder.voiceIcon;
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVoice(message);
                }
            });
        }
    }

    private void bindGift(ViewHolder holder, Message message) {
        if (holder.giftImage != null && !TextUtils.isEmpty(message.getImageUrl())) {
            ImageLoader.getInstance().display(activity, holder.giftImage, message.getImageUrl());
        }
        setText(holder.giftContent, message.getContent());
        // The gift description line shows the message's distance field.
        setText(holder.giftDesc, message.getDistance());
    }

    private static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }
        // Empty or null text hides the view so no blank line remains; any other text goes through
        // EmojiParser.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(EmojiParser.getInstance().parse(text));
        }
    }

    /** Plays a voice message; a tap on the one playing stops it. */
    private void playVoice(Message message) {
        String id = message.getId();
        // Computed before stopVoice, which clears playingMsgId.
        boolean same = id != null && id.equals(playingMsgId);
        stopVoice();
        // A tap on the voice already playing only stops it; a message with no audio URL stops the
        // current voice and plays nothing.
        if (same || TextUtils.isEmpty(message.getAudioUrl())) {
            return;
        }
        // Marks the message heard in memory before playback is known to work.
        message.setAudioUnread(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(message.getAudioUrl());
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoice();
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs in the background and onPrepared starts playback; on completion the
            // player is stopped and released.
            mediaPlayer.prepareAsync();
            // Set only when setup got this far; after an exception, stopVoice leaves it null.
            playingMsgId = id;
        } catch (Exception e) {
            Logger.logException(e);
            stopVoice();
        }
    }

    private void stopVoice() {
        // With no player this only clears the id; release runs even when stop throws.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                // not started yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingMsgId = null;
    }

    /**
     * Looks up every view a row layout might have; a field is null where the layout lacks that
     * view, and the bind methods check for that.
     */
    static class ViewHolder {
        final TextView sendTime;
        final ImageView head;
        final TextView content;
        final TextView helpAnswer;
        final View progress;
        final View failure;
        final ImageView image;
        final View lock;
        final View voiceContent;
        final View voiceIcon;
        final TextView voiceTime;
        final ImageView giftImage;
        final TextView giftContent;
        final TextView giftDesc;

        ViewHolder(View view) {
            TextView time = (TextView) view.findViewById(ResourceIds.message_chat_send_time);
            // Gift layouts use their own _gift ids for the time, head, progress and failure views,
            // so each of these falls back to the gift id when the plain one is absent.
            sendTime = time != null ? time : (TextView) view.findViewById(ResourceIds.message_chat_send_time_gift);
            ImageView headView = (ImageView) view.findViewById(ResourceIds.message_member_image);
            head = headView != null ? headView : (ImageView) view.findViewById(ResourceIds.message_member_image_gift);
            content = (TextView) view.findViewById(ResourceIds.message_chat_content);
            helpAnswer = (TextView) view.findViewById(ResourceIds.message_chat_help_answer);
            View progressView = view.findViewById(ResourceIds.send_message_progress);
            progress = progressView != null ? progressView : view.findViewById(ResourceIds.send_message_progress_gift);
            View failureView = view.findViewById(ResourceIds.btn_message_send_failure);
            failure = failureView != null ? failureView : view.findViewById(ResourceIds.btn_message_send_failure_gift);
            image = (ImageView) view.findViewById(ResourceIds.message_image);
            lock = view.findViewById(ResourceIds.img_lock);
            voiceContent = view.findViewById(ResourceIds.message_chat_voice_content);
            voiceIcon = view.findViewById(ResourceIds.message_chat_voice_icon);
            voiceTime = (TextView) view.findViewById(ResourceIds.message_chat_voice_time);
            giftImage = (ImageView) view.findViewById(ResourceIds.iv_msg_chat_img_gift);
            giftContent = (TextView) view.findViewById(ResourceIds.tv_msg_chat_content_gift);
            giftDesc = (TextView) view.findViewById(ResourceIds.tv_msg_chat_des_gift);
        }
    }
}
