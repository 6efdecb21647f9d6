/*
 * Immutable holder for one trending entry. The constructor fixes id, title, name, poster path and
 * media type, and the getters only read them back, so an instance shared between lists never
 * changes. Both title and name are kept as given, and no string is checked for null.
 */
package com.talretix.android.movieboxapp.ui.moreTrend;

public class MoreTrendModel {
    private final int id;
    private final String title;
    private final String name;
    private final String posterPath;
    private final String mediaType;

    public MoreTrendModel(int id, String title, String name, String posterPath, String mediaType) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.posterPath = posterPath;
        this.mediaType = mediaType;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getMediaType() {
        return mediaType;
    }
}
