/*
 * Records microphone audio to a file through one static MediaRecorder, using AMR narrowband in a
 * 3GP container. start configures, prepares and starts it; stop must follow a successful start,
 * since a failed prepare leaves recorder null.
 */
package com.calvaro.moodifyfree;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

public class Recorder {
	 private static MediaRecorder recorder;
	 private static String TAG = "Recorder";

	 public static void start(String outFile) {
	        recorder = new MediaRecorder();
	        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
	        
	        // The output format is set before the output file and encoder, the order MediaRecorder
	        // requires.
	        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
	        recorder.setOutputFile(outFile);
	        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

	        try {
	            recorder.prepare();
	        } catch (IOException e) {
	            Log.e(TAG, "prepare() failed");
	            // Not started, so there is nothing to stop: the recorder is released here.
	            recorder.release();
	            recorder = null;
	            return;
	        }

	        recorder.start();
	    }

	    public static void stop() {
	    	recorder.stop();
	    	recorder.release();
	    	recorder = null;
	    }
}
