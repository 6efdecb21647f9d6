/*
 * Shows the details tab of a series: the Serie from its arguments fills a column of labelled rows,
 * and a button lists its seasons in a dialog. Picking a season asks SeasonViewModel for its
 * episodes, which open in a second dialog, and picking an episode starts StreamActivity with
 * string extras. The binding exists only while the view does, while the model is scoped to the
 * fragment.
 */
package com.talretix.android.movieboxapp.ui.serieInfo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.data.model.serie.Serie
import com.talretix.android.movieboxapp.databinding.FragmentSerieDetailsBinding
import com.talretix.android.movieboxapp.ui.stream.StreamActivity
import com.talretix.android.movieboxapp.utils.ApiStatus2
import com.talretix.android.movieboxapp.utils.setDetails

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val SERIE = "serie"

class SerieDetailsFragment : Fragment() {

    /**
     * Set once in onCreate. It stays null when no arguments were given, in which case every row
     * gets null and the season button does nothing.
     */
    private var serie: Serie? = null
    private var _binding: FragmentSerieDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serie = it.getParcelable(SERIE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSerieDetailsBinding.inflate(layoutInflater, container, false)

        binding.textOverview.setDetails(R.string.overview, serie?.overview)
        // joinToString separates with ", " by default, so creators "A" and "B" become "A, B". A
        // null list passes null, not an empty string.
        binding.textCreatedBy.setDetails(R.string.created_by, serie?.createdBy?.joinToString { it.name })
        binding.textFirstAirDate.setDetails(R.string.first_air_date, serie?.firstAirDate)
        binding.textLastAirDate.setDetails(R.string.last_air_date, serie?.lastAirDate)
        binding.textGenres.setDetails(R.string.genres, serie?.genres?.joinToString { it.name })
        binding.textNetworks.setDetails(R.string.networks, serie?.networks?.joinToString { it.name })
        binding.textInProduction.setDetails(R.string.in_production, serie?.inProduction)
        binding.textNumberOfSeasons.setDetails(R.string.number_of_seasons, serie?.numberOfSeasons)
        binding.textNumberOfEpisodes.setDetails(R.string.number_of_episodes, serie?.numberOfEpisodes)
        binding.textOriginCountry.setDetails(R.string.origin_country, serie?.originCountry?.joinToString())
        binding.textOriginalName.setDetails(R.string.original_name, serie?.originalName)
        binding.textProductionCompanies.setDetails(
            R.string.production_companies, serie?.productionCompanies?.joinToString { it.name }
        )

        // Fragment-scoped, so the model and its last values outlive a recreated view, while the
        // observers below are registered again on each new view.
        val seasonViewModel = ViewModelProvider(this)[SeasonViewModel::class.java]
        seasonViewModel.status.observe(viewLifecycleOwner) {
            if (it == ApiStatus2.ERROR) {
                Toast.makeText(requireContext(), R.string.error_loading, Toast.LENGTH_SHORT).show()
            }
        }
        // Each value opens a new dialog. The season number is read from the model when the list
        // arrives, and an episode tap plays that season.
        seasonViewModel.episodes.observe(viewLifecycleOwner) { episodes ->
            val seasonNumber = seasonViewModel.seasonNumber
            showList(getString(R.string.season_number, seasonNumber), EpisodeAdapter {
                play(seasonNumber, it)
            }.apply { submitList(episodes) })
        }
        binding.btnSeason.setOnClickListener {
            val current = serie ?: return@setOnClickListener
            val seasonAdapter = SeasonAdapter(current.posterPath) {
                seasonViewModel.getSeasonEpisodes(current.id, it)
            }
            // Season numbers run from 1 to numberOfSeasons: 3 gives [1, 2, 3], and null or 0 gives
            // an empty list.
            seasonAdapter.submitList((1..(current.numberOfSeasons ?: 0)).toList())
            showList(getString(R.string.seasons), seasonAdapter)
        }

        return binding.root
    }

    /**
     * Builds a vertical list in code as the dialog body. Nothing here dismisses the dialog, so the
     * seasons dialog stays open beneath the episodes dialog.
     */
    private fun showList(title: String, adapter: RecyclerView.Adapter<*>) {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        AlertDialog.Builder(requireContext()).setTitle(title).setView(list).show()
    }

    /**
     * StreamActivity reads every extra as a String.
     */
    private fun play(seasonNumber: Int, episode: Episode) {
        val intent = Intent(requireActivity(), StreamActivity::class.java)
        intent.putExtra("tmdb_id", serie?.id.toString())
        intent.putExtra("type", "tv")
        // Season 2, episode 5 goes out as "2" and "5". A null serie makes tmdb_id the text "null".
        intent.putExtra("season", seasonNumber.toString())
        intent.putExtra("episode", episode.episodeNumber.toString())
        intent.putExtra("name", serie?.name)
        intent.putExtra("poster", serie?.posterPath)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(serie: Serie) =
            SerieDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SERIE, serie)
                }
            }
    }
}
