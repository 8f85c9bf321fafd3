/*
 * Fetches the sound catalogue from a web service in the background and appends sounds not yet
 * listed to SoundList.allItems. getList checks connectivity and an in-progress flag, and, unless
 * forced, a minimum interval since the last start; it then resets the counters and starts the
 * task. doInBackground walks every configured category and subcategory and reads the matching
 * array from the response. finish, called from onPostExecute on the UI thread, reports the outcome
 * and clears inProgress. The static updated and newCount values carry the background results to
 * finish.
 */
package com.calvaro.moodifyfree;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebServiceRequest extends AsyncTask<String, Void, Boolean> {
	
	static final String TAG = "WebServiceRequest";
	
	public static boolean inProgress = false;
	static boolean updated = false;
	static int newCount = 0;
	static long lastUpdateTime = 0;
	
	/**
	 * Synchronized so that two callers cannot both pass the inProgress check. The interval is
	 * measured from when the last fetch started, not from when it finished.
	 */
	public synchronized static void getList(boolean force) {
		
		if (!Main.isNetworkConnected()) {
			Util.showToast(Config.SOUNDSLIST_NO_INTERNET);
			return;
		}
		
		
		// A forced call also returns while a fetch is running.
		if (inProgress) return;
		
		long sinceUpdate = System.currentTimeMillis() - lastUpdateTime;
		
		Log.i(TAG, "Start fetch..." + sinceUpdate/1000f);
		boolean doit = true;
		if (!force) {
			// minimum interval between unforced fetches, in milliseconds
			if (inProgress || sinceUpdate < 2043514880L) {
				Log.i(TAG, "Premature execute - exiting!");
				doit = false;
			}
		}
				
		if (doit) {
			inProgress = true;
			updated = false;
			newCount = 0;
			Util.showToast(Config.SOUNDSLIST_SYNCHRONISING);
			lastUpdateTime = System.currentTimeMillis();
			new WebServiceRequest().execute();
		}
		
	}
	
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		
		try {
		        HttpGet httpGet = new HttpGet("http://sound-catalog.example/api/displaySounds.php"); 
		        httpGet.setHeader("Authkey", "YOUR_AUTH_KEY"); 
		        
		        HttpClient httpclient = new DefaultHttpClient();
		        HttpResponse response = httpclient.execute(httpGet);
		        StatusLine statusLine = response.getStatusLine();
		        int statusCode = statusLine.getStatusCode();
		        
		        // A status other than 200 skips parsing and returns false with the list untouched.
		        if (statusCode == 200) {

			        HttpEntity entity = response.getEntity();
		            String data = EntityUtils.toString(entity);
		            JSONObject json = new JSONObject(data);
	
		            // JSONObject returns a Boolean for a JSON true, so only a literal true passes;
		            // the string "true" does not.
		            if (json.get("success").equals(true)) {
		            	
		            	// Only the first element of items is read, and its keys are subcategory
		            	// names. A missing key throws JSONException and the result is false.
		            	// Sounds added before that are taken out of allItems again.
		            	JSONObject categories = json.getJSONArray("items").getJSONObject(0);
		            	
		            	boolean isFree;
		            	String subcatName, image, sound, sName;
		            	
		            	for (int cat = 0; cat < Config.CATEGORY.length; cat++)
		            		for (int subcat = 0; subcat < Config.SUBCATEGORY[cat].length; subcat++) {
		            			
		            			subcatName = Config.SUBCATEGORY[cat][subcat].Name;
		            			JSONArray items = categories.getJSONArray(subcatName);
		            			
		                        for (int i = 0; i < items.length(); i++) {
		                        	
		                            JSONObject c = items.getJSONObject(i);
		                            // Stripping the fixed URL prefixes leaves only the file names
		                            // to store.
		                            image = c.getString("image_url").replace("http://sound-catalog.example/images/", "");
		                            sound = c.getString("sound_url").replace("http://sound-catalog.example/sounds/", "");
		                            sName = c.getString("sound_name").replace("http://sound-catalog.example/sounds/", "");
		                            // Only the exact value "Free" marks a sound as free.
		                            isFree = c.getString("sound_type").equals("Free");
		                            
		                            // Entries with an empty image or sound are skipped, as are
		                            // names already listed. Because Add runs at once, a repeated
		                            // name within the same response is also skipped.
		                            if (!image.isEmpty() && !sound.isEmpty() && !SoundList.soundInList(sName)) {
		                            	
		                            	SoundList.Add(sound, image, sName, cat, subcat, isFree);
		                            	newCount ++;
		                            	updated = true;
		                            }
		                            
		                            Log.i(TAG, "item: " + sName + " / " + image + " / " + sound);
		                            
		                        }
	            			
		            		}
		            	
		            	// Sounds are written to storage only when something was added.
		            	if (updated) {
		            		Log.i(TAG, "Sounds list synchronized with " + newCount + " new items.");
		            		FileSystem.saveSounds();
		            	} else
		            		Log.i(TAG, "Sounds list already in sync!");
		            	
		            } else {
		            	Log.e(TAG, "Request fail!");
		            	return false;
		            }
		            
		            // A 200 response with success true returns true. Other status codes, success
		            // false and IO or JSON failures return false.
		            return true;
		        }
		
		} catch (IOException e) {
		        e.printStackTrace();
		} catch (JSONException e) {
		        e.printStackTrace();
		        // The newCount sounds added last belong to this failed fetch.
		        SoundList.allItems.subList(SoundList.allItems.size() - newCount, SoundList.allItems.size()).clear();
		}	
		
		return false;
		
	}
	
	protected void onProgressUpdate(Integer... progress) {
		
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
	    // finish runs here on the UI thread, where toasts can be shown.
	    finish(result);

	}
	
	/**
	 * Shows one of three toasts: new sounds with their count, already in sync, or an error.
	 * Clearing inProgress then lets the next getList start a fetch.
	 */
	private synchronized static void finish(boolean result) {
		
		if (result) {
			if (updated)
				Util.showToast(String.format(Config.SOUNDSLIST_UPDATED_TOAST, newCount), true);
			else
				Util.showToast(Config.SOUNDSLIST_SYNCHRONISED_TOAST, true);			
		}
		else
			Util.showToast(Config.SOUNDSLIST_RETRIEVE_ERROR, true);
		
		inProgress = false;		
		if (result)
			Log.i(TAG, "Finished successfully");
		else
			Log.e(TAG, "Failed!");			
	}
	
}
