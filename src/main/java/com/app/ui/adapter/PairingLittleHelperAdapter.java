/*
 * Binds a RecyclerView over the caller's message list, one row per entry showing its date and its
 * emoji-parsed content. onCreateViewHolder inflates a row and finds its two text views once, and
 * onBindViewHolder fills them by position.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.LayoutIds;
import com.app.R;
import com.app.ResourceIds;
import com.app.model.Message;
import com.app.ui.BCBaseActivity;
import com.app.util.EmojiParser;

import java.util.ArrayList;

/**
 * The notices of the matching assistant, one row per message: its text and its date.
 */
public class PairingLittleHelperAdapter extends RecyclerView.Adapter<PairingLittleHelperAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Message> messages;
    private final BCBaseActivity activity;

    public PairingLittleHelperAdapter(Context context, ArrayList<Message> messages, BCBaseActivity activity) {
        this.context = context;
        // A null list becomes an empty one so counting and binding need no null check. A non-null
        // list is kept by reference, so the caller's later changes show after a notify.
        this.messages = messages != null ? messages : new ArrayList<Message>();
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the activity when one was given, else from the plain context.
        View view = LayoutInflater.from(activity != null ? activity : context).inflate(LayoutIds.pairing_little_helper_ada_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message = messages.get(position);
        // A null date or content shows as empty text instead of being handed to setText or the
        // parser.
        holder.date.setText(message.getCreateDate() == null ? "" : message.getCreateDate());
        String content = message.getContent();
        holder.content.setText(content == null ? "" : EmojiParser.getInstance().parse(content));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView content;

        ViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(ResourceIds.tv_little_helper_date);
            content = (TextView) view.findViewById(R.id.tv_little_helper_content);
        }
    }
}
