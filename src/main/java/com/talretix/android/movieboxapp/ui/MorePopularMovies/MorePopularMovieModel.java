/*
 * Holds one tile of the popular movies grid: the TMDB id, title and poster path, fixed at
 * construction and read back through getters.
 */
package com.talretix.android.movieboxapp.ui.MorePopularMovies;

public class MorePopularMovieModel {
    private final int id;
    private final String title;
    private final String posterPath;

    public MorePopularMovieModel(int id, String title, String posterPath) {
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
