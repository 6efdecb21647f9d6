/*
 * Immutable holder of four strings: id, title, image and tmdbType are set once in the constructor
 * and only read through getters. There are no checks, so null arguments pass through unchanged.
 */
package com.talretix.android.movieboxapp.ui.imdb;

public class Imdb250Model {
    private final String id;
    private final String title;
    private final String image;
    private final String tmdbType;

    public Imdb250Model(String id, String title, String image, String tmdbType) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.tmdbType = tmdbType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getTmdbType() {
        return tmdbType;
    }
}
