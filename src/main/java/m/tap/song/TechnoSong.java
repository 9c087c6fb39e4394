/*
 * Defines one playable song: its audio and logo resource ids, its title, artist and description
 * text, a beat table, and two hand-written note charts. loadTaps picks a chart by level number and
 * builds a new NoteManager filled with Rock notes, each made against the GameClock passed in.
 * Every note gets a lane from 0 to 3 and a beat position in whole or half steps. The hard chart
 * also passes a fourth argument on some notes. Both charts start at beat 16 and end at beat 160.
 */
package m.tap.song;

import android.content.res.Resources;

import game.tap.R;
import m.tap.b.engine.GameClock;
import m.tap.b.engine.NoteManager;
import m.tap.b.sprite.Rock;

/**
 * Each chart is rebuilt from scratch on every loadTaps call, so no note objects are shared between
 * plays or between the two difficulty levels.
 */
public class TechnoSong extends Song {

    @Override
	public Object getAudioSource() {
		// The raw resource id is returned boxed as an Object, as the Song contract requires.
		return R.raw.song1b;
	}

	/**
	 * Follows the same timeline as buildEasyChart but adds off-beat fills, extra lanes and a
	 * fourth constructor argument on some notes. The ending from beat 123.5 differs from the easy
	 * chart in only a few notes.
	 */
	private NoteManager buildHardChart(GameClock gc) {
        NoteManager nm = new NoteManager();
        
        // Only this chart turns the overlap check on; buildEasyChart leaves the NoteManager's
        // default.
        nm.setOverlapCheck(true);
        
        nm.addNote(new Rock(gc, 1, 16));
        nm.addNote(new Rock(gc, 2, 18));
 
        // An optional fourth argument appears only in this chart; the easy counterpart at beat 20
        // leaves it out.
        nm.addNote(new Rock(gc, 1, 20,2));
        nm.addNote(new Rock(gc, 3, 22));
 
 
        // Notes are not added in beat order here: beat 21 follows beat 22.
        nm.addNote(new Rock(gc, 2, 21));
        nm.addNote(new Rock(gc, 1, 24));
        nm.addNote(new Rock(gc, 2, 26));
        nm.addNote(new Rock(gc, 2, 28));
        nm.addNote(new Rock(gc, 1, 29,2));
        // Lanes 2 and 1 both land on beat 30, giving a two-lane chord; this chart repeats that
        // pattern often.
        nm.addNote(new Rock(gc, 2, 30));
        nm.addNote(new Rock(gc, 1, 30));
        nm.addNote(new Rock(gc, 2, 31));
        
        // Four bars from beat 32, with i stepping 0, 4, 8, 12 as the bar offset; each bar gets
        // eight notes, plus a ninth in the last bar.
        for (int i = 0; i < 16; i+=4) {
            nm.addNote(new Rock(gc, 1, 32 + i));
            nm.addNote(new Rock(gc, 3, 32 + i));
            // The lane uses i / 3, not i / 4: i = 0, 4, 8, 12 give lanes 1, 2, 3, then (1 + 4) % 4
            // = 1.
            nm.addNote(new Rock(gc, (1 + i / 3) % 4, 32 + i + 0.5f));
            nm.addNote(new Rock(gc, 0, 32 + i + 1));
            nm.addNote(new Rock(gc, 0, 32 + i + 1.5f));
            // Only in the last bar (i = 12) is a note added at beat 46, with fourth argument 12 /
            // 4 % 4 = 3.
            if (i == 12)
            nm.addNote(new Rock(gc, 2, 32 + i + 2,i/4%4));
            // The lane walks 0, 1, 2, 3 across the bars, and on the next line (1 + i / 4) % 4
            // walks 1, 2, 3, 0; the % 4 keeps both inside lanes 0 to 3.
            nm.addNote(new Rock(gc, i / 4 % 4, 32 + i + 2.5f));
            nm.addNote(new Rock(gc, (1 + i / 4) % 4, 32 + i + 3));
        }
        
        // Four bars from beat 48 with a fixed lane pattern, building up to three quick lane-3
        // notes at bar offsets 2, 2.5 and 3.5.
        for (int i = 0; i < 16; i+=4) {
            nm.addNote(new Rock(gc, 1, 48 + i));
            // Only the last two bars (i = 8, 12) get the extra note, at beats 57 and 61, with
            // fourth arguments 2 and 3.
            if (i >= 8)
            nm.addNote(new Rock(gc, 2, 48 + i + 1, i/4%4));
            nm.addNote(new Rock(gc, 3, 48 + i + 2));
            nm.addNote(new Rock(gc, 3, 48 + i + 2.5f));
            nm.addNote(new Rock(gc, 2, 48 + i + 3));
            nm.addNote(new Rock(gc, 3, 48 + i + 3.5f));
        }        

        // Two bars from beat 64; the second bar (i = 4) adds two extra notes.
        for (int i = 0; i < 8; i+=4) {
            nm.addNote(new Rock(gc, 2, 64 + i));
            // For i = 4 this adds lane 1 at beat 69 with fourth argument 1.
            if (i == 4)
            nm.addNote(new Rock(gc, 1, 64 + i + 1, i/4%4));
            nm.addNote(new Rock(gc, 2, 64 + i + 1.5f));
            nm.addNote(new Rock(gc, 1, 64 + i + 1.5f));
            nm.addNote(new Rock(gc, (1 + i / 4) % 4, 64 + i + 2));
            if (i == 4)
            nm.addNote(new Rock(gc, 3, 64 + i + 2.5f, (1+i/4)%4));
            nm.addNote(new Rock(gc, 0, 64 + i + 3));            
            nm.addNote(new Rock(gc, 3, 64 + i + 3.5f));
            
        }
        for (int i = 0; i < 8; i+=4) {
            // The fourth argument is 0 in the first bar and 1 in the second.
            nm.addNote(new Rock(gc, 1, 72 + i,i/4%4));
            nm.addNote(new Rock(gc, 2, 72 + i));

            if (i == 4)
            nm.addNote(new Rock(gc,2, 72 + i+0.5f,i/3%4));
            nm.addNote(new Rock(gc, 3, 72 + i + 1));
            nm.addNote(new Rock(gc, 0, 72 + i + 2));            
            nm.addNote(new Rock(gc, 0, 72 + i + 2.5f));

            nm.addNote(new Rock(gc, 2, 72 + i + 3));            
            nm.addNote(new Rock(gc, 0, 72 + i + 3.5f));
            
        }
            // Two bars from beat 82; beats 80 and 81 get no note.
            for (int i = 0; i < 8; i+=4) {
                nm.addNote(new Rock(gc, 1, 82 + i, 0));
                nm.addNote(new Rock(gc, 2, 82 + i, 1));
                nm.addNote(new Rock(gc, 2, 82 + i + 0.5f));
                nm.addNote(new Rock(gc, 1, 82 + i + 1));
                nm.addNote(new Rock(gc, 3, 82 + i + 1));            
                nm.addNote(new Rock(gc, 0, 82 + i + 3,i/4%4));            
                nm.addNote(new Rock(gc, 3, 82 + i + 3));
                nm.addNote(new Rock(gc, 1, 82 + i + 2,i/4%4));
                nm.addNote(new Rock(gc, 3, 82 + i + 2));            
                
            }
            // Added before beats 90, 92 and 94, which fill the gap after the two bars at 82 and
            // 86.
            nm.addNote(new Rock(gc, 0, 96));            
            nm.addNote(new Rock(gc, 1, 90, 0));
            nm.addNote(new Rock(gc, 2, 92, 0));
            nm.addNote(new Rock(gc, 3, 94, 0));
                        
            // Seven two-beat steps from beat 98 to 110, each with a chord on lanes 1 and 3 and two
            // off-beat notes on lane 0 and a moving lane.
            for (int i = 0; i < 14; i+=2) {
                nm.addNote(new Rock(gc, 1, 98 + i));                
                nm.addNote(new Rock(gc, 3, 98 + i));            
                // The fourth argument is 3 for i = 0 through 8 (beats 99 to 107) and 0 for i = 10
                // and 12 (beats 109 and 111).
                nm.addNote(new Rock(gc, 0, 98 + i + 1,i<10?3:0));            
                // The lane steps 0, 0, 1, 1, 2, 2, 3 as i goes 0, 2, 4, ... 12, changing every
                // second step.
                nm.addNote(new Rock(gc, i/4%4, 98 + i + 1.5f));
                
            }  
            
            // The three runs overlap: lane 3 holds beats 112 to 119, lane 1 holds 116 to 123, lane
            // 2 holds 120 to 123. So beats 116 to 119 carry lanes 3 and 1 together, and beats 120
            // to 123 carry lanes 1 and 2.
            for (int i = 112; i < 120; i++) {
                nm.addNote(new Rock(gc, 3, i));
            } 
            for (int i = 116; i < 124; i++) {
                nm.addNote(new Rock(gc, 1, i));
            } 
            for (int i = 120; i < 124; i++) {
                nm.addNote(new Rock(gc, 2, i));
            } 
            // From here to beat 160 notes are placed by hand every half beat, mostly one at a
            // time, with chords at beats 128, 136, 144, 152, 156 and 160.
            nm.addNote(new Rock(gc, 0, 123.5f));
            nm.addNote(new Rock(gc, 1, 124));
            nm.addNote(new Rock(gc, 1, 124.5f));
            nm.addNote(new Rock(gc, 0, 125));
            nm.addNote(new Rock(gc, 0, 125.5f));
            nm.addNote(new Rock(gc, 2, 126));
            nm.addNote(new Rock(gc, 3, 126.5f));
            nm.addNote(new Rock(gc, 3, 127));
            nm.addNote(new Rock(gc, 1, 128));
            nm.addNote(new Rock(gc, 2, 128));
            nm.addNote(new Rock(gc, 0, 128.5f));
            nm.addNote(new Rock(gc, 2, 129));
            nm.addNote(new Rock(gc, 0, 129.5f));
            nm.addNote(new Rock(gc, 3, 130));
            nm.addNote(new Rock(gc, 1, 130.5f));
            nm.addNote(new Rock(gc, 0, 131));
            nm.addNote(new Rock(gc, 3, 131.5f, 2));
            nm.addNote(new Rock(gc, 0, 132));
            nm.addNote(new Rock(gc, 1, 132.5f));
            nm.addNote(new Rock(gc, 0, 133));
            nm.addNote(new Rock(gc, 3, 133.5f, 0));
            nm.addNote(new Rock(gc, 3, 134));
            nm.addNote(new Rock(gc, 0, 134.5f));
            nm.addNote(new Rock(gc, 1, 135));
            nm.addNote(new Rock(gc, 3, 135.5f));
            nm.addNote(new Rock(gc, 1, 136));
            nm.addNote(new Rock(gc, 2, 136));
            nm.addNote(new Rock(gc, 0, 136.5f));
            nm.addNote(new Rock(gc, 3, 137));
            nm.addNote(new Rock(gc, 1, 137.5f));
            nm.addNote(new Rock(gc, 0, 138));
            nm.addNote(new Rock(gc, 1, 138.5f));
            nm.addNote(new Rock(gc, 2, 139));
            nm.addNote(new Rock(gc, 1, 139.5f, 2));
            nm.addNote(new Rock(gc, 0, 140));
            nm.addNote(new Rock(gc, 1, 140.5f));
            nm.addNote(new Rock(gc, 0, 141));
            nm.addNote(new Rock(gc, 3, 141.5f));
            nm.addNote(new Rock(gc, 1, 142));
            nm.addNote(new Rock(gc, 3, 142.5f));
            nm.addNote(new Rock(gc, 3, 143));
            nm.addNote(new Rock(gc, 0, 143.5f, 2));
            nm.addNote(new Rock(gc, 1, 144));
            nm.addNote(new Rock(gc, 2, 144));
            nm.addNote(new Rock(gc, 0, 144.5f));
            nm.addNote(new Rock(gc, 3, 145));
            nm.addNote(new Rock(gc, 1, 145.5f, 3));
            nm.addNote(new Rock(gc, 2, 146));
            nm.addNote(new Rock(gc, 0, 146.5f));
            nm.addNote(new Rock(gc, 0, 147));
            nm.addNote(new Rock(gc, 1, 147.5f, 0));
            nm.addNote(new Rock(gc, 1, 148));
            nm.addNote(new Rock(gc, 3, 148.5f));
            nm.addNote(new Rock(gc, 3, 149));
            nm.addNote(new Rock(gc, 0, 149.5f));
            nm.addNote(new Rock(gc, 0, 150));
            nm.addNote(new Rock(gc, 1, 150.5f));
            nm.addNote(new Rock(gc, 0, 151));
            nm.addNote(new Rock(gc, 3, 151.5f));
            nm.addNote(new Rock(gc, 1, 152));
            nm.addNote(new Rock(gc, 3, 152, 0));
            nm.addNote(new Rock(gc, 0, 152.5f));
            nm.addNote(new Rock(gc, 3, 153));
            nm.addNote(new Rock(gc, 1, 153.5f));
            nm.addNote(new Rock(gc, 0, 154));
            nm.addNote(new Rock(gc, 1, 154.5f));
            nm.addNote(new Rock(gc, 2, 155));
            nm.addNote(new Rock(gc, 3, 155.5f, 2));
            nm.addNote(new Rock(gc, 0, 156));
            // Two notes share beat 156 here; the easy chart has only the lane-0 note at this beat.
            nm.addNote(new Rock(gc, 3, 156, 3));
            nm.addNote(new Rock(gc, 1, 156.5f));
            nm.addNote(new Rock(gc, 0, 157));
            nm.addNote(new Rock(gc, 3, 157.5f));
            nm.addNote(new Rock(gc, 1, 158));
            nm.addNote(new Rock(gc, 3, 158.5f));
            nm.addNote(new Rock(gc, 3, 159));
            nm.addNote(new Rock(gc, 0, 159.5f));
            nm.addNote(new Rock(gc, 1, 160, 2));
            nm.addNote(new Rock(gc, 2, 160));
      
        
        // The NoteManager is handed back filled and is not held by this class.
        return nm;
    }

