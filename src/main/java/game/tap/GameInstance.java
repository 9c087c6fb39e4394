/*
 * Runs one play session. The constructor reads the Bundle to pick the song, scroll speed and
 * difficulty. It then loads the chart into noteManager and schedules lane splashes, track dots,
 * beat timing and two closing effect notes. Each frame, draw() calls update(), which converts the
 * audio position in ms to a beat position through beatList, sets the GameClock and counts unplayed
 * notes as misses; draw() then paints an energy-tinted background and the layers. onTouch() maps a
 * touch to a lane and grades that lane's nearest note by its distance in beats. The ready flag
 * gates touches: it is set when construction ends and cleared by prepareEnd() and
 * finishWithResult().
 */
package game.tap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import m.tap.b.motion.BlinkNote;
import m.tap.b.motion.SliderNote;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.Note;
import m.tap.b.engine.NoteManager;
import m.tap.b.engine.PooledTransform;
import m.tap.b.hit.HitNote;
import m.tap.b.hit.MissNote;
import m.tap.b.sprite.Dot;
import m.tap.b.sprite.Judgement;
import m.tap.b.sprite.Particle;
import m.tap.b.sprite.Rock;
import m.tap.highscore.ScoreCounter;
import m.tap.settings.GameConfig;
import m.tap.settings.Prefs;
import m.tap.song.BeatList;
import m.tap.song.BushSong;
import m.tap.song.DirectorySong;
import m.tap.song.MakeRoomSong;
import m.tap.song.MuscleSong;
import m.tap.song.Song;
import m.tap.song.StruggleSong;
import m.tap.song.TechnoSong;
import m.tap.splash.HitResult;
import m.tap.splash.NoiseEffect;
import m.tap.splash.SplashManager;
import m.tap.timing.DataCache;
import m.tap.timing.DelayTuner;

public class GameInstance {
	
	Song song;
	GameClock clock;
	NoteManager noteManager;
	NoteManager judgeNotes;
	NoteManager effectNotes;
	AudioClock audioClock;
	DataCache dataCache;
	BeatList beatList;
	SplashManager splashManager;
	NoiseEffect noiseEffect;
	ScoreCounter scoreCounter;
	Random random = new Random();
	
	float screenWidth = 1;
	float screenHeight = 1;
	float baseOffset = 0;
	/**
	 * Colour of the lane hit last, 0 to 255 per channel; draw() scales it by energy to tint the
	 * background.
	 */
	float flashR=0, flashG=0, flashB=0;
	/**
	 * Stays between 0 and 1: hits raise it with a cap at 1, a miss zeroes it, and draw() decays it
	 * every frame.
	 */
	float energy = 0;
	int tick = 0;
	/**
	 * False until the constructor finishes and again once the ending starts; onTouch() ignores all
	 * input while it is false.
	 */
	private boolean ready = false;
	long startTime = 0;
	long lastPos = 0;
	int frameCount = 0;
	int x = 0, y=0;
	long laneDelays[] = {80,80,80,80}; 
	int maxLeft = 5;
	int maxRight = 5;
	
	private Integer songDifficulty;
	private Activity parentActivity;
	
