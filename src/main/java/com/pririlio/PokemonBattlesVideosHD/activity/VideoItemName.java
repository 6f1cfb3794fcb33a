/*
 * Holds one video's id, title and duration as public strings; Home sets the fields directly while
 * parsing, and Favourite uses the three-argument constructor.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

class VideoItemName {
    public String video_id;
    public String video_tital;
    public String video_duration;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_tital() {
        return video_tital;
    }

    public void setVideo_tital(String video_tital) {
        this.video_tital = video_tital;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public VideoItemName(){
    }
    /**
     * Arguments come in title, id, duration order, matching the table's column order rather than
     * the field order above.
     */
    public VideoItemName(String mvideo_tital, String mvideo_id,String mvideo_duration){
        this.video_tital=mvideo_tital;
        this.video_id=mvideo_id;
        this.video_duration=mvideo_duration;
    }

}
