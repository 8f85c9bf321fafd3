/*
 * Holds the app's fixed settings as public static final fields: user-facing texts, scale and
 * timing factors, a two-level category tree of CategoryItem objects, a packed preset string, and a
 * radio table whose entries point into a category-name array by index. The only work done at
 * runtime is class initialization, which builds the CategoryItem arrays. The primitive and String
 * fields are compile-time constants, so javac copies their values into every class that reads
 * them, and a class compiled against an older value keeps that value until it is rebuilt. The
 * packed strings keep their separators out of their field text: no preset name holds '/', '|' or
 * ',', and no station name or address holds '|'.
 */
package com.calvaro.moodifyfree;

import com.androfy.moodifyfree.R;

/**
 * Has only static members and no declared constructor, so the implicit public constructor would
 * create an instance with no state of its own.
 */
public class Config {
	// APPLICATION SETTINGS ******************************************************************
	public static final String APPLICATION_NAME = "Moodify Free Relax Sleep";
	/**
	 * Matches the package of the imported R class, not the package this class is declared in, so
	 * Config.class.getPackage().getName() gives the other name.
	 */
	public static final String APPLICATION_PACKAGE = "com.androfy.moodifyfree";
	/**
	 * Because this is a constant false, javac may leave out the body of an if statement that tests
	 * this field alone.
	 */
	public static final boolean PREMIUM_VERSION = false;
	/**
	 * Presets are separated by '/'. Each preset is a name, then '|', then a comma list that
	 * alternates a sound id with an integer. For example, "Rainy
	 * Forest|snd_0_3_piano,10,snd_1_2_forest_rain,90,snd_1_1_rain_from_indoor,20,snd_1_2_thunder_in_junglehills,80"
	 * splits into the name "Rainy Forest" and four id/number pairs, the first being snd_0_3_piano
	 * with 10. The string holds fourteen presets, and eight of them have names ending in "
	 * Premium". A preset lists between one and five pairs, with integers from 10 to 100.
	 */
	public static final String DEFAULT_PRESETS = "Huwaii Beach|snd_0_3_hawaii_aloha,50,snd_1_2_amazon_forest,50,snd_1_0_fiji_beach,80,snd_1_0_rainy_ocean,80,snd_1_1_rain_from_a_car,80/Relax Night at Beach Forest|snd_0_5_sax_dock_night,100,snd_1_0_fiji_beach,100,snd_1_0_whalecry,50,snd_1_1_rain_from_indoor,80/Rainy Forest|snd_0_3_piano,10,snd_1_2_forest_rain,90,snd_1_1_rain_from_indoor,20,snd_1_2_thunder_in_junglehills,80/Night at El Dorado|snd_1_2_amazon_forest,80,snd_0_3_armenian_duduk,40,snd_1_0_whalecry,40,snd_1_1_rain_from_indoor,80,snd_1_0_fiji_beach,80/The Seven mile Beach|snd_0_2_jingling_braids,50,snd_0_5_sax_dock_night,30,snd_1_0_walking_on_the_beach,80,snd_1_1_wind_on_beach,50/Workout at the Seashore|snd_0_3_romantic_pan_flute,20,snd_1_0_fiji_beach,80,snd_0_1_136bpm_workout_cardiac,20/Sleep at beach Premium|snd_1_0_fiji_beach,80/Beachside Tent Premium|snd_1_0_fiji_beach,80/Atlantic Night Premium|snd_1_2_amazon_forest,80/Wind Storm Premium|snd_1_1_wind_blizzard,80/SunRaise Premium|snd_0_0_himalayan_chimes,40/SoundScape Premium|snd_0_4_white_noise,20/Fiji Beach Premium|snd_1_0_fiji_beach,80/Amazon Night Premium|snd_1_2_amazon_forest,50";
	
