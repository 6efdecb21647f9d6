/*
 * Builds the home screen: onCreateView inflates the view binding, sets up a rate prompt, an
 * upcoming-movie slider, five RecyclerViews and several buttons that open other screens, then
 * connects each list to its own ViewModel. Each ViewModel's list LiveData goes to the matching
 * adapter through submitList. A separate status LiveData switches that section's ViewFlipper
 * between loading, content and error children. Item clicks go through openMovieInfo,
 * openSeriesInfo or openProviderInfo to start detail activities. Every observer is bound to
 * viewLifecycleOwner and onDestroyView clears the binding, so observer callbacks only touch the
 * binding while a view exists.
 */
package com.talretix.android.movieboxapp.ui.home.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.Ads
import com.talretix.android.movieboxapp.databinding.FragmentHomeBinding
import com.talretix.android.movieboxapp.ui.MorePopularMovies.MorePopularMoviesActivity
import com.talretix.android.movieboxapp.ui.MorePopularSeries.MorePopularSeriesActivity
import com.talretix.android.movieboxapp.ui.home.home.history.HistoryAdapter
import com.talretix.android.movieboxapp.ui.home.home.history.HistoryViewModel
import com.talretix.android.movieboxapp.ui.home.home.movies.PopularMoviesAdapter
import com.talretix.android.movieboxapp.ui.home.home.movies.PopularMoviesViewModel
import com.talretix.android.movieboxapp.ui.home.home.providers.ProvidersAdapter
import com.talretix.android.movieboxapp.ui.home.home.providers.ProvidersViewModel
import com.talretix.android.movieboxapp.ui.home.home.series.PopularSeriesAdapter
import com.talretix.android.movieboxapp.ui.home.home.series.PopularSeriesViewModel
import com.talretix.android.movieboxapp.ui.home.home.trends.TrendsAdapter
import com.talretix.android.movieboxapp.ui.home.home.trends.TrendsViewModel
import com.talretix.android.movieboxapp.ui.imdb.Imdb250Activity
import com.talretix.android.movieboxapp.ui.moreTrend.MoreTrendActivity
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.providersInfo.ProvidersInfoActivity
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import com.talretix.android.movieboxapp.ui.slider.MovieSliderAdapter
import com.talretix.android.movieboxapp.ui.slider.MovieViewModel
import com.talretix.android.movieboxapp.utils.ApiStatus2
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class HomeFragment : Fragment() {

    companion object {
        private val TAG = HomeFragment::class.simpleName

        /**
         * Factory with no arguments, so nothing is placed in the fragment's arguments bundle.
         */
        fun newInstance() = HomeFragment()
    }

    private lateinit var trendsAdapter: TrendsAdapter
    private lateinit var trendsViewModel: TrendsViewModel

    private lateinit var historyAdapter: HistoryAdapter
    private lateinit var historyViewModel: HistoryViewModel

    private lateinit var popularSeriesAdapter: PopularSeriesAdapter
    private lateinit var popularSeriesViewModel: PopularSeriesViewModel

    private lateinit var popularMoviesAdapter: PopularMoviesAdapter
    private lateinit var popularMovieViewModel: PopularMoviesViewModel

    private lateinit var providersAdapter: ProvidersAdapter
    private lateinit var providersViewModel: ProvidersViewModel

    lateinit var movieSliderAdapter: MovieSliderAdapter
    lateinit var movieViewModel: MovieViewModel
    lateinit var image_slider_movieFragment: SliderView

    /**
     * Backing field for the binding; it is nullable so onDestroyView can drop the view hierarchy
     * while the fragment instance itself lives on.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between the inflate in onCreateView and the reset in onDestroyView; any access
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)


        // The state must be loaded before Ads.rate is read on the next line. The rate layout is
        // only ever made visible here and never hidden again in this method.
        Ads.loadRateState(requireContext())
        if (!Ads.rate) {
            binding.rateLayout.visibility = View.VISIBLE
        }

        // The rate state is saved as true before the store page opens, so the next onCreateView
        // leaves the prompt hidden even if the user backs out without rating.
        binding.rateNow.setOnClickListener {
            Ads.saveRateState(requireContext(), true)
            val uri =
                Uri.parse("https://play.google.com/store/apps/details?id=com.talretix.android.movieboxapp")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(goToMarket)
        }


        //**movie*

        movieViewModel = ViewModelProvider(this).get(MovieViewModel::class.java)
        // refresh runs on every onCreateView, so each view recreation (for example after returning
        // from the back stack) requests the upcoming movies again.
        movieViewModel.refresh()

        // A null emission is ignored and leaves any previous slider in place.
        movieViewModel.upComingMovies.observe(viewLifecycleOwner, Observer { movies ->
            if (movies != null) {
                // A new adapter is built for every non-null emission and replaces the old one on
                // the slider, and auto-cycling is restarted each time.
                movieSliderAdapter = MovieSliderAdapter(requireActivity(), movies)
                binding.imageSliderMovieFragment.setSliderAdapter(movieSliderAdapter)
                binding.imageSliderMovieFragment.setIndicatorAnimation(IndicatorAnimationType.WORM) //set indicator animation by using IndicatorAnimationType. :WORM or THIN_WORM or COLOR or DROP or FILL or NONE or SCALE or SCALE_DOWN or SLIDE and SWAP!!
                binding.imageSliderMovieFragment.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION)
                binding.imageSliderMovieFragment.startAutoCycle()
            }
        })


        //***********trends************************************

        trendsAdapter = TrendsAdapter { trend ->
            if (trend.mediaType == "tv") {
                openSeriesInfo(trend.id)
            } else if (trend.mediaType == "movie") {
                openMovieInfo(trend.id)
            }
        }
        // setHasFixedSize tells the RecyclerView that adapter content changes do not alter its own
        // size, so it can skip a full relayout when submitList updates the items.
        binding.recyclerTrends.setHasFixedSize(true)
        binding.recyclerTrends.adapter = trendsAdapter

        // History items ignore clicks: the lambda discards its argument.
        historyAdapter = HistoryAdapter { _ -> }
        binding.recyclerHistory.setHasFixedSize(true)
        binding.recyclerHistory.adapter = historyAdapter
        popularSeriesAdapter = PopularSeriesAdapter {
            openSeriesInfo(it.id)
        }
        binding.recyclerTvSeries.setHasFixedSize(true)
        binding.recyclerTvSeries.adapter = popularSeriesAdapter

        popularMoviesAdapter = PopularMoviesAdapter {
            openMovieInfo(it.id)
        }
        binding.recyclerMovies.setHasFixedSize(true)
        binding.recyclerMovies.adapter = popularMoviesAdapter

        providersAdapter = ProvidersAdapter {
            // The provider id is turned into a String because openProviderInfo passes it as a
            // String extra.
            openProviderInfo(it.providerId.toString())
        }
        binding.recyclerProviders.setHasFixedSize(true)
        binding.recyclerProviders.adapter = providersAdapter


        // These buttons start activities from the clicked view's context instead of using the
        // fragment's startActivity.
        binding.moreTrend.setOnClickListener { view ->
            val intent = Intent(view.context, MoreTrendActivity::class.java)
            view.context.startActivity(intent)
        }

        binding.moreSeries.setOnClickListener { view ->
            val intent = Intent(view.context, MorePopularSeriesActivity::class.java)
            view.context.startActivity(intent)
        }
        binding.moreMovies.setOnClickListener { view ->
            val intent = Intent(view.context, MorePopularMoviesActivity::class.java)
            view.context.startActivity(intent)
        }

        binding.imdbMovie.setOnClickListener { view ->
            val intent = Intent(view.context, Imdb250Activity::class.java)
            // Imdb250Activity is opened twice with the same class; only the "type" extra ("movie"
            // here, "tv" below) tells the two modes apart.
            intent.putExtra("type", "movie")
            view.context.startActivity(intent)
        }
        binding.imdbTv.setOnClickListener { view ->
            val intent = Intent(view.context, Imdb250Activity::class.java)
            intent.putExtra("type", "tv")
            view.context.startActivity(intent)
        }
        // ViewModelProvider(this) scopes each ViewModel to the fragment, not to its view, so the
        // same instance and its data survive view recreation while the observers are attached
        // again.
        trendsViewModel = ViewModelProvider(this).get(TrendsViewModel::class.java)
        trendsViewModel.trends.observe(viewLifecycleOwner, { trends ->
            trendsAdapter.submitList(trends)
        })
        trendsViewModel.status.observe(viewLifecycleOwner, { status ->
            if (status != null) {
                when (status) {
                    // Every section flipper uses the same child order: 0 is loading, 1 is content
                    // and 2 is error. Reordering the children in the layout would show the wrong
                    // state.
                    ApiStatus2.LOADING -> binding.viewFlipperTrends.setDisplayedChild(0)
                    ApiStatus2.DONE -> binding.viewFlipperTrends.setDisplayedChild(1)
                    ApiStatus2.ERROR -> binding.viewFlipperTrends.setDisplayedChild(2)
                }
            }

        })

        historyViewModel = ViewModelProvider(this).get(HistoryViewModel::class.java)
        historyViewModel.history.observe(viewLifecycleOwner, { history ->
            historyAdapter.submitList(history)
            // An empty history hides both the header row and the flipper. In that case no status
            // observer is attached, so the loading and error states of history are never shown.
            if (history.isEmpty()) {
                binding.historyLinear.visibility = View.GONE
                binding.viewFlipperHistory.visibility = View.GONE
            } else {
                binding.historyLinear.visibility = View.VISIBLE
                binding.viewFlipperHistory.visibility = View.VISIBLE
                // Each non-empty emission reaches this branch. Removing the status observers first
                // keeps only one attached; otherwise every emission would stack another observer.
                // LiveData sends the latest status to the new observer at once, so the flipper
                // catches up right away.
                historyViewModel.status.removeObservers(viewLifecycleOwner)
                historyViewModel.status.observe(viewLifecycleOwner, { status ->
                    if (status != null) {
                        when (status) {
                            ApiStatus2.LOADING -> binding.viewFlipperHistory.setDisplayedChild(0)
                            ApiStatus2.DONE -> binding.viewFlipperHistory.setDisplayedChild(1)
                            ApiStatus2.ERROR -> binding.viewFlipperHistory.setDisplayedChild(2)
                        }
                    }

                })

            }

        })

        popularSeriesViewModel = ViewModelProvider(this).get(PopularSeriesViewModel::class.java)
        popularSeriesViewModel.popularTVSeries.observe(viewLifecycleOwner, {
            // Emissions are handed straight to the adapter, and a null list would clear it.
            popularSeriesAdapter.submitList(it)

        })
        popularSeriesViewModel.status.observe(viewLifecycleOwner, { status ->
            if (status != null) {
                when (status) {
                    ApiStatus2.LOADING -> binding.viewFlipperSeries.setDisplayedChild(0)
                    ApiStatus2.DONE -> binding.viewFlipperSeries.setDisplayedChild(1)
                    ApiStatus2.ERROR -> binding.viewFlipperSeries.setDisplayedChild(2)
                }
            }

        })


        popularMovieViewModel = ViewModelProvider(this).get(PopularMoviesViewModel::class.java)
        popularMovieViewModel.popularMovies.observe(viewLifecycleOwner, {
            popularMoviesAdapter.submitList(it)
            Log.i(TAG, "onActivityCreated: $it")

        })
        popularMovieViewModel.status.observe(viewLifecycleOwner, { status ->
            if (status != null) {
                when (status) {
                    ApiStatus2.LOADING -> binding.viewFlipperMovies.setDisplayedChild(0)
                    ApiStatus2.DONE -> binding.viewFlipperMovies.setDisplayedChild(1)
                    ApiStatus2.ERROR -> binding.viewFlipperMovies.setDisplayedChild(2)
                }
            }

        })


        providersViewModel = ViewModelProvider(this).get(ProvidersViewModel::class.java)
        providersViewModel.movieProviders.observe(viewLifecycleOwner, {
            providersAdapter.submitList(it)
            Log.i(TAG, "onActivityCreated: $it")

        })
        providersViewModel.status.observe(viewLifecycleOwner, { status ->
            if (status != null) {
                when (status) {
                    ApiStatus2.LOADING -> binding.viewFlipperProviders.setDisplayedChild(0)
                    ApiStatus2.DONE -> binding.viewFlipperProviders.setDisplayedChild(1)
                    ApiStatus2.ERROR -> binding.viewFlipperProviders.setDisplayedChild(2)
                }
            }

        })

        // Returning binding.root ties the inflated hierarchy to the fragment; the observers above
        // first fire once viewLifecycleOwner becomes started.
        return binding.root
    }

    /**
     * The id travels as the "ProviderId" string extra, so the receiving activity has to read it
     * under that key and as a String.
     */
    private fun openProviderInfo(id: String) {
        val intent = Intent(requireContext(), ProvidersInfoActivity::class.java)
        intent.putExtra("ProviderId", id)
        startActivity(intent)
    }

    private fun openSeriesInfo(id: Int) {
        // requireActivity throws if the fragment is no longer attached, so a click that arrives
        // after detachment would crash here.
        startActivity(SerieInfoActivity.getStartIntent(requireActivity(), id))

    }

    private fun openMovieInfo(id: Int) {
        startActivity(MovieInfoActivity.getStartIntent(requireActivity(), id))
    }

    /**
     * Nulling the binding after super.onDestroyView drops all view references. Any later use of
     * binding throws, which the viewLifecycleOwner-bound observers avoid because they stop with
     * the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }

}
