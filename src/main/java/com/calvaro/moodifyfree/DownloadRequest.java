package com.calvaro.moodifyfree;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads a sound's image, then its sound file. The constructor starts the task itself, so
 * callers only construct it.
 */
public class DownloadRequest extends AsyncTask<String, Void, Boolean> {

	final static int BUFFER_SIZE = 5 * 1024;
	final static String TAG = "DownloadRequest";

	SoundItem snd;

	int progress;
	boolean doProgress = false;
	int lengthOfFile;

	public DownloadRequest(SoundItem sound) {
		// Without a network the task never runs and the sound's flags stay unchanged.
		if (Main.isNetworkConnected()) {
			snd = sound;
			snd.isDownloading = true;
			snd.downloadProgress = 0;
			Main.soundListView.invalidate();
			execute();
		} else {
			Util.showToast(Config.DOWNLOAD_NO_NETWORK_TOAST);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Boolean doInBackground(String... param) {
		try {
			String srcImg = "http://sounds.example/images/"
					+ snd.imageFile;
			String srcSnd = "http://sounds.example/sounds/"
					+ snd.soundFile;

			int status;

			// Download image
			URL urlImg = new URL(srcImg);
			URL urlSnd = new URL(srcSnd);

			HttpGet imgGet = new HttpGet(srcImg);
			HttpClient httpclient = new DefaultHttpClient();
			// The status of this HttpClient request decides whether the stream from the separate
			// HttpURLConnection below is saved.
			HttpResponse response = httpclient.execute(imgGet);
			status = response.getStatusLine().getStatusCode();

			HttpURLConnection conn = (HttpURLConnection) urlImg.openConnection();
			conn.setDoInput(true);
			conn.connect();

			InputStream isImg = conn.getInputStream();

			// The sound file is fetched only after the image returned 200 and was written.
			if (status == 200) {

				// Save img to external storage
				String imgFile = FileSystem.imagesDir + snd.imageFile;
				this.copyInputStreamToFile(isImg, imgFile);

				if (response.getEntity() != null)
					response.getEntity().consumeContent();

				// Download sound if image was downloaded OK
				HttpGet sndGet = new HttpGet(srcSnd);
				response = httpclient.execute(sndGet);
				status = response.getStatusLine().getStatusCode();

				conn = (HttpURLConnection) urlSnd.openConnection();
				conn.setDoInput(true);
				conn.connect();

				InputStream isSnd = conn.getInputStream();

				if (status == 200) {

					// save from inputstream to local dir
					lengthOfFile = conn.getContentLength();
					doProgress = true;
					String sndFile = FileSystem.soundsDir + snd.soundFile;
					this.copyInputStreamToFile(isSnd, sndFile);

					conn.disconnect();

					// Update image bitmap
					snd.image = Util.getImageScaled(imgFile, SoundList.imgSize,
							SoundList.imgSize);

					snd.isDownloaded = true;
					snd.isDownloading = false;
					FileSystem.saveSounds();

					return true;
				} else {
					snd.isDownloading = false;
					return false;
				}
			} else {
				snd.isDownloading = false;
				return false;
			}
		} catch (IOException e) {
			// Clears both flags on I/O failure. onPostExecute then shows the error toast.
			e.printStackTrace();
			snd.isDownloading = false;
			snd.isDownloaded = false;
			return false;
		}
	}

	/**
	 * Copies the stream to path in BUFFER_SIZE chunks, then closes both streams. A failed copy
	 * deletes the partial file and is thrown on, so the caller reports the download as failed.
	 */
	private void copyInputStreamToFile(InputStream in, String path) throws IOException {
		// Open local file writer
		File file = new File(path);
		OutputStream output = null;
		try {
			// Bytes read per chunk and running total
			int data;
			int total = 0;

			output = new FileOutputStream(file);

			// Create a buffer
			byte buffer[] = new byte[BUFFER_SIZE];

			// Start reading
			while ((data = in.read(buffer)) > 0) {
				// Writing to the file
				output.write(buffer, 0, data);
				total += data;

				// Without a known length (-1 for a chunked reply) only the final 100 is shown.
				if (doProgress && lengthOfFile > 0) {
					// Gives a whole percentage: 2,500 of 10,000 bytes is 25.
					progress = (total * 100) / lengthOfFile;
					publishProgress();
				}
			}

			// Ends at 100 once the stream is drained.
			if (doProgress) {
				progress = 100;
				publishProgress();
			}
		} catch (IOException e) {
			file.delete();
			throw e;
		} finally {
			// Close streams
			if (output != null)
				output.close();
			in.close();
		}
	}

	/**
	 * Runs on the UI thread. It copies the latest percentage into the item and redraws the list.
	 */
	@Override
	protected void onProgressUpdate(Void... param) {
		snd.downloadProgress = progress;
		Main.soundListView.invalidate();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result)
			Util.showToast(Config.DOWNLOAD_FINISHED_TOAST, true);
		else {
			Util.showToast(Config.DOWNLOAD_ERROR_TOAST, true);
		}
		Main.soundListView.invalidate();
	}

}
