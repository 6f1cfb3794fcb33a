package com.pririlio.PokemonBattlesVideosHD.activity;

class Comman {
    /**
     * Base address; Home appends the endpoint file name directly, so this value must keep its
     * trailing slash. The system property parseUri, where set, points it elsewhere.
     */
    public static String parseUri = System.getProperty("parseUri", "http://api.example/videos/Pokemon/");
    public static final String API_KEY = "YOUR_API_KEY";
}
