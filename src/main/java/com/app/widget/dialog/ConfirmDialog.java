/*
 * A DialogFragment whose newInstance overloads put the type and string array into arguments and
 * keep one listener kind in a field. onCreate reads the arguments back, and onCreateView builds
 * either the item list (type 7) or the confirm layout from them. text(i) returns null past the
 * array's end, so a short array just leaves later parts hidden or at their default. Every item or
 * button click dismisses first, then calls whichever listeners are set.
 */
package com.app.widget.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.app.R;

/**
 * Confirm dialog built from a type and a string array.
 * Type 7: the strings are a list of items; a tap reports the item and closes.
 * Other types: [0] title, [1] message (may hold html font tags); type 2: [2] OK text;
 * type 5: [2] description, [3] OK text, [4] cancel text. Blank texts keep the default.
 */
public class ConfirmDialog extends DialogFragment {
    /**
     * The type that shows the strings as a tappable list instead of title, message and buttons.
     */
    private static final int TYPE_ITEMS = 7;

    private int type;
    private String[] texts;
    private ConfirmDialogListener confirmDialogListener;
    private OnDialogClickListener onDialogClickListener;
    private ItemClickListener itemClickListener;

    public interface ConfirmDialogListener {
        void onClickOk();

        void onClickCancal();
    }

    public interface OnDialogClickListener {
        void onClickOk();

        void onClickCancal();
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String content);
    }

    /**
     * Type and texts go into the arguments Bundle so onCreate can read them back.
     */
    private static ConfirmDialog create(int type, String[] texts) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putStringArray("texts", texts);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Each overload sets only one listener field; the other two stay null and are skipped on
     * click.
     */
    public static ConfirmDialog newInstance(int type, String[] texts, ConfirmDialogListener listener) {
        ConfirmDialog dialog = create(type, texts);
        dialog.confirmDialogListener = listener;
        return dialog;
    }

    public static ConfirmDialog newInstance(int type, String[] texts, OnDialogClickListener listener) {
        ConfirmDialog dialog = create(type, texts);
        dialog.onDialogClickListener = listener;
        return dialog;
    }

    public static ConfirmDialog newInstance(int type, String[] texts, ItemClickListener listener) {
        ConfirmDialog dialog = create(type, texts);
        dialog.itemClickListener = listener;
        return dialog;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "confirmDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            texts = args.getStringArray("texts");
        }
        // A missing array becomes empty, so every text(i) is null and the item list shows no rows.
        if (texts == null) {
            texts = new String[0];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (type == TYPE_ITEMS) {
            View view = inflater.inflate(R.layout.dialog_confirm_list, container, false);
            ListView listView = (ListView) view.findViewById(R.id.lv_dlg_confirm_items);
            // Each string becomes one row in the item TextView, in array order.
            listView.setAdapter(new ArrayAdapter<String>(requireContext(), R.layout.dialog_confirm_item, R.id.tv_dlg_confirm_item, texts));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // position indexes the same texts array the adapter shows, so the reported
                    // string is the tapped row's.
                    dismissAllowingStateLoss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickListener(position, texts[position]);
                    }
                }
            });
            return view;
        }
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView message = (TextView) view.findViewById(R.id.dialog_message);
        TextView desc = (TextView) view.findViewById(R.id.dialog_desc);
        TextView ok = (TextView) view.findViewById(R.id.btn_ok);
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);
        // A blank title hides the title view.
        setText(title, text(0));
        // The message is parsed as HTML and hidden when blank.
        if (!TextUtils.isEmpty(text(1))) {
            message.setText(Html.fromHtml(text(1)));
        } else {
            message.setVisibility(View.GONE);
        }
        // Type 5 reads, for example, {"Title", "Msg", "Desc", "Yes", "No"}: description, OK and
        // cancel texts.
        if (type == 5) {
            setText(desc, text(2));
            setButtonText(ok, text(3));
            setButtonText(cancel, text(4));
        } else {
            // Other types hide the description; only type 2 reads [2] as OK text, the rest keep
            // the layout's button texts.
            desc.setVisibility(View.GONE);
            if (type == 2) {
                setButtonText(ok, text(2));
            }
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listener kinds are called when both are set.
                dismissAllowingStateLoss();
                if (confirmDialogListener != null) {
                    confirmDialogListener.onClickOk();
                }
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClickOk();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (confirmDialogListener != null) {
                    confirmDialogListener.onClickCancal();
                }
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClickCancal();
                }
            }
        });
        return view;
    }

    private String text(int index) {
        // Bounds check so arrays shorter than the type expects give null instead of an exception.
        return index < texts.length ? texts[index] : null;
    }

    /**
     * Blank text hides a label, while setButtonText below leaves a blank button at its default
     * text.
     */
    private static void setText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private static void setButtonText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }
}
