/*
 * Checks that Recorder.start sets up a MediaRecorder to record the microphone as AMR-NB audio in a
 * 3GPP file at the given path and leaves it recording. It also checks that Recorder.stop releases
 * that recorder and clears it. The private static field is read by reflection, so Robolectric's
 * shadow can report the settings the recorder was given.
 */
package com.calvaro.moodifyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

	static MediaRecorder recorder() throws ReflectiveOperationException {
		// The field is static, so get(null) reads it without an instance. Renaming the field makes
		// this throw ReflectiveOperationException.
		Field f = Recorder.class.getDeclaredField("recorder");
		f.setAccessible(true);
		return (MediaRecorder) f.get(null);
	}

	@Test
	public void recordsTheMicrophoneToA3gpFileUntilStopped() throws Exception {
		Recorder.start("/tmp/note.3gp");
		// The shadow is taken while the field still holds the recorder, so its state can still be
		// checked after stop() nulls the field.
		ShadowMediaRecorder shadow = shadowOf(recorder());
		assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, shadow.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadow.getAudioEncoder());
		assertEquals("/tmp/note.3gp", shadow.getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());

		Recorder.stop();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
		assertNull(recorder());
	}
}
