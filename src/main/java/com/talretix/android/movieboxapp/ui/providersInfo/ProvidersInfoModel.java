/*
 * Immutable holder for one item of a provider listing: id, title, name and poster path. The
 * constructor sets them once and the getters only read them back, with no null checks on the
 * strings.
 */
package com.talretix.android.movieboxapp.ui.providersInfo;

public class ProvidersInfoModel {
    private final int id;
    private final String title;
    private final String name;
    private final String posterPath;

    public ProvidersInfoModel(int id, String title, String name, String posterPath) {
        this.id = id;
        this.title = title;
        this.name = name;
        this.posterPath = posterPath;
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
}
