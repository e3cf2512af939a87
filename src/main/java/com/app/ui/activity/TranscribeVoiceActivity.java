/*
 * Declares an activity that adds nothing to what it inherits from BCBaseActivity.
 */
package com.app.ui.activity;

public class TranscribeVoiceActivity extends com.app.ui.BCBaseActivity {

}
