/*
 * Immutable holder for one magnet search result, filled by TorrentFilesFragment from each object
 * of the JSON array and read through getters.
 */
package com.talretix.android.movieboxapp.ui.magnet;

public class MagnetMovieModel {
    private final String name;
    private final String seeds;
    private final String peers;
    private final String category;
    private final String size;
    private final String url;

    /**
     * Seeds, peers and size stay strings as read, so comparing them compares text: "9" sorts after
     * "10".
     */
    public MagnetMovieModel(String name, String seeds, String peers, String category, String size, String url) {
        this.name = name;
        this.seeds = seeds;
        this.peers = peers;
        this.category = category;
        this.size = size;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getSeeds() {
        return seeds;
    }

    public String getPeers() {
        return peers;
    }

    public String getCategory() {
        return category;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
