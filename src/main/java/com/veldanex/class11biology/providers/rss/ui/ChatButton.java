package com.veldanex.class11biology.providers.rss.ui;

import android.app.Activity;

import io.michaelrocks.paranoid.Obfuscate;

/**
 * The screen that the PDF screen's button opens. It belongs to the larger app, and nothing of its
 * content is in these sources.
 */
@Obfuscate
public class ChatButton extends Activity {
}
