/*
 * Shows the current value of the static UrlConfig.serverUrl in an editable field and writes a
 * non-empty trimmed entry back to it. Save checks the input, assigns it, confirms with a toast and
 * closes; Cancel only closes. Nothing here writes the value to storage.
 */
package com.app.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.app.R;
import com.app.config.UrlConfig;

/**
 * Developer dialog: shows and edits the server URL (UrlConfig.serverUrl) for this run.
 */
public class ServerConfigDialog extends DialogFragment {

    /**
     * Returns a new instance on each call; no instance is shared.
     */
    public static ServerConfigDialog getInstance() {
        return new ServerConfigDialog();
    }

    public void showDialog(FragmentManager manager, Context context) {
        // Shows the dialog under the tag "serverConfigDialog".
        show(manager, "serverConfigDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DlgTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_server_config, container, false);
        final EditText urlEdit = (EditText) view.findViewById(R.id.et_dlg_server_url);
        // Prefilled with the value in use at the time the view is created.
        urlEdit.setText(UrlConfig.serverUrl);
        view.findViewById(R.id.tv_dlg_server_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = urlEdit.getText().toString().trim();
                // Empty input keeps the current URL and leaves the dialog open.
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(v.getContext(), R.string.dlg_server_url_empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Assigns the static field directly. Code that reads it afterwards sees the new
                // URL; values it read earlier are not updated.
                UrlConfig.serverUrl = url;
                Toast.makeText(v.getContext(), R.string.dlg_server_url_saved, Toast.LENGTH_SHORT).show();
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.tv_dlg_server_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
