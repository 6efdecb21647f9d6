/*
 * Immutable holder for one genre-list movie: the id, title and poster path are set once in the
 * constructor and only read through the getters.
 */
package com.talretix.android.movieboxapp.ui.generes;

public class GenresModel {
    private final int id;
    private final String title;
    private final String posterPath;

    public GenresModel(int id, String title, String posterPath) {
        this.id = id;
        this.title = title;
        this.posterPath = posterPath;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