	/**
	 * Five is also the largest number of id/number pairs in any preset in DEFAULT_PRESETS. The
	 * message on MAX_SOUNDS_DEMO writes this number as text and is not built from this field, so a
	 * change here needs a matching edit by hand.
	 */
	public static final int MAX_FREE_SOUNDS = 5;
	/**
	 * States the count in words ("five"), so it stays the same when MAX_FREE_SOUNDS changes.
	 */
	public static final String MAX_SOUNDS = "Initial five sound icons wil be displayed in Favourite page";
	/**
	 * The "5" in this text is a literal, not a reference to MAX_FREE_SOUNDS.
	 */
	public static final String MAX_SOUNDS_DEMO = "Maximum 5 sounds can be played at once in Free Version, please buy full version for unlimited play.";
	/**
	 * A drawable resource id from the R class of the imported package, not an image object.
	 */
	public static final int DEFAULT_BACKGROUND = R.drawable.blue_hd_park;
	/**
	 * At 0.1 this is exactly half of MENU_NORMAL_SCALE.
	 */
	public static final float MENU_SMALL_SCALE = 0.1f;
	/**
	 * Unitless factor. Keep it in step with MENU_SMALL_SCALE if the two are meant to stay in a
	 * ratio.
	 */
	public static final float MENU_NORMAL_SCALE = 0.2f;
	/**
	 * The radio sizes are float factors. The item and buttons use 1.0, which leaves a value
	 * unchanged when multiplied, and the volume bar and text use smaller fractions.
	 */
	public static final float RADIO_ITEM_SIZE = 1.0f;
	public static final float RADIO_BUTTONS_SIZE = 1.0f;
	/**
	 * At 0.6, a size multiplied by this factor comes out at 60 percent, for example 100 becomes
	 * 60.
	 */
	public static final float RADIO_VOLUMEBAR_SIZE = 0.6f;
	
	/**
	 * At 0.3, text is the smallest of the four radio factors.
	 */
	public static final float RADIO_TEXT_SIZE = 0.3f;
	
	/**
	 * Short message for a radio stream that fails.
	 */
	public static final String RADIO_STREAM_ERROR = "Stream error.";
	/**
	 * Shown text for the case where online radio needs a network connection.
	 */
	public static final String RADIO_NO_INTERNET = "Connect to internet to play online radio stations.";
	
	/**
	 * A float literal with no unit stated here. Changing it to an int literal still compiles,
	 * because the int widens to float.
	 */
	public static final float SPINNER_SPEED = 500f;
	
	/**
	 * The four scroll values are floats in one unnamed time unit. If the phases run back to back,
	 * one cycle lasts 2.0 + 2.0 + 1.0 + 0.5 = 5.5 of those units.
	 */
	public static final float SOUND_NAME_SCROLL_TIME = 2.0f;
	/**
	 * The return phase is a quarter of the forward scroll time (0.5 against 2.0).
	 */
	public static final float SOUND_NAME_SCROLL_BACK_TIME = 0.5f;
	/**
	 * Equal to SOUND_NAME_SCROLL_TIME at 2.0. These are separate fields, so changing one leaves
	 * the other alone.
	 */
	public static final float SOUND_NAME_SCROLL_PAUSE_START = 2.0f;
	/**
	 * Half of SOUND_NAME_SCROLL_PAUSE_START.
	 */
	public static final float SOUND_NAME_SCROLL_PAUSE_END = 1.0f;
	
	/**
	 * Label text for a timer with no chosen duration.
	 */
	public static final String TIMER_UNDEFINED = "Select Timer Duration";
	
	/**
	 * Built when the class is initialized, with one CategoryItem per top-level category, each made
	 * from a label and a drawable id. The labels include the leading '+'. The final keyword fixes
	 * only the array reference: its slots can still be reassigned, and every reader sees any such
	 * change.
	 */
	public static final CategoryItem[] 	CATEGORY = new CategoryItem[]{		
		new CategoryItem( "+MOODS", R.drawable.back_mood),
		new CategoryItem( "+NATURE TOUR", R.drawable.back_nature),
	};
	
	/**
	 * A ragged array with one row per CATEGORY entry (two rows). Row 0 holds six items and row 1
	 * holds three, so an index valid for CATEGORY picks a row here. An index into a row must be
	 * checked against that row's own length, not a shared one.
	 */
	public static final CategoryItem[][]	SUBCATEGORY = new CategoryItem[][]{
							new CategoryItem[]{
							new CategoryItem( "Morning Meditation", R.drawable.back_meditation),
							new CategoryItem( "Workout", R.drawable.back_workout),
							new CategoryItem( "Ambient Tour", R.drawable.back_citylife),
							new CategoryItem( "Instrumental", R.drawable.back_instrumental),
							new CategoryItem( "Brainwave", R.drawable.back_soundrelax),
							new CategoryItem( "Night Time", R.drawable.back_night)},
							new CategoryItem[]{
							new CategoryItem( "Beach and Ocean", R.drawable.back_ocean),
							new CategoryItem( "Wind, Storm, Rain", R.drawable.back_wind),
							new CategoryItem( "Forest", R.drawable.back_forest)},
	};