    /**
     * Has no fourth constructor arguments and, up to beat 123, far fewer off-beat notes. In the 32
     * to 47 section, for example, each bar has four notes where the hard chart has eight or nine.
     */
    private NoteManager buildEasyChart(GameClock gc) {
        NoteManager nm = new NoteManager();
        
        nm.addNote(new Rock(gc, 1, 16));
        nm.addNote(new Rock(gc, 2, 18));
        nm.addNote(new Rock(gc, 1, 20));
        nm.addNote(new Rock(gc, 3, 22));
 
        nm.addNote(new Rock(gc, 2, 21));
        nm.addNote(new Rock(gc, 1, 24));
        nm.addNote(new Rock(gc, 2, 26));
        nm.addNote(new Rock(gc, 2, 28));
        nm.addNote(new Rock(gc, 1, 29));
        nm.addNote(new Rock(gc, 2, 30));
        nm.addNote(new Rock(gc, 1, 30));
        nm.addNote(new Rock(gc, 2, 31));
        
        // Each of the four bars has a lane 1 and 3 chord on the downbeat, then single notes on
        // lanes 0 and 2.
        for (int i = 0; i < 16; i+=4) {
            nm.addNote(new Rock(gc, 1, 32 + i));
            nm.addNote(new Rock(gc, 3, 32 + i));
            nm.addNote(new Rock(gc, 0, 32 + i + 1));
            nm.addNote(new Rock(gc, 2, 32 + i + 2));
        }
        
        for (int i = 0; i < 16; i+=4) {
            nm.addNote(new Rock(gc, 1, 48 + i));
            nm.addNote(new Rock(gc, 2, 48 + i + 1));
            nm.addNote(new Rock(gc, 3, 48 + i + 2));
            nm.addNote(new Rock(gc, 2, 48 + i + 3));
            nm.addNote(new Rock(gc, 3, 48 + i + 3.5f));
        }        

        for (int i = 0; i < 8; i+=4) {
            nm.addNote(new Rock(gc, 1, 64 + i));
            nm.addNote(new Rock(gc, 2, 64 + i + 1));
            nm.addNote(new Rock(gc, 1, 64 + i + 1.5f));
            nm.addNote(new Rock(gc, 3, 64 + i + 2));            
            nm.addNote(new Rock(gc, 0, 64 + i + 3));            
            nm.addNote(new Rock(gc, 3, 64 + i + 3.5f));
            
        }
        for (int i = 0; i < 8; i+=4) {
            nm.addNote(new Rock(gc, 1, 72 + i));
            nm.addNote(new Rock(gc, 2, 72 + i));

            nm.addNote(new Rock(gc, 3, 72 + i + 1));
            nm.addNote(new Rock(gc, 0, 72 + i + 2));            

            nm.addNote(new Rock(gc, 2, 72 + i + 3));            
            nm.addNote(new Rock(gc, 0, 72 + i + 3.5f));
            
        }
            for (int i = 0; i < 8; i+=4) {
                nm.addNote(new Rock(gc, 1, 82 + i));
                nm.addNote(new Rock(gc, 2, 82 + i));
                nm.addNote(new Rock(gc, 1, 82 + i + 1));
                nm.addNote(new Rock(gc, 3, 82 + i + 1));            
                nm.addNote(new Rock(gc, 0, 82 + i + 3));            
                nm.addNote(new Rock(gc, 3, 82 + i + 3));
                nm.addNote(new Rock(gc, 1, 82 + i + 2));
                nm.addNote(new Rock(gc, 3, 82 + i + 2));            
                
            }
            // As in the hard chart, beat 96 is added before the notes at 90, 92 and 94.
            nm.addNote(new Rock(gc, 0, 96));            
            nm.addNote(new Rock(gc, 1, 90));
            nm.addNote(new Rock(gc, 2, 92));
            nm.addNote(new Rock(gc, 3, 94));
                        
            // Keeps only the lane 1 and 3 chords from the hard chart's loop, one every two beats
            // from 98 to 110.
            for (int i = 0; i < 14; i+=2) {
                nm.addNote(new Rock(gc, 1, 98 + i));                
                nm.addNote(new Rock(gc, 3, 98 + i));            
                
            }  
            
            for (int i = 112; i < 120; i++) {
                nm.addNote(new Rock(gc, 3, i));
            } 
            for (int i = 116; i < 124; i++) {
                nm.addNote(new Rock(gc, 1, i));
            } 
            for (int i = 120; i < 124; i++) {
                nm.addNote(new Rock(gc, 2, i));
            } 
            nm.addNote(new Rock(gc, 0, 123.5f));
            nm.addNote(new Rock(gc, 1, 124));
            nm.addNote(new Rock(gc, 1, 124.5f));
            nm.addNote(new Rock(gc, 0, 125));
            nm.addNote(new Rock(gc, 0, 125.5f));
            nm.addNote(new Rock(gc, 2, 126));
            nm.addNote(new Rock(gc, 3, 126.5f));
            nm.addNote(new Rock(gc, 3, 127));
            nm.addNote(new Rock(gc, 1, 128));
            nm.addNote(new Rock(gc, 2, 128));
            nm.addNote(new Rock(gc, 0, 128.5f));
            nm.addNote(new Rock(gc, 2, 129));
            nm.addNote(new Rock(gc, 0, 129.5f));
            nm.addNote(new Rock(gc, 3, 130));
            nm.addNote(new Rock(gc, 1, 130.5f));
            nm.addNote(new Rock(gc, 0, 131));
            nm.addNote(new Rock(gc, 1, 131.5f));
            nm.addNote(new Rock(gc, 0, 132));
            nm.addNote(new Rock(gc, 1, 132.5f));
            nm.addNote(new Rock(gc, 0, 133));
            nm.addNote(new Rock(gc, 3, 133.5f));
            nm.addNote(new Rock(gc, 3, 134));
            nm.addNote(new Rock(gc, 0, 134.5f));
            nm.addNote(new Rock(gc, 1, 135));
            nm.addNote(new Rock(gc, 3, 135.5f));
            nm.addNote(new Rock(gc, 1, 136));
            nm.addNote(new Rock(gc, 2, 136));
            nm.addNote(new Rock(gc, 0, 136.5f));
            nm.addNote(new Rock(gc, 3, 137));
            nm.addNote(new Rock(gc, 1, 137.5f));
            nm.addNote(new Rock(gc, 0, 138));
            nm.addNote(new Rock(gc, 1, 138.5f));
            nm.addNote(new Rock(gc, 2, 139));
            nm.addNote(new Rock(gc, 0, 139.5f));
            nm.addNote(new Rock(gc, 0, 140));
            nm.addNote(new Rock(gc, 1, 140.5f));
            nm.addNote(new Rock(gc, 0, 141));
            nm.addNote(new Rock(gc, 3, 141.5f));
            nm.addNote(new Rock(gc, 1, 142));
            nm.addNote(new Rock(gc, 3, 142.5f));
            nm.addNote(new Rock(gc, 3, 143));
            nm.addNote(new Rock(gc, 0, 143.5f));
            nm.addNote(new Rock(gc, 1, 144));
            nm.addNote(new Rock(gc, 2, 144));
            nm.addNote(new Rock(gc, 0, 144.5f));
            nm.addNote(new Rock(gc, 3, 145));
            nm.addNote(new Rock(gc, 1, 145.5f));
            nm.addNote(new Rock(gc, 2, 146));
            nm.addNote(new Rock(gc, 0, 146.5f));
            nm.addNote(new Rock(gc, 0, 147));
            nm.addNote(new Rock(gc, 1, 147.5f));
            nm.addNote(new Rock(gc, 1, 148));
            nm.addNote(new Rock(gc, 3, 148.5f));
            nm.addNote(new Rock(gc, 3, 149));
            nm.addNote(new Rock(gc, 0, 149.5f));
            nm.addNote(new Rock(gc, 0, 150));
            nm.addNote(new Rock(gc, 1, 150.5f));
            nm.addNote(new Rock(gc, 0, 151));
            nm.addNote(new Rock(gc, 3, 151.5f));
            nm.addNote(new Rock(gc, 1, 152));
            nm.addNote(new Rock(gc, 3, 152));
            nm.addNote(new Rock(gc, 0, 152.5f));
            nm.addNote(new Rock(gc, 3, 153));
            nm.addNote(new Rock(gc, 1, 153.5f));
            nm.addNote(new Rock(gc, 0, 154));
            nm.addNote(new Rock(gc, 1, 154.5f));
            nm.addNote(new Rock(gc, 2, 155));
            nm.addNote(new Rock(gc, 0, 155.5f));
            nm.addNote(new Rock(gc, 0, 156));
            nm.addNote(new Rock(gc, 1, 156.5f));
            nm.addNote(new Rock(gc, 0, 157));
            nm.addNote(new Rock(gc, 3, 157.5f));
            nm.addNote(new Rock(gc, 1, 158));
            nm.addNote(new Rock(gc, 3, 158.5f));
            nm.addNote(new Rock(gc, 3, 159));
            nm.addNote(new Rock(gc, 0, 159.5f));
            nm.addNote(new Rock(gc, 1, 160));
            nm.addNote(new Rock(gc, 2, 160));
      
        
        return nm;
    }


