/*
 * Callback invoked with the link's mode and matched text when an auto-detected link is tapped.
 */
package app.video.listener;

import com.bridato.banavideo.video.utils.AutoLinkMode;

public interface AutoLinkListener {
    void onAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText);
}
