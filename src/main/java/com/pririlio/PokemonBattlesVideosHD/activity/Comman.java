package com.pririlio.PokemonBattlesVideosHD.activity;

class Comman {
    /**
     * Base address; Home appends the endpoint file name directly, so this value must keep its
     * trailing slash.
     */
    public static String parseUri = "http://api.example/videos/Pokemon/";
    public static final String API_KEY = "YOUR_API_KEY";
}
