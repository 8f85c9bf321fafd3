/*
 * Runs the app's single screen: it shows a splash layout, posts a notification that cannot be
 * cleared, then loads scaled icons, inflated pages and sound files in a background task before
 * switching to the main sliding-menu layout. The UI-thread half of that task builds the menu,
 * wires the timer, "more" and back-button dialogs, and starts a once-per-second ticker that drives
 * the sleep timer and the rating prompt. Views, bitmaps, counters and dialogs live in static
 * fields so other classes can reach them, and most of them stay null until the loader finishes.
 * Exiting goes from the back dialog or the timer to terminateApp, which may ask for a rating
 * first. It then goes to terminate, which stops sound, removes the notification and ends the
 * process.
 */
package com.calvaro.moodifyfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.androfy.moodifyfree.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.iid.InstanceID;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Its static fields act as process-wide shared state. Static helpers such as setContentPanel,
 * closeApp and setNotification assume that onCreate, and for the views the loader's onPostExecute,
 * have already filled them.
 */
public class Main extends Activity {
    /**
     * Base context kept for resources, the notification builder and for starting activities from
     * listeners, which is why those intents carry FLAG_ACTIVITY_NEW_TASK.
     */
    public static Context C;
    static Activity activity;
    static SharedPreferences prefs;
    static AlertDialog alertDialog;
    public static AlertDialog dialogTnC;
    /**
     * Stays null until onPostExecute builds it, so a back press during the splash does nothing.
     */
    public static AlertDialog dialogBack;

    /**
     * The application package name, also used as the name of the shared preferences file.
     */
    static String PACKAGE;

    private AdView mAdView;

    public static FrameLayout contentFrame;
    public static SliderLayout rootLayout;
    public static ListView menuView;
    // views
    public static SoundList soundListView;
    public static LinearLayout morePage;
    public static LinearLayout timerView;
    public static LinearLayout favoritesView;
    public static LinearLayout onlineRadioView;
    public static ListView favoritesList;
    public static ListView streamsList;
    /**
     * The page now attached to contentFrame. setContentPanel compares against it by identity,
     * displayTime only draws while it is timerView, and the pane slide listener fades it.
     */
    public static View currentView;

    public static Bitmap downloadBitmap;
    public static Bitmap spinnerBitmap;
    public static Bitmap refreshImage;
    public static Bitmap favImage;
    public static Bitmap lockImage;

    public static Bitmap starYellow;
    public static Bitmap starWhite;
    public static Bitmap playIcon;
    public static Bitmap pauseIcon;

    /**
     * Seconds counted by the ticker since it started; the rating prompt fires on the single tick
     * where it equals the configured delay.
     */
    public static long appTime = 0;

    public static int playingSounds = 0;
    public static int playingConfig = -1;

    /**
     * Backing list for the slide-out menu adapter, filled in onPostExecute.
     */
    public static ArrayList<View> menuItems = new ArrayList<View>();
    public static ArrayList<View> favorites = new ArrayList<View>();

    public static LayoutInflater inflater;

    static NotificationManager notificationManager;
    /**
     * The same id is used to post and to cancel, so setNotification(false) removes exactly the
     * notification posted at startup.
     */
    static final int NOTIFICATION = 10002;
    static Notification notification;

    static String favoritesString;

    public static ConnectivityManager connectivityManager;
    public static View.OnClickListener openPaneListener;

    /**
     * Replaces the root layout's background with a drawable resource; it needs rootLayout, so it
     * only works after the loader has finished.
     */
    public static void setBackground(int id) {
        rootLayout.setBackgroundDrawable(C.getResources().getDrawable(id));
    }

    /**
     * Skipping remove/add when the page is already shown keeps a view from being added to the
     * frame twice, which Android rejects for a view that already has a parent. The pane is closed
     * in every case, so picking any menu entry hides the menu.
     */
    public static void setContentPanel(View view) {
        if (currentView != view) {
            contentFrame.removeView(currentView);
            currentView = view;
            contentFrame.addView(view);
        }

        rootLayout.closePane();
    }