    /**
     * Position in this array is the number that begins each STREAMS_DATA entry, so the nine names
     * cover indices 0 to 8. STREAMS_DATA uses 0 to 7 in ascending groups and has no entry with 8.
     * Some station names carry commas, and some end with a space before the '|', so splitting on
     * '|' alone returns exactly three parts and keeps that trailing space. The blank lines and the
     * comma after the last entry add no elements. The first twelve entries (all index 0) lack the
     * "PREMIUM" prefix, and every later entry starts with it.
     */
    public static final String STREAMS_CATEGORIES[] = {"RelaxLounge" ,"Meditation", "Workout Hitz", "BrainWave", "Nature", "Sleep", "Instrumental", "International", "Favorites"};
    // Each entry: category index | station name | stream URL
    public static final String[] STREAMS_DATA = new String[]{ "0|181.FM - Chilled|http://108.61.73.118:8700",
    														    "0|AddictedToRadio.com - Chillout Lounge|http://wms-15.streamsrus.com:14430",
    														    "0|Chilltrax - The World's Chillout|http://server1.chilltrax.com:9000",
    														    "0|CALMRADIO.COM - SPA|http://calm1.calmradio.com:8304",
    														    "0|RMNrelax - the relaxed chillout|http://84.19.182.117:80",
    														    "0|DELUXE LOUNGE RADIO|http://audio1.ipercast.net:8000/deluxemusic.tv/lounge_web/mp3",
    														    "0|1.FM - CHILLOUT LOUNGE RADIO|http://205.164.35.3:80",
    														    "0|SanFM.ru=Relax|http://sanfm.ru:8000/relax",
    														    "0|FRISKY CHILL|http://158.69.225.238:3079/Live",
    														    "0|Caferadio|http://185.33.21.112:11272",
    														    "0|DEEP HOUSE LOUNGE|http://198.15.94.34:8030/stream",
    														    "0|SelectUKRadio|http://78.129.228.187:8005",
    														    "0|PREMIUM Melody PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM All oldies PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Radio Melody - PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Easy Listening-1.FM PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Easy Listening-Vibe of Vegas PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Easy Listening-Exotica-Quiet Village PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Folk Alley PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Folk-COOL PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Folk-Radio Continu PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Folk-Ok PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Country-1 FM - Absolute Country Hits PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM ccountry PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Country-181.FM Kickin PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Country-181.FM 90s PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM SMOOTH & RELAX (Paris - France)PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Ancient FM -Renaissance PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM ZEN FOR YOU PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM FLARESOUND-Original Chill-Downtempo PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM CALM RADIO - SPACED PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Trancemission-relaxing,meditation,dreaming PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM CALMRADIO.COM -GREGORIAN CHANT PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Contemporary-PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Alternative-New Music PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Christmas-181.FM Smooth AC PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "0|PREMIUM Misc-Radioamordosimigrantes PREMIUM ONLY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM Nirvana Radio - Music for Meditation and Relaxation|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM CALMRADIO.COM - OM|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM Nature Meditation |http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM AmbientRadio.org - A Heavenly World |http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM Meditation Radio |http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM Relaxation Ambient Meditation Music|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM CALMRADIO.COM - HEALING|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM Positively ViBE|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM Positively Successful|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "1|PREMIUM CALMRADIO.COM - SINGING BOWLS|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Gym-CALMRADIO.COM - Workout|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-Hitz24 - The Hits Only Station|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Gym-GymRadio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Gym-RADIO HUNTER-The Hitz-HUNTERFM.COM|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Gym-One GYM Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Gym-RadioNOS-Fitness & Workout Channel|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Gym-POWERHITZ.COM-1 HITZ HIP HOP In HD|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Gym-Planet Fitness & More Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-977 Hits|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-POWERHITZ.COM-OFFICEMIX-Soft Rock Pop|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-Hot Hitz 80's|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-POWERHITZ.COM - THE HITLIST - #1 FOR ALL HIT MUSIC|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-Pop-ANTENA1 - 94 7 FM|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-RADIOSCOOP HUNGARY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Hitz-BRASILHITS com|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Rock-RockRadio1.Com-Hard Rock Heavy Metal|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Rock-METAL ONLY- 24h Black Death Heavy Metal Rock-metal-only.de|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Electronic-FRISKY|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Electronic-BLUE MARLIN IBIZA|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Electronic-IbizaSonica|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Electronic-181.FM Energy 98|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Electronic-Miami Global Radio-Electronic|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Blues--1.FM|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Blues-Big Blue Swing.com|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance-Hits Dance-PulsRadio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance Wave|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance Wave Retro|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance-1Dance FM-Todays Dance Hits|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance-Enjoy Hits-Italo Disco|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance Trance House-Radioseven|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance Trance-PulsRadio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance-TOPradio Belgium|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance-Hitradio OE3-Radio Klass Romania|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance Hall-JARADIO JAMAICA|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "2|PREMIUM Dance Hall-Sweet Jamaica|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "3|PREMIUM White Noise Radio - White Noise Ambient Chillout|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "3|PREMIUM Positively Cascade - Binaural|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "3|PREMIUM Brown Noise Radio - Brown Noise Ambient Chillout|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "3|PREMIUM Pink Noise Radio - Pink Noise Ambient Chillout|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "3|PREMIUM Radio Insilico - Experimental - Noise|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "3|PREMIUM Positively Sleepy - Binaural|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "3|PREMIUM Deep Field Transmissions|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Abacus Ocean - Ambient Nature Ocean|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Abacus Rain - Ambient Nature Thunder Rain|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Abacus Birdsong|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Digital Impulse - Nature Sounds|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Radio Caprice - Sound Of Nature|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Steph's Nature Radio - Environmental|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Abacus Foghorns|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Nature 365 Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "4|PREMIUM Ambi Nature Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Sleepbot Environmental|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Ambient Sleeping Pill|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Ambi Nature Radio -Sleep,Relaxation|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Sleepscapes - Rain|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM CALM RADIO - SLEEP - Sampler|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Rain 365|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Ocean 365|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Cosmic Waves - Flying Dreams|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM AirlessRadio - Sleep|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Cosmic Waves|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "5|PREMIUM Sleepscapes - Forest Sounds|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM TROPICALISIMA.FM INSTRUMENTAL|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM Instrumental hits Hier spielen die Instrumente|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM GOLD INSTRUMENTAL|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM Memory Lane Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM Venice Classic Radio Italia|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - CELLO|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM GotRadio - Classical|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - SOLO PIANO & GUITAR|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - BEETHOVEN|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - MOZART|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - BACH|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - FLUTE|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - VIOLIN|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM CALMRADIO.COM - HARP|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM Instrumentalhits|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM Word of Truth Radio Instrumental Hymns|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM European-RMI-Instrumental Version|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM Indian-Hungama-Bolly-Instrumental|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "6|PREMIUM ORSRADIO BLUE FM  Instrumental Classical|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM International-paradise radio 101 6|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM SOUTH AMERICA-CALM RADIO-SOUTH AMERICA Sampler|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM AFRICA-CALM RADIO - AFRICA - Sampler|http://38.110.126.11:11508",
    														    "7|PREMIUM Hawaiian Rainbow.com - Hawaiian music|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM ITALIA-LOLLIRADIO- Best Italian Songs|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Arabic-Radyo islam|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Indian Hungama-Bollywood-Hits|http://pub5.sky.fm:80/sky_relaxation_aac",

    														    "7|PREMIUM Hawaiian|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Hawaiian Island Reggae Pipeline 2 Paradise Radio |http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Hawaiian and Pacific-Indo Radio Nederland|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Hawaiian Mixed-KKCR Kauai Community Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Hawaiian and Pacific-Sweet Sounz|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Jamaican Reggae-La Grosse Radio Reggae|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Jamaican Reggae-boomstation|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Jamaican Reggae-Tambourine Radio Live|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Jamaican Reggae-Reggae141|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Jamaican Reggae-Radio Belizemix|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Latin-TROPICALISIMA.FM SALSA |http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Latin-181.FM Salsa|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    
    														    "7|PREMIUM Latin-TROPICALISIMA.FM BACHATA|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Latin-CALM RADIO - BOSSA NOVA Sampler|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Latin-Super K 100.7FM-La Vega|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Mexican-Radio Piekary|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Mexican-XHBIO-FIESTA MEXICANA|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Mexican-La Raza|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Caribbean-Pure Mixed Caribbean Music|http://pub5.sky.fm:80/sky_relaxation_aac",

    														    "7|PREMIUM caribbeanvibes|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    
    														    "7|PREMIUM Caribbean-Ramix365|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM CARIBBEAN SUPER MIX RADIO|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Caribbean Fever Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Caribbean Beat-Soca|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Caribbean Radio Calypso|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM CELTIC-CALM RADIO CELTIC Sampler|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    
    														    "7|PREMIUM Celtic-Pagan Pentagram Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM AFRICA-GHANA & AFRICA No 1-SANKOFA RADIO|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM AFRICA-Dakar Musique|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM AFRICA-East Africa Radio|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM AFRICA-Radio Dzair Sahara|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Uruguay-Radio Disney Uruguay|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM ITALI-Venice Classic Radio Italia|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Romania-Best Radio Hit|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Romania-KissFM Romania|http://pub5.sky.fm:80/sky_relaxation_aac",

    														    "7|PREMIUM Iranian Radio-Persian Dance Party|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Madagascar-Radiovazogasy|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    
    														    "7|PREMIUM Australia-the80s- Gold Coast|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Ireland-Dublin-liveireland Live From|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Arabic-Radio ListenArabic|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Arabic-Arabnights Radio  Hot Music or No Music|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM SUD EST RADIO|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM France-Magic Radio by PulsRadio-La Webradio Des Annees 80|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM RUSSIAN HIT - PYCCKUU XUT|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Indian Bollywood Evergreen Hits|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Indian-Himal Radio  Hindi Gazal|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Indian Hits Of Bollywood|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Chinese Classical Music|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Chinese HITZ FM Singapore Melody FM|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Chinese Classical Music|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM Chinese Classical Music|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM International-BeirutNights|http://pub5.sky.fm:80/sky_relaxation_aac",
    														    "7|PREMIUM International-ByblosRadio|http://pub5.sky.fm:80/sky_relaxation_aac",

    														};	
    															
    
	
	
	//DEFAULT SOUND MIXES**************************************************************************************************
	public static final float DEFAULT_VOLUME = 0.5f;
	//**************************************************************************************************
	
	
	
