package com.torrebex.banglaalphabet.Kobita;

/**
 * Gson target for one entry of the Poem JSON. Field names are the JSON keys.
 */
public class KobitaMode {

    String title;
    String thumbnail;
    String main_image;
    String audio;

    public KobitaMode(String title, String thumbnail, String main_image, String audio) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.main_image = main_image;
        this.audio = audio;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getMain_image() {
        return main_image;
    }

    public String getAudio() {
        return audio;
    }
}