    /**
     * True only when the manager was obtained and an active network exists; it does not test
     * whether that network is actually connected.
     */
    public static boolean isNetworkConnected() {
        return connectivityManager != null &&
                connectivityManager.getActiveNetworkInfo() != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and context are stored statically first, because the dialogs, notification
        // and loader all read them.
        activity = this;
        C = getBaseContext();
        PACKAGE = getApplicationContext().getPackageName();
        prefs = getSharedPreferences(PACKAGE, Context.MODE_PRIVATE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The splash stays up until onPostExecute replaces it with the main layout.
        this.setContentView(R.layout.splash);

        // notification
        Intent intent = new Intent(C, Main.class);
        // Tapping the notification relaunches Main with the launcher action and category.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification = new NotificationCompat.Builder(C)
                .setContentTitle(Config.APPLICATION_NAME)
                .setContentText(Config.NOTIFICATION_TEXT)
                .setSmallIcon(R.drawable.ic_launcher).setContentIntent(pIntent)
                .build();
        // Plain assignment replaces any flags the builder set, leaving only NO_CLEAR so "clear
        // all" does not remove it.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        setNotification(true);
        DisplayMetrics metrics = C.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // The screen width in pixels goes to SoundList before the loader reads SoundList's sizes.
        SoundList.SetMetrics(width);
        // load files
        FileSystem.initialize();

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Logs the heap limit in megabytes, e.g. 268435456 bytes / 1024 / 1024 = 256.
        Log.d("Max Mem in MB:", String.valueOf(Runtime.getRuntime().maxMemory() / 1024 / 1024));
        // By now inflater and connectivityManager are set, and the task's background half needs
        // the inflater.
        new LoadViewTask().execute();
    }

    /**
     * True posts the notification and false cancels it; both need notificationManager from
     * onCreate.
     */
    public static void setNotification(boolean status) {
        if (status)
            notificationManager.notify(NOTIFICATION, notification);
        else
            notificationManager.cancel(NOTIFICATION);
    }

    static Timer timer;
    static boolean timerEnabled = false;
    static boolean timerCloseApp = false;
    static TextView timerTextView;
    /**
     * Defaults to two hours (7200 seconds), but the countdown has no effect until setTimer enables
     * it.
     */
    static int timerSeconds = 60 * 60 * 2;

    /**
     * Takes minutes and stores seconds. Any value above zero arms the timer, and zero disarms it;
     * e.g. setTimer(45) gives 2700 seconds, enabled.
     */
    static void setTimer(int time) {
        timerSeconds = time * 60;
        timerEnabled = time > 0;

        displayTime();
    }

    /**
     * Redraws the countdown only while the timer page is shown. For example, 5430 seconds gives
     * hours 1, minutes (5430 − 3600) / 60 = 30, seconds 5430 − 3600 − 1800 = 30, shown as
     * "01:30:30".
     */
    static void displayTime() {
        if (Main.currentView == timerView) {
            timerTextView = (TextView) timerView.findViewById(R.id.timerStatus);
            if (timerEnabled) {
                int hours = timerSeconds / 3600;
                int minutes = (timerSeconds - hours * 3600) / 60;
                int seconds = timerSeconds - hours * 3600 - minutes * 60;

                String str = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                timerTextView.setText(str);
                timerTextView.invalidate();
            } else {
                timerTextView.setText(Config.TIMER_UNDEFINED);
                timerTextView.invalidate();
            }
        }
    }

    /**
     * Back is consumed (returns true) and routed to onBackPressed, so the default finish never
     * runs; other keys get the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            onBackPressed();
        } else
            result = super.onKeyDown(keyCode, event);
        return result;
    }

    @Override public void onBackPressed() {
        Log.i(TAG, "Back pressed");
        // The dialog is built with the main layout, so the splash has none to show.
        if (dialogBack != null)
            dialogBack.show();
    }

    /**
     * Yes leads to terminateApp, which can still show the rating prompt, and No only closes the
     * dialog.
     */
    public static void closeApp() {
        AlertDialog.Builder db = new AlertDialog.Builder(activity);
        db.setTitle(Html.fromHtml("<![CDATA[<font color='#157be8'>DIALOG_TITLE_EXIT_APP</font>]]"));
        db.setMessage(Config.DIALOG_MESSAGE_EXIT_APP);
        db.setPositiveButton(android.R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog,
                            int which) {
                        // Stop the activity
                        terminateApp();
                    }

                });

        db.setNegativeButton(android.R.string.no,
                new DialogInterface.OnClickListener() {

                    @Override public void onClick(DialogInterface dialog,
                            int which) {
                        // Stay in the app
                    }
                });

