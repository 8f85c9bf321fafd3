/*
 * Fetches the current artist and title of the open radio stream off the UI thread and shows them
 * as "artist - title" in the metadata view. doInBackground ignores its arguments and reads
 * RadioStream.openUrl, while onPostExecute runs on the UI thread and is the only step that touches
 * the view.
 */
package com.calvaro.moodifyfree;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class RetrieveMetaData extends AsyncTask<String, Void, Boolean> {

	 private Exception exception;
	 String artistName, titleName;
	 private final String TAG = "RetrieveMetaData";
	 
	 public RetrieveMetaData()
	 {
		 super();
	 }
	 
	 protected Boolean doInBackground(String... urls) {
	     try {
	             URL url = new URL(RadioStream.openUrl);
	             StreamMetaData icy = new StreamMetaData(url);
	             this.titleName = icy.getTitle();
	             this.artistName = icy.getArtist();
	     } catch (MalformedURLException e) {
	     	e.printStackTrace();
	     	return false;
	     }catch (IOException e) {
	     	e.printStackTrace();
	     	return false;
	     }
	     return true;
	 }

	 protected void onPostExecute(Boolean result) {
	     // On failure the previous text stays and only an error is logged.
	     if(result)
	     {
	   		RadioStreams.metaData.setText(this.artistName+" - "+this.titleName);
	   		RadioStreams.metaData.invalidate();
	     }
	     else Log.e(TAG, "Retrieve failed");
	 }
}
