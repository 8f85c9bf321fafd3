/*
 * Manages saved sound mixes (favorites). Each favorite is an inflated favorites_item FrameLayout
 * whose FavoritesView holds a name, sound file names and matching volumes. Main.favorites holds
 * these layouts and backs the list adapter. Every add, rename and delete rewrites the whole list
 * into one preference string, which loadFavorites parses back. The instance init() must run before
 * drawing, because onDraw reads name, sounds and the static sizes it computes.
 */
package com.calvaro.moodifyfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import com.androfy.moodifyfree.R;

public class FavoritesView extends View {

	Paint pWhite;

	/**
	 * Static and shared by all rows; each instance init() recomputes the same values from
	 * SoundList.
	 */
	static int offsetX, offsetY;
	static int height;

	static int imageSize;

	String name;

	/**
	 * volumes[i] belongs to sounds[i]; loaded values are the stored percent divided by 100.
	 */
	float[] volumes;
	public String sounds[];

	static int itemSize;
	static int volumeBarSize;

	final static int SZ = 2;
	final static String FAVORITES_PRESETS_KEY = "favorites";
	static int imageSmallSize;

	/**
	 * Clears the list before loading, so a repeated call does not duplicate entries. Later edits
	 * to Main.favorites must call notifyDataSetChanged on this adapter.
	 */
	public static void init() {
		Main.favorites.clear();
		loadFavorites();

		Main.favoritesList = (ListView) Main.favoritesView
				.findViewById(R.id.favoritesList);

		Main.favoritesList.setDividerHeight(SoundList.borderOffset);

		Main.favoritesList.setAdapter(new FavoritesAdapter(Main.C,
				Main.favorites));

		Main.favoritesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long arg) {
				playFavorite(view);
			}
		});

		Main.favoritesList.setLongClickable(true);
		Main.favoritesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent,
					final View fvItem, int position, long rowId) {

				View promptView = Main.inflater.inflate(
						R.layout.favorites_options, null);

				AlertDialog.Builder db = new AlertDialog.Builder(Main.activity);

				db.setTitle(Config.DIALOG_TITLE_FAVORITE_ACTIONS);

				db.setView(promptView);

				db.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

				// Kept in Main so the rename and delete handlers below can close this options
				// dialog.
				Main.alertDialog = db.create();
				Main.alertDialog.show();

				// The option buttons are looked up after show(), once the dialog's content,
				// including promptView, is installed.
				Button btn = (Button) Main.alertDialog.findViewById(R.id.favOptionPlay);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						playFavorite(fvItem);
						Main.alertDialog.dismiss();
					}
				});

				btn = (Button) Main.alertDialog.findViewById(R.id.favOptionChangeName);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						View promptView = Main.inflater.inflate(
								R.layout.new_favorite, null);

						AlertDialog.Builder db = new AlertDialog.Builder(
								Main.activity);

						db.setView(promptView);

						final EditText input = (EditText) promptView
								.findViewById(R.id.favoriteName);

						// The view is found inside the long-pressed row, so the rename edits that
						// row's favorite.
						FavoritesView fv = (FavoritesView) fvItem
								.findViewById(R.id.favoritesItem);
						input.setText(fv.name);

						db.setCancelable(false);

						db.setTitle(Config.DIALOG_TITLE_RENAME_FAVORITE);
						db.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								FavoritesView fv = (FavoritesView) fvItem
										.findViewById(R.id.favoritesItem);
								fv.name = input.getText().toString();
								// Rewrites the whole stored string, not just this entry.
								saveFavorites();
								Main.favoritesList.invalidate();

								Main.alertDialog.dismiss();
							}
						});

						db.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

						AlertDialog alertD = db.create();
						alertD.show();
					}
				});

				btn = (Button) Main.alertDialog.findViewById(R.id.favOptionDelete);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						AlertDialog.Builder db = new AlertDialog.Builder(
								Main.activity);

						db.setTitle(Config.DIALOG_TITLE_FAVORITE_DELETE_CONFIRM);
						db.setMessage(Config.DIALOG_MESSAGE_FAVORITE_DELETE_CONFIRM);
						db.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {

										// Removes the list entry equal to the pressed row view.
										// View does not override equals, so this is an identity
										// match.
										Main.favorites.remove(fvItem);
										saveFavorites();
										((FavoritesAdapter) Main.favoritesList.getAdapter()).notifyDataSetChanged();
										Main.favoritesList.invalidate();
										// Also closes the options dialog, which stays open behind
										// the confirmation.
										Main.alertDialog.dismiss();

									}
								});
						db.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									// No only closes the confirmation; the options dialog stays
									// open.
									public void onClick(
											DialogInterface dialog, int which) {
									}
								});
						db.setIcon(android.R.drawable.ic_delete);

						AlertDialog alert = db.create();
						alert.show();

					}
				});
				return true;
			}
		});
		
		ImageButton addBtn = (ImageButton) Main.favoritesView.findViewById(R.id.addFavoriteButton);		
		addBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				newFavorite();
			}
		});
	}

	public static void newFavorite() {

		// A favorite captures the current mix, so at least one sound must be playing.
		if (Main.playingSounds == 0) {
			Util.showToast(Config.ALERT_NO_SOUNDS_PLAYING);
		} else {
			View promptView = Main.inflater.inflate(R.layout.new_favorite, null);

			AlertDialog.Builder db = new AlertDialog.Builder(Main.activity);

			db.setView(promptView);

			final EditText input = (EditText) promptView
					.findViewById(R.id.favoriteName);

			db.setCancelable(false);

			db.setTitle(Config.DIALOG_TITLE_NEW_FAVORITE);
			db.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					int sid = 0;
					// Sized from Main.playingSounds and filled in allItems order. If items 2 and 7
					// are playing, item 2 goes to index 0 and item 7 to index 1.
					String sounds[] = new String[Main.playingSounds];
					float volumes[] = new float[Main.playingSounds];

					SoundItem itm;

					for (int i = 0; i < SoundList.allItems.size(); i++) {
						itm = SoundList.allItems.get(i);

						if (itm.isPlaying()) {
							sounds[sid] = itm.soundFile;
							volumes[sid] = itm.volume;
							sid++;
						}
					}

					// Each favorite gets its own inflated row; the FavoritesView inside it carries
					// the data.
					FrameLayout favItem = (FrameLayout) Main.inflater.inflate(
							R.layout.favorites_item, null);
					FavoritesView fv = (FavoritesView) favItem
							.findViewById(R.id.favoritesItem);

					// The name keeps any "/", "|" or "," in memory. Only the saved copy is
					// stripped, so the stripped name shows after the next load.
					fv.init(input.getText().toString(), sounds, volumes);

					Main.favorites.add(favItem);
					((FavoritesAdapter) Main.favoritesList.getAdapter()).notifyDataSetChanged();

					saveFavorites();
				}
			});

			db.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});

			AlertDialog alertD = db.create();
			alertD.show();

		}
	}

	/**
	 * Stops every sound first, so only this favorite's mix plays. Each sound is found by its file
	 * name, and its volume is set after its player starts.
	 */
	public static void playFavorite(View fvItem) {
		Main.stopSounds();

		FavoritesView fv = (FavoritesView) fvItem
				.findViewById(R.id.favoritesItem);
		SoundItem itm;

		for (int i = 0; i < fv.sounds.length; i++) {
			itm = SoundItem.getSoundByFileName(fv.sounds[i]);
			itm.startPlayer();
			itm.setVolume(fv.volumes[i]);
		}
	}

	/**
	 * Stored format: entries are separated by "/". Each entry is the name, "|", then file,volume
	 * pairs joined by commas. A volume is saved as a truncated percent: 0.555 becomes 55. Names
	 * are saved without "/", "|" and ",", which would not parse back.
	 */
	private static void saveFavorites() {
		// Rebuilt from scratch on each call. Rain with a.ogg at 0.5 and b.ogg at 1.0 becomes
		// Rain|a.ogg,50,b.ogg,100.
		Main.favoritesString = "";

		for (int i = 0; i < Main.favorites.size(); i++) {
			FavoritesView fv = (FavoritesView) Main.favorites.get(i)
					.findViewById(R.id.favoritesItem);

			String str;

			str = fv.name.replaceAll("[/|,]", "") + "|";

			for (int j = 0; j < fv.sounds.length; j++) {
				if (j > 0)
					str += ",";
				str += fv.sounds[j];
				str += ",";
				str += String.valueOf((int) (fv.volumes[j] * 100));
			}

			Main.favoritesString += str;

			// The separator goes only between entries, so the string has no trailing "/".
			if (i < Main.favorites.size() - 1)
				Main.favoritesString += "/";
		}

		// apply() writes in the background, while Main.favoritesString already holds the new
		// value.
		Main.prefs.edit().putString(FAVORITES_PRESETS_KEY, Main.favoritesString)
				.apply();
		Log.d("Saved favorites", Main.favoritesString);
	}

	/**
	 * Appends to Main.favorites without clearing it; init() does the clearing first.
	 */
	private static void loadFavorites() {
		Main.favoritesString = Main.prefs.getString(FAVORITES_PRESETS_KEY, "");
		Log.d("Loaded favorites", Main.favoritesString);

		// No stored value means nothing was ever saved, so the built-in presets are used. They are
		// stored only when something later calls saveFavorites(); an empty value is an empty list.
		if (!Main.prefs.contains(FAVORITES_PRESETS_KEY))
			Main.favoritesString = Config.DEFAULT_PRESETS;

		// Without this return, splitting an empty string would give one empty entry with no "|"
		// part.
		if (Main.favoritesString.equals(""))
			return;

		String parts[] = Main.favoritesString.split("\\/");

		for (int i = 0; i < parts.length; i++) {
			// Expects the format that saveFavorites writes: part[0] is the name and part[1] is the
			// file,percent list.
			String part[] = parts[i].split("\\|");

			Log.i("Main", "Loading preset item: " + part[0]);

			String sub[] = part[1].split("\\,");

			// Tokens come in pairs: a.ogg,50,b.ogg,100 has 4 tokens and gives 2 sounds. An odd
			// trailing token is ignored.
			int size = sub.length / 2;

			String[] sounds = new String[size];
			float[] volumes = new float[size];

			for (int j = 0; j < size; j++) {
				sounds[j] = sub[j * 2];
				// A stored 50 becomes 0.5f.
				volumes[j] = Integer.parseInt(sub[j * 2 + 1]) / 100.0f;

				Log.i("Main", String.format("%s,%f", sounds[j], volumes[j]));
			}

			FrameLayout favItem = (FrameLayout) Main.inflater.inflate(
					R.layout.favorites_item, null);
			FavoritesView fv = (FavoritesView) favItem
					.findViewById(R.id.favoritesItem);

			fv.init(part[0], sounds, volumes);

			Main.favorites.add(favItem);
		}
	}

	public FavoritesView(Context context) {
		super(context);
	}

	public FavoritesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * This two-argument constructor is the one used when the view is inflated from a layout file.
	 */
	public FavoritesView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Keeps the given arrays rather than copies. With borderOffset 4, width 500 and darkenTitle
	 * 30: offsetX is 8, itemSize is (500-8)/5 = 98, imageSize is 90, height is 30+98+8 = 136 and
	 * volumeBarSize is 6.
	 */
	public void init(String name, String[] sIds, float[] vols) {
		this.name = name;
		sounds = sIds;
		volumes = vols;

		offsetX = SoundList.borderOffset * 2;
		offsetY = (SoundList.darkenTitle + SoundList.borderOffset);
		itemSize = (SoundList.width - offsetX) / 5;
		imageSize = itemSize - offsetX;
		imageSmallSize = (int) ((itemSize - offsetX) * Config.IMAGE_SCALE);
		height = SoundList.darkenTitle + itemSize + offsetX;
		volumeBarSize = height / 20;
		pWhite = SoundList.pWhite;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (isInEditMode())
			return;

		// The cast needs a FrameLayout parent, which the favorites_item layout provides. Every row
		// gets the shared height.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();

		params.height = height;

		setLayoutParams(params);

		canvas.drawText(name, offsetX, SoundList.titleY, SoundList.pWhiteLeft);

		// At most five thumbnails fit, since itemSize is a fifth of the list width.
		int size = Math.min(sounds.length, 5);
		for (int i = 0; i < size; i++) {
			int x = i * itemSize + offsetX;

			canvas.drawBitmap(
					SoundItem.getSoundByFileName(sounds[i]).image,
					null,
					new RectF(x, offsetY, x + imageSize, offsetY + imageSize),
					pWhite);

			// A dark strip volumeBarSize high across the thumbnail's bottom. Its lower edge works
			// out to offsetY + imageSize.
			canvas.drawRect(new Rect(x, offsetY + imageSize
					- volumeBarSize, x + imageSize, offsetY + imageSize
					- volumeBarSize + volumeBarSize), SoundList.pDarken);
			// The white bar's width scales with volume: 0.5 on a 90 px image fills 45 px.
			canvas.drawRect(new RectF(x, offsetY + imageSize - volumeBarSize, x
					+ imageSize * volumes[i], offsetY + imageSize), pWhite);
		}
	}
}