	//APPLICATION TITLE SETTINGS **************************************************************************************************
	public static final String TITLE_FAVORITES = "Favorites";
	/**
	 * Each title is its own String constant, and none is built from another, apart from
	 * TITLE_MORE's use below.
	 */
	public static final String TITLE_TIMER = "Sleep Timer";
	/**
	 * Menu label for the action that stops playback of every sound.
	 */
	public static final String TITLE_STOP_ALL = "Stop All Sounds";
	/**
	 * Also embedded in SOUNDSLIST_PAYED_SOUND_INFO, so renaming it changes that message after a
	 * rebuild.
	 */
	public static final String TITLE_MORE = "More";
	/**
	 * Holds the same text as DIALOG_TITLE_EXIT_APP, but the two are separate constants, so editing
	 * one does not change the other.
	 */
	public static final String TITLE_EXIT = "Close Moodify";
	/**
	 * Label text only. It does not read PREMIUM_VERSION.
	 */
	public static final String TITLE_ONLINE_RADIO = "Radio-Prime Only";
	/**
	 * Text used for the empty-sounds case.
	 */
	public static final String NO_SOUNDS = "Explore";
	/**
	 * Label for the list of all sounds.
	 */
	public static final String ALL_SOUNDS = "All Sounds";
	/**
	 * Same value (0.1) as MENU_SMALL_SCALE, held in a separate field.
	 */
	public static final float MENU_TITLE_SCALE = 0.1f;
	
	
	//NOTIFICATION **************************************************************************************************
	public static final String NOTIFICATION_TEXT = "Select to go back to Moodify";
	
	
	//DIALOGS SETTINGS **************************************************************************************************
	public static final String DIALOG_TITLE_NEW_FAVORITE = "Enter Favorite name";
	/**
	 * Used for renaming, while the new-favorite title is a different constant.
	 */
	public static final String DIALOG_TITLE_RENAME_FAVORITE = "Enter New Favorite name";
	/**
	 * Paired with DIALOG_MESSAGE_FAVORITE_DELETE_CONFIRM as title and body of one confirmation.
	 */
	public static final String DIALOG_TITLE_FAVORITE_DELETE_CONFIRM = "Delete entry";
	/**
	 * The same text as TITLE_EXIT, kept in its own field.
	 */
	public static final String DIALOG_TITLE_EXIT_APP = "Close Moodify";
	