	public GameInstance(Bundle extras, int width, Activity parentActivity)  {
		Log.w("TEST", "Came to GameInstance construtor.");
		// The object, transform and particle pools are emptied at the start of each session,
		// before any notes are built.
		ObjectPool.clear();
		ready = false;
		
		screenWidth = width;
		this.parentActivity = parentActivity;
		songDifficulty = (Integer)extras.get("songDifficulty");
		Sprites.setScaleForScreen(parentActivity, width);
		PooledTransform.clearPool();
		Particle.clearPool();
		// Provisional speed; the ranked check further down sets the final value in every path that
		// does not throw.
		if(!extras.getBoolean("ranked")){
			GameConfig.scrollSpeed = 2.5f;
		}else{
			GameConfig.scrollSpeed = 2.0f;
		}
		

		//Initialize song
		if (extras.get("manual") != null) {			
			// A non-null "manual" extra makes the song string the source of a DirectorySong;
			// otherwise the id picks one of the bundled song classes.
			song = new DirectorySong(extras.getString("song"));
		} else if ((extras.get("song").equals("josefin1"))) {
			song = new MakeRoomSong();
		} else if ((extras.get("song").equals("techno1"))) {
			song = new TechnoSong();
		} else if ((extras.get("song").equals("muscle1"))) {
			song = new MuscleSong();
		} else if ((extras.get("song").equals("struggle"))) {
			song = new StruggleSong();
		} else if ((extras.get("song").equals("bush"))) {
			song = new BushSong();
		} else {
			// An unrecognised song id exits the process, so song is non-null past this point.
			System.exit(1234);
		}
		
		// songDifficulty.equals below would throw on null, so the value is checked first with a
		// clear message.
		if(songDifficulty == null) throw new RuntimeException("songDifficulty was null");
		
		
		//Modify scroll speed..
		if(!extras.getBoolean("ranked")){
			GameConfig.scrollSpeed = 2.5f;			
		}else{
			// Ranked play accepts only difficulty 10 or 20, and both get speed 2.0; unranked play
			// always uses 2.5.
			if(songDifficulty.equals(10)){
				GameConfig.scrollSpeed = 2.0f;
			}else if(songDifficulty.equals(20)){
				GameConfig.scrollSpeed = 2.0f;
			}else{
				throw new RuntimeException("Not a valid state.");
			}
		}

		
		// The song gets the resources before loadTaps builds noteManager from it at the chosen
		// difficulty; every note shares this one GameClock.
		song.setResources(parentActivity.getResources());
		clock = new GameClock();
		noteManager = song.loadTaps(clock, parentActivity.getResources(), songDifficulty);
		judgeNotes = new NoteManager(15);
		effectNotes = new NoteManager();
		audioClock = new AudioClock();
		dataCache = new DataCache();
		beatList = new BeatList();
		splashManager = new SplashManager();
		noiseEffect = new NoiseEffect();
		scoreCounter = new ScoreCounter(clock, width);
		// Unranked charts go through Song.filterTaps with argument 8 before placeSpots and
		// addDecorations read the max dead time.
		if(!extras.getBoolean("ranked"))
			Song.filterTaps(noteManager, 8);
		// Splashes and the two end steps (closing animation, then the result) are placed relative
		// to the chart end (max dead time + 4 beats).
		placeSpots(noteManager.getMaxDeadTime() + 4);
		if (Prefs.getShowTracks(parentActivity))
			addDecorations();
		loadSongBeats();
		
		// With a max dead time of 100, the HitNote sits at beat 104 and the MissNote at beat 118.
		effectNotes.addNote(new HitNote(this, clock, noteManager.getMaxDeadTime() + 4 ));
		effectNotes.addNote(new MissNote(this, clock, noteManager.getMaxDeadTime() + 18));
		
		
		System.gc();
		ready = true;
	}
	
	/**
	 * Lanes 1, 0, 2, 3, left to right, arrive 0.9 beats apart and slide away 0.3 beats apart from
	 * just after chartEnd. With max dead time 100, chartEnd is 104 and they slide away at 104.5,
	 * 104.8, 105.1 and 105.4.
	 */
	private void placeSpots(float chartEnd){
		splashManager.addSplash(1, R.drawable.bspot, 0.9f, 0.5f + chartEnd - 4, clock);
		splashManager.addSplash(0, R.drawable.rspot, 1.8f, 0.8f + chartEnd - 4, clock);
		splashManager.addSplash(2, R.drawable.gspot, 2.7f, 1.1f + chartEnd - 4, clock);
		splashManager.addSplash(3, R.drawable.yspot, 3.6f, 1.4f + chartEnd - 4, clock);
	}
	
	/**
	 * Lane 0 is red, 1 blue, 2 green and 3 yellow; any other index leaves the previous colour in
	 * place.
	 */
	private void setFlashColor(int lane) {
		if (lane == 1) {
			flashR = 0;
			flashG = 0;
			flashB = 255;
		} else if (lane == 2) {
			flashR = 0;
			flashG = 255;
			flashB = 0;
		} else if (lane == 3) {
			flashR = 255;
			flashG = 255;
			flashB = 0;
		} else if (lane == 0) {
			flashR = 255;
			flashG = 0;
			flashB = 0;
		}
	}
	
	/**
	 * Screen size is refreshed from each canvas, so onTouch() normalizes against the last drawn
	 * frame. Layers paint back to front, which leaves the score counter on top.
	 */
	private void drawLayers(Canvas c) {
		screenWidth = c.getWidth();
		screenHeight = c.getHeight();
		noiseEffect.drawNoise(c);
		effectNotes.draw(c);
		splashManager.draw(c);	
		judgeNotes.draw(c);
		noteManager.draw(c);	
		scoreCounter.draw(c);
	}

	/**
	 * Caps only the upper end; draw() never passes a negative value, and its largest input is 255
	 * × 1 × 0.9 = 229.5, which casts to 229.
	 */
	private int clampColor(float c) {
		return Math.min((int)c, 255);
	}

	/**
	 * resetOffset() runs before the song fills beatList; update() then uses beatList to turn audio
	 * ms into beats.
	 */
	private void loadSongBeats() {
		beatList.resetOffset();
		song.loadBeats(beatList);
		System.gc();
	}