        db.setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = db.create();
        alert.show();
    }

    /**
     * While the rater is not muted, the user is asked first. Yes opens rating and leaves the app
     * running, and No exits. Once muted, the app exits at once.
     */
    public static void terminateApp() {
        if (!AppRater.dontShowAgain) {
            AlertDialog.Builder db = new AlertDialog.Builder(activity);
            db.setTitle(Html.fromHtml("<![CDATA[<font color='#157be8'>DIALOG_TITLE_EXIT_APP</font>]]"));
            db.setMessage(Config.APP_RATE_DIALOG_TITLE);
            db.setPositiveButton(android.R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            AppRater.rateApp();
                        }

                    });

            db.setNegativeButton(android.R.string.no,
                    new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog,
                                int which) {
                            Main.terminate();
                        }
                    });

            db.setIcon(android.R.drawable.ic_dialog_alert);
            AlertDialog alert = db.create();
            alert.show();
        } else
            terminate();
    }

    /**
     * Sounds are stopped and the notification is cancelled before finish and System.exit, because
     * nothing runs after the process exits.
     */
    private static void terminate() {
        stopSounds();
        setNotification(false);
        activity.finish();
        System.exit(0);
    }

    public final static String TAG = "Main";

    /**
     * Declared as an inner class so onPostExecute can call setContentView and findViewById on this
     * Main instance. doInBackground runs on a worker thread and onPostExecute on the UI thread.
     */
    private class LoadViewTask extends AsyncTask < Void, Integer, Void >
    {
        protected void onPreExecute() {
        }

        // Loads images, views and sounds in the background
        @Override protected Void doInBackground(Void...params) {
            synchronized (this) {
                int size = SoundList.imgSize;
                int msize = SoundList.menuHeight;
                // Per-sound icons are scaled to the list image size and the menu icons to the menu
                // height.
                downloadBitmap = Util.getImageScaled(R.drawable.download_arrow, size, size);
                spinnerBitmap = Util.getImageScaled(R.drawable.spinner, size, size);
                refreshImage = Util.getImageScaled(R.drawable.refresh, msize, msize);
                favImage = Util.getImageScaled(R.drawable.explorer, msize, msize);
                lockImage = Util.getImageScaled(R.drawable.lock, size, size);

                // Stars and play/pause icons are the radio page's buttons.
                int starSize = (int) (size * Config.RADIO_BUTTONS_SIZE);
                starYellow = Util.getImageScaled(R.drawable.star_yellow, starSize, starSize);
                starWhite = Util.getImageScaled(R.drawable.star_white, starSize, starSize);
                playIcon = Util.getImageScaled(R.drawable.play, starSize, starSize);
                pauseIcon = Util.getImageScaled(R.drawable.pause, starSize, starSize);

                // The pages are inflated with no parent and stay detached until setContentPanel or
                // onPostExecute adds one to contentFrame.
                soundListView = (SoundList) inflater.inflate(R.layout.sounds_list, null);
                favoritesView = (LinearLayout) inflater.inflate(R.layout.favorites, null);
                timerView = (LinearLayout) inflater.inflate(R.layout.timer, null);
                morePage = (LinearLayout) inflater.inflate(R.layout.more, null);
                // Bundled and downloaded sounds are loaded here too, off the UI thread.
                FileSystem.loadBundledSounds();
                FileSystem.loadDownloadedSounds();

            }
            return null;
        }

        protected void onProgressUpdate(Integer...progress) {
        }

        /**
         * Fades the current page as the menu slides over it: offset 0 gives alpha 1, offset 0.25
         * gives 0.75, and a fully open pane gives 0.
         */
        private SlidingPaneLayout.PanelSlideListener panelListener = new SlidingPaneLayout.PanelSlideListener() {
            @Override public void onPanelSlide(View panel, float slideOffset) {
                currentView.setAlpha(1 - slideOffset);
            }

            @Override public void onPanelOpened(View arg0) {
            }

            @Override public void onPanelClosed(View arg0) {
            }
        };

        @Override protected void onPostExecute(Void result) {
            // Swaps the splash for the main layout; every findViewById below depends on this call.
            setContentView(R.layout.activity_main);

            mAdView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            rootLayout = (SliderLayout) findViewById(R.id.rootLayout);
            // makenull to remove background
            rootLayout.setSliderFadeColor(0);
            rootLayout.setCoveredFadeColor(0);
            rootLayout.setPanelSlideListener(panelListener);
            // The favourites page is the first view attached to the frame.
            currentView = favoritesView;

            contentFrame = (FrameLayout) findViewById(R.id.content_frame);
            contentFrame.addView(currentView);

            // Clearing first keeps a second build of the menu from duplicating entries.
            menuItems.clear();
            menuView = (ListView) findViewById(R.id.menuPanel);
            // The menu is two sound items wide, and panelOffset is used as the gap between
            // entries.
            menuView.getLayoutParams().width = SoundList.itemSize * 2;
            menuView.setDividerHeight(SoundList.panelOffset);
            menuView.setAdapter(new MenuAdapter(C, menuItems));

            // Order is the title, then each category followed by its subcategories, then six fixed
            // entries. With two categories holding 3 and 1 subcategories, that gives 1 + 4 + 2 + 6
            // = 13 items; −1 marks an unused index.
            menuItems.add(MenuItem.Create(Config.APPLICATION_NAME, ActionType.TITLE, -1, -1));
            for (int i = 0; i < Config.CATEGORY.length; i++) {
                menuItems.add(MenuItem.Create(Config.CATEGORY[i].Name, ActionType.CATEGORY, i, -1));
                for (int j = 0; j < Config.SUBCATEGORY[i].length; j++) {
                    menuItems.add(MenuItem.Create(Config.SUBCATEGORY[i][j].Name, ActionType.SUBCATEGORY, i, j));
                }
            }

            menuItems.add(MenuItem.Create(Config.TITLE_ONLINE_RADIO, ActionType.ONLINE_RADIO, 0, 0));
            menuItems.add(MenuItem.Create(Config.TITLE_TIMER, ActionType.TIMER, 0, 0));
            menuItems.add(MenuItem.Create(Config.TITLE_FAVORITES, ActionType.FAVORITES, 0, 0));
            menuItems.add(MenuItem.Create(Config.TITLE_MORE, ActionType.MORE, 0, 0));
            menuItems.add(MenuItem.Create(Config.TITLE_STOP_ALL, ActionType.STOP_SOUNDS, 0, 0));
            menuItems.add(MenuItem.Create(Config.TITLE_EXIT, ActionType.EXIT_APPLICATION, 0, 0));

            // initialize radio views
            RadioStreams.init();
            FavoritesView.init();

            // The timer page is attached only briefly; the sound list replaces it further down as
            // the page shown once loading ends.
            setContentPanel(timerView);

            // timer-setup
            Button tb = (Button) timerView.findViewById(R.id.Button5);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(5);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button10);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(10);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button15);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(15);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button30);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(30);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button45);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(45);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button1h);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(60);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button2h);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(2 * 60);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button4h);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(4 * 60);
                }
            });

            tb = (Button) timerView.findViewById(R.id.Button8h);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(8 * 60);
                }
            });

            tb = (Button) timerView.findViewById(R.id.clearButton);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    setTimer(0);
                }
            });

            // Each click flips the flag, which starts false; the widget's own checked state is
            // never read.
            tb = (Button) timerView.findViewById(R.id.closeAppCheckBox);
            tb.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    timerCloseApp = !timerCloseApp;
                }
            });

            // Ticks once per second with no initial delay; the work is posted with runOnUiThread
            // because it touches views and shared static state.
            // One timer per process: a recreated activity cancels the one its predecessor started.
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            // 1000 is one second
            timer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // Because the check is for equality, the rating prompt can fire at
                            // most once per run of the ticker, and only while the rater still
                            // wants to show it.
                            appTime += 1;
                            if (appTime == Config.APP_RATE_SECONDS_DELAY && AppRater.showRateDialog)
                                AppRater.show();

                            // Decrements on every tick even when the timer is off; setTimer resets
                            // the value. After setTimer(5) it starts at 300 and reaches 0 on the
                            // 300th tick.
                            timerSeconds--;
                            // The countdown ends on the exact tick where timerSeconds reaches 0;
                            // it silences everything and either goes through the normal exit path
                            // (which may still show the rating prompt) or disables the timer.
                            if (timerEnabled && timerSeconds == 0) {
                                if (timerCloseApp) {
                                    stopSounds();
                                    terminateApp();
                                } else {
                                    setTimer(0);
                                    stopSounds();
                                }
                            }
                            // Runs every tick but only changes the screen while the timer page is
                            // shown.
                            displayTime();
                        }
                    });
                }
            }, 0, 1000);
            // Makes the sound list the visible page and closes the menu pane.
            setContentPanel(soundListView);

            // Requests the list at startup; the sync button below makes the same call with true.
            WebServiceRequest.getList(false);

            Button btn = (Button) morePage.findViewById(R.id.btnRateApp);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    AppRater.show();
                }
            });

            btn = (Button) morePage.findViewById(R.id.btnShareApp);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "http://www.app-site.example/");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Neccesairy to
                    // start from non-activity class
                    intent.setType("text/plain");
                    C.startActivity(intent);
                }
            });

            btn = (Button) morePage.findViewById(R.id.btnBuyPremium);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.androfy.moodifyp"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    C.startActivity(intent);
                }
            });

            btn = (Button) morePage.findViewById(R.id.btnSyncSounds);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    WebServiceRequest.getList(true);
                }
            });

            btn = (Button) morePage.findViewById(R.id.btnTnC);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A new dialog is built on each click. It cannot be cancelled, so only its OK
                    // button closes it. The static dialogTnC is assigned before show, so the OK
                    // listener can reach it.
                    AlertDialog.Builder db = new AlertDialog.Builder(activity);
                    View dlg = Main.inflater.inflate(R.layout.terms_and_conditions, null);

                    Button btn = (Button) dlg.findViewById(R.id.btnTCOK);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            dialogTnC.dismiss();
                        }
                    });
                    db.setView(dlg);
                    db.setCancelable(false);
                    db.setTitle("Terms & Conditions");
                    db.setIcon(android.R.drawable.ic_dialog_info);

                    TextView tv = (TextView) dlg.findViewById(R.id.tvTC);
                    // The terms text comes from a raw resource file.
                    tv.setText(Util.readRawTextFile(R.raw.terms_and_conditions));
                    dialogTnC = db.create();
                    dialogTnC.show();
                }
            });

            // for app exit prompt
            AlertDialog.Builder db = new AlertDialog.Builder(activity);
            View dlg = inflater.inflate(R.layout.back_button_menu, null);

            Button optionBtn = (Button) dlg.findViewById(R.id.bbBackground);
            optionBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Main.dialogBack.dismiss();
                    Main.this.moveTaskToBack(true);
                }
            });

            optionBtn = (Button) dlg.findViewById(R.id.bbStopExit);
            optionBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Main.dialogBack.dismiss();
                    Main.terminateApp();
                }
            });

            optionBtn = (Button) dlg.findViewById(R.id.bbCancel);
            optionBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Main.dialogBack.dismiss();
                }
            });

            db.setView(dlg);
            db.setCancelable(false);
            db.setTitle("Options");
            db.setIcon(android.R.drawable.ic_dialog_info);
            dialogBack = db.create();

            // add the openpane listener to the menu views
            openPaneListener = new View.OnClickListener() {
                @Override public void onClick(View view) {
                    rootLayout.openPane();
                }
            };

            ImageButton drawerBtn = (ImageButton) favoritesView.findViewById(R.id.drawerFavoritesBtn);
            drawerBtn.setOnClickListener(openPaneListener);
            drawerBtn = (ImageButton) morePage.findViewById(R.id.drawerMoreBtn);
            drawerBtn.setOnClickListener(openPaneListener);
            drawerBtn = (ImageButton) timerView.findViewById(R.id.drawerTimerBtn);
            drawerBtn.setOnClickListener(openPaneListener);
            drawerBtn = (ImageButton) onlineRadioView.findViewById(R.id.drawerRadioBtn);
            drawerBtn.setOnClickListener(openPaneListener);

            // GCM
            Runnable r = new Runnable() {
                @Override public void run() {
                    try {
                        InstanceID instanceID = InstanceID.getInstance(C);
                        instanceID.getToken(Config.GCM_SENDER_ID, "GCM", null);
                    } catch (Exception e) {
                        Log.e(TAG, "Token request failed", e);
                    }
                }
            };
            // The token request blocks on the network, so it runs on its own thread. Any exception
            // is only logged.
            new Thread(r).start();

            // The rater is initialised last, after the whole UI exists.
            AppRater.init();
        }
    }

    /**
     * Integer action codes passed to MenuItem.Create to tag each menu entry; the values are
     * distinct, from 0 to 8.
     */
    public static class ActionType {
        public static final int TITLE = 0;
        public static final int CATEGORY = 1;
        public static final int SUBCATEGORY = 2;
        public static final int FAVORITES = 3;
        public static final int TIMER = 4;
        public static final int STOP_SOUNDS = 5;
        public static final int EXIT_APPLICATION = 6;
        public static final int ONLINE_RADIO = 7;
        public static final int MORE = 8;
    }

    /**
     * Stops the player of every item in SoundList.allItems, then resets the playing counter and
     * stops the radio stream. An empty list only resets the counter and stops the radio.
     */
    public static void stopSounds() {
        SoundItem si;

        for (int i = 0; i < SoundList.allItems.size(); i++) {
            si = SoundList.allItems.get(i);
            si.stopPlayer();
        }

        playingSounds = 0;
        RadioStream.stopPlaying();
    }
}