    @Override
	public NoteManager loadTaps(GameClock gc, Resources resources, int level) {
        NoteManager nm = null;

        if (level == 10)
        {
            nm = buildEasyChart(gc);
        } else if (level == 20){

            nm = buildHardChart(gc);

        }else {
            // Any level other than 10 or 20 fails at once instead of returning an empty chart.
            throw new RuntimeException("Level not supported");

        }
        return nm;
    }

    @Override
    public void loadBeats(BeatList bl) {
    	
        // add beats map of song (in beat time relative to song start)
        bl.addBeat(0, 27);
        // Each entry pairs a beat number with a second value that grows at a near-steady rate. For
        // example, beats 32 to 48 add 22200 - 14800 = 7400, about 462 per beat, and beats 0 to 4
        // add 1853, about 463 per beat. The table thins out after beat 16, to one entry every 16
        // beats, and stops at beat 96 though the charts run to 160.
        bl.addBeat(4, 1880);
        bl.addBeat(8, 3710);
        bl.addBeat(16, 7415);
        bl.addBeat(32, 14800);
        bl.addBeat(48, 22200);
        bl.addBeat(64, 29560);
        bl.addBeat(80, 36950);
        bl.addBeat(96, 44330);

    }

    @Override
    public String getDescription() {
        // Fixed text shared by both difficulty levels.
        return "A short techno song. This song is overall quite easy, but contains some hard sections.";
    }

    @Override
    public String getTitle() {
        return "Tapping in Heaven";
    }

    @Override
    public String getArtist() {
        return "Neon Pilot";
    }

    @Override
    public Object getLogo() {
        // Like the audio source, the drawable id is returned boxed as an Object.
        return R.drawable.rullelogo2;
    }

    @Override
    public boolean isLocked() {
        // Returns true unconditionally, with no field or condition behind it.
        return true;
    }
}