	/**
	 * Places one Dot per lane on every whole beat (argument 0.7) and every half beat (0.4) from
	 * beat 4 to the chart end. With a max dead time of 100, i runs from 4 to 103 and adds 800
	 * dots.
	 */
	private void addDecorations() {
		for (int i=4; i<noteManager.getMaxDeadTime()+4; i++) {
			effectNotes.addNote(new Dot(clock, 0.7f, 1, i));
			effectNotes.addNote(new Dot(clock, 0.7f, 3, i));
			effectNotes.addNote(new Dot(clock, 0.7f, 0, i));
			effectNotes.addNote(new Dot(clock, 0.7f, 2, i));
			effectNotes.addNote(new Dot(clock, 0.4f, 1, i + 0.5f));
			effectNotes.addNote(new Dot(clock, 0.4f, 3, i + 0.5f));
			effectNotes.addNote(new Dot(clock, 0.4f, 0, i + 0.5f));
			effectNotes.addNote(new Dot(clock, 0.4f, 2, i + 0.5f));
		}
	}

	/**
	 * Returns the audio position in ms, though draw() does not use it.
	 */
	private int update() {
				
		int ms = audioClock.currentPosition();
		float pos = beatList.getBeatPosition(ms);
		clock.setTime(pos);
		ArrayList<Note> finished = noteManager.getFinished();
		for (int i=0; i<finished.size(); i++) {
			Note n = finished.get(i);
			// A Rock that finishes without a tap having killed it is a miss; the exact class test
			// means Rock subclasses are not counted.
			if (n.getClass().equals(Rock.class) && !((Rock)n).isDead()) {
				onMiss();
			}
		}
		// These two calls run for their effect on the managers; the returned lists are not read.
		judgeNotes.getFinished();
		effectNotes.getFinished();
		splashManager.update();
		scoreCounter.tally();

		return ms;
	}

	/**
	 * A miss drops all built-up energy at once, so the background tint goes dark until new hits
	 * build it up again.
	 */
	private void onMiss() {
		energy = 0;
		judgeNotes.addNote(Particle.obtain(Judgement.Fail, clock));
		scoreCounter.reset();
		noiseEffect.reset();
	}

	/**
	 * A Good hit adds a flat 0.01 energy, far less than an Awesome.
	 */
	private void onGood() {
		scoreCounter.onGood();
		energy = Math.min(1, energy + 0.01f);
		judgeNotes.addNote(Particle.obtain(Judgement.Good, clock));
		VibrationController.vibrate();
	}
	
	private void onAwesome() {
		scoreCounter.onAwesome();
		judgeNotes.addNote(Particle.obtain(Judgement.Awesome, clock));
		// The combo is read after scoreCounter.onAwesome() has run; above 25 each Awesome adds
		// 0.095, otherwise 0.05. For example, 0.96 + 0.095 is capped at 1.
		if (scoreCounter.getCombo() > 25) {
			energy = Math.min(1, energy + 0.095f);
		} else {
			energy = Math.min(1, energy + 0.05f); 
		}
		VibrationController.vibrate();
	}

	/**
	 * The delay samples are retuned and the audio stopped only when auto shift is enabled;
	 * vibration stops in every case.
	 */
	public void onPause() {
		Log.w("TEST", "AutoShift is " + (Prefs.getUseAutoShift(parentActivity)?"TRUE":"FALSE"));
		if(Prefs.getUseAutoShift(parentActivity)){
			DelayTuner.onPause(parentActivity);
			DelayTuner.retune(parentActivity);
			audioClock.stop();
		}
		VibrationController.stop();
	}
	
