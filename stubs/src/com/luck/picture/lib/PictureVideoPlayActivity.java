// Small working replacement of PictureSelector's video preview screen: plays the "videoPath" extra.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays with the platform's stock controls, not PictureSelector's own player layout.
 */
public class PictureVideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
        videoView.start();
    }
}
