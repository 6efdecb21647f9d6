/*
 * Immutable holder for one person in the people grid: id, name and profile image path, fixed in
 * the constructor and only read back by the getters.
 */
package com.talretix.android.movieboxapp.ui.people;

public class PeopleModel {
    private final int id;
    private final String name;
    private final String profilePath;

    public PeopleModel(int id, String name, String profilePath) {
        this.id = id;
        this.name = name;
        this.profilePath = profilePath;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
