/*
 * Holds one tile of the popular series grid: the TMDB id, show name and poster path, set once in
 * the constructor and exposed through getters.
 */
package com.talretix.android.movieboxapp.ui.MorePopularSeries;

public class MorePopularSerieModel {
    private final int id;
    private final String name;
    private final String posterPath;

    public MorePopularSerieModel(int id, String name, String posterPath) {
        this.id = id;
        this.name = name;
        this.posterPath = posterPath;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }
}
