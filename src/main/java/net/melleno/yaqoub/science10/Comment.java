/*
 * Holds one reply: its text, the author's name, an image string, a user id and a date kept as a
 * plain Object. Values are set either all at once through the five-argument constructor or one at
 * a time through setters, and read back through matching getters. Nothing is checked, so null is
 * stored and returned as given.
 */
package net.melleno.yaqoub.science10;

public class Comment {

	   private String replay;
	    private String replayname;
	    /**
	     * Typed as Object, so whatever date value the caller supplies is kept unchanged, and
	     * readers must cast it back to the type that was stored.
	     */
	    private Object replaydate;

	    private String replayimage;
	    private String uid;
	    
	    /**
	     * An empty constructor leaves every field null until the setters fill them in.
	     */
	    public Comment(){
	    	
	    }
	    
		public Comment(String replay, String replayname, Object replaydate, String replayimage, String uid){
			 this.replay = replay;
		        this.replayname = replayname;
		        this.replaydate = replaydate;
		        this.replayimage = replayimage;
		        this.uid = uid;
			
		}

		public String getReplayimage() {
			return replayimage;
		}

		public void setReplayimage(String replayimage) {
			this.replayimage = replayimage;
		}

		public String getReplay() {
			return replay;
		}

		public void setReplay(String replay) {
			this.replay = replay;
		}

		public String getReplayname() {
			return replayname;
		}

		public void setReplayname(String replayname) {
			this.replayname = replayname;
		}

		public Object getReplaydate() {
			return replaydate;
		}

		public void setReplaydate(Object replaydate) {
			this.replaydate = replaydate;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}
	    
	    

}
