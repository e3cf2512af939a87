/*
 * Shows one partner's question-and-answer chat: once the view exists it requests the message list
 * for the uid, lists the message texts, puts the question in a list header and offers the answers
 * as rows. Picking a row posts that answer with the stored question; on success the answer is
 * added as a local message, the answers are hidden and the wait-for-reply text shows. The fields
 * question, lastMsg and pendingAnswer carry state from the list reply to the click and on to the
 * send reply. Both replies reach onSuccess, told apart by path and response type.
 */
package com.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Message;
import com.app.model.request.GetMsgListRequest;
import com.app.model.request.SendMsgAnswerRequest;
import com.app.model.response.GetMsgListResponse;
import com.app.model.response.SendMsgAnswerResponse;
import com.app.net.RequestManager;
import com.app.util.EmojiParser;
import com.app.util.MessageCache;
import com.base.util.ToastUtil;
import com.base.util.net.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The question-and-answer form of a chat: the messages so far, the partner's question and the
 * answers to pick from. A picked answer goes to /msg/sendMsgAnswer and then waits for the reply.
 * saveLastQaMsg keeps the last message for the message list, as the chat page does.
 */
public class MessageQaFragment extends Fragment implements HttpCallback {

    /**
     * Bundle key under which newInstance stores the partner uid and onCreate reads it back.
     */
    private static final String ARG_UID = "uid";

    private String uid;
    private String question;
    private Message lastMsg;
    private String pendingAnswer;

    private TextView questionView;
    private TextView waitReplyView;
    private ListView answerListView;
    private ArrayAdapter<String> messagesAdapter;
    private ArrayAdapter<String> answersAdapter;

    /**
     * Putting uid in the arguments Bundle lets the fragment read it again when the system
     * recreates it through the no-argument constructor.
     */
    public static MessageQaFragment newInstance(String uid) {
        MessageQaFragment fragment = new MessageQaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_UID, uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments uid stays null, so onCreateView sends no list request and sendAnswer
        // returns at once.
        if (getArguments() != null) {
            uid = getArguments().getString(ARG_UID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.message_qa_layout, container, false);
        ListView messageListView = (ListView) root.findViewById(ResourceIds.msg_qa_listview);
        View header = inflater.inflate(LayoutIds.message_qa_list_header_view, messageListView, false);
        questionView = (TextView) header.findViewById(R.id.tv_qa_list_header);
        // The question header is added as not selectable, so tapping it does nothing.
        messageListView.addHeaderView(header, null, false);
        messagesAdapter = new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        messageListView.setAdapter(messagesAdapter);

        waitReplyView = (TextView) root.findViewById(ResourceIds.msg_qa_wait_reply_tv);
        waitReplyView.setVisibility(View.GONE);
        answerListView = (ListView) root.findViewById(ResourceIds.msg_answer_listview);
        answersAdapter = new ArrayAdapter<String>(inflater.getContext(), LayoutIds.qa_main_list_item, ResourceIds.qa_answers_item_tv, new ArrayList<String>());
        answerListView.setAdapter(answersAdapter);
        answerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The answer list has no header, so the clicked position indexes answersAdapter
                // directly.
                sendAnswer(answersAdapter.getItem(position));
            }
        });
        // The list is requested once per view creation, and only when a uid is known.
        if (!TextUtils.isEmpty(uid)) {
            RequestManager.getInstance().post(new GetMsgListRequest(0, uid, "0"), GetMsgListResponse.class, this);
        }
        return root;
    }

    private void sendAnswer(String answer) {
        if (TextUtils.isEmpty(answer) || TextUtils.isEmpty(uid)) {
            return;
        }
        // The send reply carries no text, so the picked answer is kept here for onSuccess to show;
        // a second pick before the reply replaces it.
        pendingAnswer = answer;
        RequestManager.getInstance().post(new SendMsgAnswerRequest(uid, question, answer), SendMsgAnswerResponse.class, this);
    }

    /**
     * Keeps the last message of this chat for the message list.
     */
    public void saveLastQaMsg() {
        // lastMsg is set only by a list reply with content or by a successful send, so a call
        // before either caches nothing.
        if (lastMsg != null && uid != null) {
            MessageCache.cacheMessage(uid, lastMsg);
        }
    }

    @Override
    public void onResponeStart(String path) {
    }

    @Override
    public void onLoading(String path, long total, long current) {
    }

    @Override
    public void onSuccess(String path, Object response) {
        // Replies can arrive after the fragment is detached, when its views must no longer be
        // touched.
        if (!isAdded()) {
            return;
        }
        if ("/msg/getMsgList".equals(path) && response instanceof GetMsgListResponse) {
            GetMsgListResponse res = (GetMsgListResponse) response;
            List<Message> list = res.getListMsg();
            // Each list reply replaces the shown messages rather than adding to them.
            messagesAdapter.clear();
            if (list != null) {
                for (Message message : list) {
                    if (message != null && message.getContent() != null) {
                        messagesAdapter.add(EmojiParser.getInstance().parse(message.getContent()));
                        // Entries with null content are skipped, so lastMsg ends on the last
                        // listed message that has content; contents "hi", null, "ok" give two rows
                        // and lastMsg on "ok".
                        lastMsg = message;
                    }
                }
            }
            question = res.getQuestion();
            // A null question leaves the header empty, and that null is still what a later send
            // passes on.
            questionView.setText(question == null ? "" : EmojiParser.getInstance().parse(question));
            answersAdapter.clear();
            if (res.getAnswerList() != null) {
                answersAdapter.addAll(res.getAnswerList());
            }
            // The answer list is hidden whenever the reply brings no answers.
            answerListView.setVisibility(answersAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        } else if ("/msg/sendMsgAnswer".equals(path) && response instanceof SendMsgAnswerResponse) {
            SendMsgAnswerResponse res = (SendMsgAnswerResponse) response;
            // Only isSucceed 1 counts as sent; otherwise the server's message, if any, is shown
            // and the answers stay offered.
            if (res.getIsSucceed() == 1) {
                Message message = new Message();
                // The local id joins uid and the current time in milliseconds, so uid "u7" at 1234
                // ms gives "u71234".
                message.setId(uid + System.currentTimeMillis());
                message.setUid(uid);
                message.setMsgType(6);
                message.setSendType(1);
                message.setContent(pendingAnswer);
                message.setLocationText(true);
                message.setCreateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
                // The sent answer becomes the message saveLastQaMsg will cache.
                lastMsg = message;
                messagesAdapter.add(EmojiParser.getInstance().parse(pendingAnswer));
                // Answers come back only with a later list reply, and this class asks for one only
                // in onCreateView.
                answersAdapter.clear();
                answerListView.setVisibility(View.GONE);
                waitReplyView.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(res.getMsg())) {
                ToastUtil.showToast(res.getMsg());
            }
        }
    }

    @Override
    public void onFailure(String path, Throwable error, int errorCode, String msg) {
        // List failures stay silent; only a failed send that carries a message shows a toast.
        if (isAdded() && "/msg/sendMsgAnswer".equals(path) && !TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests that still have this fragment as their callback.
        RequestManager.getInstance().cancel(this);
    }
}