	/**
	 * The parameters shadow the x and y fields, so the normalized values below stay local to this
	 * call.
	 */
	public void onTouch(float x, float y) {
		if (!ready) return;
		
		// Converts pixels to fractions of the last drawn canvas size; for example, x = 540 on a
		// 1080-wide screen becomes 0.5.
		x = x / screenWidth;
		y = y / screenHeight;
		// In developer mode, the top strip (0.005 < y < 0.3) is a transport control: x between
		// 0.05 and 0.5 pauses or resumes, and any other x seeks forward.
		if (GameConfig.isDeveloperMode() && y< 0.3 && y > 0.005) {
			if (x<0.5 && x>0.05) audioClock.pauseOrResume();
			else audioClock.seekForward();
		} else {
			// Lanes are hit-tested as if the touch were 0.05 screen heights higher than it was.
			y = (float) (y - 0.05);
			HitResult res = splashManager.findNearest(x, y); 
			if (res != null) {
				Note note = noteManager.findClosestTapNote(res.index, clock);
				// The lane's splash restarts its animation on every lane touch, even when no note
				// gets judged.
				res.splash.transform.setStartTime(clock);
				if (note!=null) {
					Rock tap = (Rock)note;
					if (!tap.isDead()) {
						float timeUntilHit = note.timeUntilHit(clock);
						// Converts the beat distance to ms: at 120 bpm one beat is 500 ms, so a
						// tap 0.1 beats early records 50. The recorded sample keeps its sign.
						float ms = (60000f/beatList.getBpm()) * timeUntilHit;
						DelayTuner.recordSample((int)ms);
						// Grading uses the absolute distance, so early and late taps are treated
						// alike.
						if (timeUntilHit < 0) timeUntilHit = -timeUntilHit;
						setFlashColor(res.index);
						// The noise scale follows the combo before this hit is scored: large above
						// 50, medium above 20, otherwise reset.
						if (scoreCounter.getCombo() > 50) {
							noiseEffect.setLargeScale();
						} else if (scoreCounter.getCombo() > 20) {
							noiseEffect.setMediumScale();
						} else {
							noiseEffect.reset();
						}
						// The windows are measured in beats, so their width in ms depends on
						// tempo. At 120 bpm, Awesome is under 75 ms and Good under 200 ms;
						// anything further counts as a miss.
						if (timeUntilHit < .15f) { //Awesome
							onAwesome();
							noiseEffect.spawnAt(tap);
						} else if (timeUntilHit < .4f) { //Good
							onGood();
							noiseEffect.spawnAt(tap);
						} else {
							onMiss();
						}
						// Killing the Rock stops it from being judged again and from counting as a
						// miss in update().
						tap.kill();
					}
				}
			}
		}

	}
	
	/**
	 * Starts the audio whose position update() reads every frame, then applies the vibration
	 * preference.
	 */
	public void start(Context c, Vibrator vibrator) {
		audioClock.start(c, song.getAudioSource(), song.isCustom()); 
		VibrationController.setVibrator(vibrator);
		VibrationController.setEnabled(Prefs.getUseVibrations(parentActivity));
	}
	
	public void draw(Canvas c, Resources r) {
		// The clock is updated before painting, so notes draw at the current audio position.
		update();

		// The constant terms are multiplied by 0, so each channel is the lane colour times 0.9 ×
		// energy.
		int red = clampColor(((flashR * energy * 0.9f) + 10 * 0.0f));
		int green = clampColor(((flashG * energy * 0.9f) + 15 * 0.0f));
		int blue = clampColor(((flashB * energy * 0.9f) + 25 * 0.0f));
		c.drawColor(Color.rgb(red, green, blue));

		int combo = scoreCounter.getCombo();
		// Per-frame decay slows as the combo grows: ×0.96 below 20, ×0.97 from 20 to 39 and ×0.98
		// from 40. At ×0.96, energy 1 falls to about 0.29 in 30 frames.
		if (combo < 40) {
			if (combo < 20) {
				energy *= 0.96;
			} else {
				energy *= 0.97;
			}
		} else {
			energy *= 0.98;
		}

		drawLayers(c);
	}
	
	/**
	 * Blocks further touches and schedules the closing motion of the score display.
	 */
	public void prepareEnd(){
		ready = false;
		
		float pos = clock.getTime();
		// The score text and label start moving 4 beats from now, with positions derived from
		// screenWidth. The combo label and text start now with -100, -100, and the score text also
		// gets a BlinkNote.
		noteManager.addNote(new SliderNote(clock, pos + 4, scoreCounter.scoreText,  5, screenWidth/2, screenWidth));
		noteManager.addNote(new SliderNote(clock, pos + 4, scoreCounter.scoreLabel, 5, screenWidth/2, screenWidth - 41));
		noteManager.addNote(new SliderNote(clock, pos, scoreCounter.comboLabel, 5, -100, -100));
		noteManager.addNote(new SliderNote(clock, pos, scoreCounter.comboText,  5, -100, -100));
		noteManager.addNote(new BlinkNote(clock, scoreCounter.scoreText, 10, 1));
	}
	
	/**
	 * Puts the song's display name and the score into the result intent, stops all music and
	 * closes the activity; ready is cleared so late touches are ignored.
	 */
	public void finishWithResult(){
		ready = false;
		Intent i = new Intent();
		i.putExtra("view", "game");
		i.putExtra("song", song.getDisplayName());
		scoreCounter.saveToIntent(i);
		MusicPlayer.stopAll();
		parentActivity.setResult(Activity.RESULT_OK, i);
		parentActivity.finish();
	}

}