	/**
	 * Body text that goes with DIALOG_TITLE_FAVORITE_DELETE_CONFIRM.
	 */
	public static final String DIALOG_MESSAGE_FAVORITE_DELETE_CONFIRM = "Are you sure you want to delete this entry?";
	/**
	 * Title for the list of actions on one favorite.
	 */
	public static final String DIALOG_TITLE_FAVORITE_ACTIONS = "Favorite Actions";
	/**
	 * Body text that goes with DIALOG_TITLE_EXIT_APP.
	 */
	public static final String DIALOG_MESSAGE_EXIT_APP = "Are you sure you want to close Moodify?";
	/**
	 * Explains that a favorite needs sounds already playing before it can be added.
	 */
	public static final String ALERT_NO_SOUNDS_PLAYING = "No sounds playing. Start playing sounds before adding new favorite.";
	
	
	
	//TOAST MESSAGES **************************************************************************************************
	public static final String ERROR_LOADING_SOUNDSLIST_FILE_TOAST = "Could not open sounds list file!";
	/**
	 * Counterpart of ERROR_LOADING_SOUNDSLIST_FILE_TOAST for the write side.
	 */
	public static final String ERROR_SAVING_SOUNDSLIST_FILE_TOAST = "Could not save sounds list file!";
	
	/**
	 * Message for a failed fetch of the sounds list.
	 */
	public static final String SOUNDSLIST_RETRIEVE_ERROR = "Could not retrieve sounds list from server.";
	/**
	 * Progress text for an ongoing sync.
	 */
	public static final String SOUNDSLIST_SYNCHRONISING = "Synchronising sounds list...";
	/**
	 * Shown when syncing needs a network connection that is missing.
	 */
	public static final String SOUNDSLIST_NO_INTERNET = "Connect to internet to synchronise sounds list.";
	/**
	 * Success text for a sync that found no difference.
	 */
	public static final String SOUNDSLIST_SYNCHRONISED_TOAST  = "Sounds list in sync with server.";
	/**
	 * A java.util.Formatter pattern with one %d. For example,
	 * String.format(SOUNDSLIST_UPDATED_TOAST, 3) gives "Sounds list updated with 3 new sounds.",
	 * while a non-integer argument such as a String throws IllegalFormatConversionException.
	 */
	public static final String SOUNDSLIST_UPDATED_TOAST = "Sounds list updated with %d new sounds.";
	/**
	 * All the pieces are literals, so javac joins them into a single constant. Any space between
	 * sentences must sit inside the quotes.
	 */
	public static final String DOWNLOAD_ERROR_TOAST = "Error downloading sound!" +
					"This might happen because of any temporary server maintenance issue OR" +
					" you are using an old version of App." +
					"Please update Moodify in that case";
	
