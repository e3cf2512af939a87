package com.app.ui.activity;

public class TranscribeVoiceActivity {

}
