/*
 * Two selection modes, SINGLE and MULTI, with no data or behaviour attached.
 */
package com.aldano.music.mp3downloader.userinterface.asakdisplaybase;

public enum SelectionMode {
SINGLE, MULTI
}