	/**
	 * Success counterpart of DOWNLOAD_ERROR_TOAST.
	 */
	public static final String DOWNLOAD_FINISHED_TOAST = "Sound downloaded!";
	/**
	 * Shown when no network is available for a download.
	 */
	public static final String DOWNLOAD_NO_NETWORK_TOAST = "Network not available!";
	
	
	
	
	//IMAGE SETTINGS**************************************************************************************************
	public static final float IMAGE_SCALE = 0.5f;
	/**
	 * A relative path that ends in '/', so appending a file name needs no extra separator.
	 */
	public static final String IMAGES_DIRECTORY = "images/";
	/**
	 * Follows the same trailing-slash form as IMAGES_DIRECTORY.
	 */
	public static final String SOUNDS_DIRECTORY = "sounds/";	
	
	
	//SOUND LIST SETTINGS**************************************************************************************************
	public static final String SOUNDSLIST_FILE = "sounds.dat";
	/**
	 * An int constant with no unit stated. At 300,000,000 it is well below Integer.MAX_VALUE
	 * (2,147,483,647), but multiplying it by 10 in int arithmetic would overflow, so widen it to
	 * long before scaling.
	 */
	public static final int SOUNDSLIST_SYNC_INTERVAL = 300000000;  
	/**
	 * A flag whose only stated meaning is its name.
	 */
	public static final boolean SOUNDSLIST_MULTILINE_TITLE = true;	
	public static final String SOUNDLIST_DOWNLOAD_CAPTION = "";	
	/**
	 * Caption for the state in which a sound is being fetched.
	 */
	public static final String SOUNDLIST_DOWNLOADING_CAPTION = "Downloading...";
	/**
	 * Caption text for premium-only sounds.
	 */
	public static final String SOUNDLIST_PREMIUM_CAPTION = "Premium";
	/**
	 * Built at compile time from literals and TITLE_MORE, so with the current title it reads
	 * "...Go to More > Upgrade to Premium...". Because both parts are constants, the text stays
	 * fixed until this class and its readers are rebuilt.
	 */
	public static final String SOUNDSLIST_PAYED_SOUND_INFO = "Available in premium version only! Go to " + TITLE_MORE + " > Upgrade to Premium to buy Premium if you Love Moodify";	
	/**
	 * Both autosync flags are true. They are independent booleans, so turning one off leaves the
	 * other on.
	 */
	public static final boolean SOUNDSLIST_AUTOSYNC_ON_START = true;
	/**
	 * Independent of SOUNDSLIST_AUTOSYNC_ON_START.
	 */
	public static final boolean SOUNDSLIST_AUTOSYNC_ON_INTERNET = true;		
	
