/*
 * Lets JavaScript in a WebView page close the hosting page by forwarding the call to a listener.
 */
package com.app.net;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.just.library.AgentWeb;

public class CloseBridge {
	private CloseListener listener;

	public CloseBridge(AgentWeb agent, Context context, CloseListener listener) {
		this.listener = listener;
	}

	/**
	 * The annotation exposes this method to page JavaScript; WebView runs such calls off the main
	 * thread. A null listener makes the call a no-op.
	 */
	@JavascriptInterface
	public void onClosePage() {
		if (listener != null) listener.onClosePage();
	}

	public interface CloseListener {
		void onClosePage();
	}

}