	//WEB SERVICE SETTINGS **************************************************************************************************
	public static final String WEB_SERVICE_DOMAIN = "http://moodify-service.example/";	
	/**
	 * Holds the same text as WEB_SERVICE_PREMIUM_AUTH, but in a separate field.
	 */
	public static final String WEB_SERVICE_FREE_AUTH = "YOUR_WEB_SERVICE_AUTH"; 	
	/**
	 * A separate field from the free auth value, so the two can be changed on their own.
	 */
	public static final String WEB_SERVICE_PREMIUM_AUTH = "YOUR_WEB_SERVICE_AUTH"; 	
	/**
	 * Has no leading '/', while WEB_SERVICE_DOMAIN ends with one, so plain concatenation of the
	 * two yields exactly one slash between domain and path.
	 */
	public static final String WEB_SERVICE_FREE_API = "api/displaySounds.php";	
	/**
	 * Follows the same no-leading-slash form as WEB_SERVICE_FREE_API, and sits under the same api/
	 * directory.
	 */
	public static final String WEB_SERVICE_PREMIUM_API = "api/displaySoundsPaid.php";	
	
	//APP DOWNLOAD / SHARE URL
	public static final String APP_SHARE_URL = "http://moodify-service.example/";
	
	//MISC *************************
	public final static String 	GCM_SENDER_ID = "";	
	/**
	 * Int counts, each set to 3. DAYS_UNTIL_PROMPT and LAUNCHES_UNTIL_PROMPT are separate fields,
	 * so one can change without the other.
	 */
	public static final int DAYS_UNTIL_PROMPT = 3;
	/**
	 * Same value as DAYS_UNTIL_PROMPT, held separately.
	 */
	public static final int LAUNCHES_UNTIL_PROMPT = 3;	
	/**
	 * Seconds, by its name. It is an int, so fractions of a second cannot be expressed.
	 */
	public static final int APP_RATE_SECONDS_DELAY = 3 ;	
	/**
	 * Title text for the rating dialog.
	 */
	public static final String APP_RATE_DIALOG_TITLE = "Rate Moodify";
	public static final String APP_RATE_DIALOG_TEXT = "";
	/**
	 * The three button texts of the rating dialog are separate constants.
	 */
	public static final String APP_RATE_DIALOG_RATE = "Yes";
	/**
	 * Label for the answer that declines for good.
	 */
	public static final String APP_RATE_DIALOG_NEVER = "Don't Bother";
	/**
	 * Label for the answer that defers the prompt.
	 */
	public static final String APP_RATE_DIALOG_POSTPONE = "Remind me later";


}
