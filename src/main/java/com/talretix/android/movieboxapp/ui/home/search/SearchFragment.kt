/*
 * Builds a search screen with three result categories (movies, TV series and people), each listed
 * in its own RecyclerView, plus shortcut buttons that open the popular-people, popular-movies and
 * genre screens. A submitted query is stored in searchWord and passed to the SearchViewModel
 * search method of the active category. The ViewModel's status LiveData picks the ViewFlipper
 * child, and the category's list LiveData feeds that category's adapter. Switching category
 * re-runs the search with the stored word, replaces the SearchView listener and swaps the status
 * and list observers, so one category at a time drives the screen. The binding exists only between
 * onCreateView and onDestroyView, and the host activity's toolbar is hidden while the fragment is
 * resumed and shown again on stop.
 */
package com.talretix.android.movieboxapp.ui.home.search

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talretix.android.movieboxapp.databinding.FragmentSearchBinding
import com.talretix.android.movieboxapp.ui.MorePopularMovies.MorePopularMoviesActivity
import com.talretix.android.movieboxapp.ui.generes.GenresActivity
import com.talretix.android.movieboxapp.ui.home.MainActivity
import com.talretix.android.movieboxapp.ui.movieInfo.MovieInfoActivity
import com.talretix.android.movieboxapp.ui.people.PeopleActivity
import com.talretix.android.movieboxapp.ui.personInfo.PersonInfoActivity
import com.talretix.android.movieboxapp.ui.serieInfo.SerieInfoActivity
import com.talretix.android.movieboxapp.utils.SearchStatus

/**
 * Created through newInstance or the no-argument constructor; all view wiring happens in
 * onCreateView, so listeners and observers are rebuilt every time the view is recreated.
 */
class SearchFragment : Fragment() {

    /**
     * Movie results adapter; it and the two adapters below are assigned in onCreateView before any
     * observer can call submitList on them.
     */
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var searchTVAdapter: SearchTVAdapter
    private lateinit var searchPeopleAdapter: SearchPeopleAdapter
    /**
     * Backing field for the view binding: set in onCreateView and cleared in onDestroyView so the
     * fragment holds no views after they are destroyed.
     */
    private var _binding: FragmentSearchBinding? = null
    /**
     * Non-null accessor; it throws a NullPointerException if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Last submitted query; category clicks re-run their search with it, and it is saved in
     * onSaveInstanceState and restored in onCreateView so it survives recreation.
     */
    var searchWord: String = ""
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same ViewModel and its LiveData survive configuration changes.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSearchBinding.inflate(layoutInflater, container, false)
        // Only a recreated fragment has saved state; the key read here is the one written in
        // onSaveInstanceState, so the two strings must stay identical.
        if (savedInstanceState != null) {
            searchWord = savedInstanceState.getString("SEARCH_WORD").toString()
        }
        // navigate to movie info when click to movie
        searchAdapter =
            SearchAdapter(
                onItemClick = {
                    // Navigates to selected movie info activity
                    startActivity(
                        MovieInfoActivity.getStartIntent(
                            requireActivity(),
                            it.id
                        )
                    )
                }
            )
        // navigate to series info when click to serie
        searchTVAdapter =
            SearchTVAdapter(
                onItemClick = {
                    // Navigates to selected serie info activity
                    startActivity(
                        SerieInfoActivity.getStartIntent(
                            requireActivity(),
                            it.id
                        )
                    )
                }
            )
        // navigate to person info when click to person
        searchPeopleAdapter =
            SearchPeopleAdapter(
                onItemClick = {
                    // Navigates to selected person info activity
                    startActivity(
                        PersonInfoActivity.getStartIntent(
                            requireActivity(),
                            it.id
                        )
                    )
                }
            )

        // getting search movies list and show it
        binding.recyclerSearch.apply {
            // Declares that adapter content changes do not change the RecyclerView's own size,
            // letting it skip a full relayout when lists are submitted.
            setHasFixedSize(true)
            adapter = searchAdapter
        }

        // getting search tv shows list and show it
        binding.recyclerTvSearch.apply {
            setHasFixedSize(true)
            adapter = searchTVAdapter
        }

        // getting search people list and show it
        binding.recyclerPeopleSearch.apply {
            setHasFixedSize(true)
            adapter = searchPeopleAdapter
        }

        // Movies is the starting category: this highlight matches the first query listener and
        // observers below, which all target movies.
        binding.movieCat.setTextColor(Color.RED)

        // getting text to search from user
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Runs only on submit, not per keystroke: it stores the query for later category
            // switches and starts a movie search.
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.searchCat.visibility = View.VISIBLE
                if (query != null) {
                    searchWord = query
                    searchViewModel.searchMovies(query)
                }
                // Drops focus from the field; returning true marks the submit as handled so
                // SearchView does not run its own default action.
                binding.searchView.clearFocus()
                return true
            }

            // Returning false leaves typing to SearchView's default handling; no search starts
            // until submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })

        // Maps each status to a ViewFlipper child index. A null status, as before any search has
        // set one, shows child 0. In this movie mapping DONE shows child 3, while the TV and
        // people handlers below use 4 and 5. The other states use 1, 2 and 6 in all three
        // mappings.
        searchViewModel.status.observe(viewLifecycleOwner, { searchStatus ->
            when (searchStatus) {
                null -> binding.viewFlipper.displayedChild = 0
                SearchStatus.NO_RESULTS -> binding.viewFlipper.displayedChild = 1
                SearchStatus.EMPTY -> binding.viewFlipper.displayedChild = 2
                SearchStatus.DONE -> binding.viewFlipper.displayedChild = 3
                SearchStatus.ERROR -> binding.viewFlipper.displayedChild = 6
            }
        })

        // Each new movie list from the ViewModel is handed to the movie adapter.
        searchViewModel.searchList.observe(viewLifecycleOwner, { list ->
            searchAdapter.submitList(list)
        })

        // on tv shows category clicked
        binding.tvCat.setOnClickListener {
            // change colors of categories names
            binding.tvCat.setTextColor(Color.RED)
            binding.movieCat.setTextColor(Color.GRAY)
            binding.peopleCat.setTextColor(Color.GRAY)

            // search get tv series list by searchWord from user
            searchViewModel.searchTV(searchWord)
            // Replaces the listener set in onCreateView, because SearchView keeps one query
            // listener, so later submits search TV series until another category is chosen. The TV
            // search just above uses the stored searchWord, and its outcome still reaches the
            // observers added below, because LiveData delivers its latest value when an observer
            // is added.
            binding.searchView.setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    binding.searchCat.visibility = View.VISIBLE
                    if (query != null) {
                        searchWord = query
                        searchViewModel.searchTV(query)
                    }
                    binding.searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })

            // observe for status of getting tv series
            searchViewModel.status.removeObservers(viewLifecycleOwner)
            // removeObservers on the line above drops every status observer owned by
            // viewLifecycleOwner, including the one from onCreateView; without it the movie
            // mapping would also fire and could set DONE to child 3 instead of 4.
            searchViewModel.status.observe(viewLifecycleOwner, { searchStatus ->
                when (searchStatus) {
                    null -> binding.viewFlipper.displayedChild = 0
                    SearchStatus.NO_RESULTS -> binding.viewFlipper.displayedChild = 1
                    SearchStatus.EMPTY -> binding.viewFlipper.displayedChild = 2
                    SearchStatus.DONE -> binding.viewFlipper.displayedChild = 4
                    SearchStatus.ERROR -> binding.viewFlipper.displayedChild = 6
                }
            })

            // show tv series list
            searchViewModel.searchTVList.removeObservers(viewLifecycleOwner)
            // The same removal for the TV list keeps repeated clicks on this category from
            // stacking observers that each call submitList.
            searchViewModel.searchTVList.observe(viewLifecycleOwner, { list ->
                searchTVAdapter.submitList(list)

            })
        }

        // on movies category clicked
        binding.movieCat.setOnClickListener {
            // change colors of categories names
            binding.tvCat.setTextColor(Color.GRAY)
            // Re-selecting movies restores the starting setup: a movie query listener, DONE mapped
            // to child 3 and a single movie list observer.
            binding.movieCat.setTextColor(Color.RED)
            binding.peopleCat.setTextColor(Color.GRAY)

            // search get movies list by searchWord from user
            searchViewModel.searchMovies(searchWord)
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    binding.searchCat.visibility = View.VISIBLE
                    if (query != null) {
                        searchWord = query
                        searchViewModel.searchMovies(query)
                    }
                    binding.searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })

            //observe for status of getting movies
            searchViewModel.status.removeObservers(viewLifecycleOwner)
            searchViewModel.status.observe(viewLifecycleOwner, { searchStatus ->
                when (searchStatus) {
                    null -> binding.viewFlipper.displayedChild = 0
                    SearchStatus.NO_RESULTS -> binding.viewFlipper.displayedChild = 1
                    SearchStatus.EMPTY -> binding.viewFlipper.displayedChild = 2
                    SearchStatus.DONE -> binding.viewFlipper.displayedChild = 3
                    SearchStatus.ERROR -> binding.viewFlipper.displayedChild = 6
                }
            })

            // show movies list
            searchViewModel.searchList.removeObservers(viewLifecycleOwner)
            // searchList already had an observer from onCreateView; removing first keeps exactly
            // one attached.
            searchViewModel.searchList.observe(viewLifecycleOwner, { list ->
                searchAdapter.submitList(list)
            })
        }

        // on people category clicked
        binding.peopleCat.setOnClickListener {
            // change colors of categories names
            binding.tvCat.setTextColor(Color.GRAY)
            // The people branch follows the same pattern: submits call searchPeople and DONE maps
            // to child 5.
            binding.movieCat.setTextColor(Color.GRAY)
            binding.peopleCat.setTextColor(Color.RED)

            // search get people list by searchWord from user
            searchViewModel.searchPeople(searchWord)
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    binding.searchCat.visibility = View.VISIBLE
                    if (query != null) {
                        searchWord = query
                        searchViewModel.searchPeople(query)
                    }
                    binding.searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    return false
                }
            })

            //observe for status of getting people
            searchViewModel.status.removeObservers(viewLifecycleOwner)
            searchViewModel.status.observe(viewLifecycleOwner, { searchStatus ->
                when (searchStatus) {
                    null -> binding.viewFlipper.displayedChild = 0
                    SearchStatus.NO_RESULTS -> binding.viewFlipper.displayedChild = 1
                    SearchStatus.EMPTY -> binding.viewFlipper.displayedChild = 2
                    SearchStatus.DONE -> binding.viewFlipper.displayedChild = 5
                    SearchStatus.ERROR -> binding.viewFlipper.displayedChild = 6
                }
            })

            // show people list
            searchViewModel.searchPeopleList.removeObservers(viewLifecycleOwner)
            // Only this observer fills the people adapter, so people results appear only after
            // this category has been clicked at least once.
            searchViewModel.searchPeopleList.observe(viewLifecycleOwner, { list ->
                searchPeopleAdapter.submitList(list)
            })
        }

        // navigate to popular people when people button clicked
        binding.people.setOnClickListener {
            // navigates to PeopleActivity
            val intent = Intent(it.context, PeopleActivity::class.java)
            // Opens PeopleActivity with no extras, started from the clicked view's context.
            it.context.startActivity(intent)
        }

        // navigate to popular movies when movie button clicked
        binding.movies.setOnClickListener {
            // navigates to MorePopularMoviesActivity
            val intent = Intent(it.context, MorePopularMoviesActivity::class.java)
            it.context.startActivity(intent)
        }

        // navigate to science fiction genre when science fiction item clicked
        binding.science.setOnClickListener {
            // Every genre button below opens the same GenresActivity and differs only in the
            // "GenresId" extra.
            val intent = Intent(it.context, GenresActivity::class.java)
            // The id is put as a String, not an Int, so a lookup by int type on the receiving side
            // would not find it.
            intent.putExtra("GenresId", "878")
            it.context.startActivity(intent)
        }

        // navigate to comedy genre when comedy item clicked
        binding.comedy.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "35")
            it.context.startActivity(intent)
        }

        // navigate to animation genre when animation item clicked
        binding.animation.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "16")
            it.context.startActivity(intent)
        }

        // navigate to adventure genre when adventure item clicked
        binding.adventure.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "12")
            it.context.startActivity(intent)
        }

        // navigate to horror genre when horror item clicked
        binding.horror.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "27")
            it.context.startActivity(intent)
        }

        // navigate to action genre when action item clicked
        binding.action.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "28")
            it.context.startActivity(intent)
        }

        // navigate to thriller genre when thriller item clicked
        binding.thriller.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "53")
            it.context.startActivity(intent)
        }

        // navigate to family genre when family item clicked
        binding.family.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "10751")
            it.context.startActivity(intent)
        }

        // navigate to romantic genre when romantic item clicked
        binding.romantic.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "10749")
            it.context.startActivity(intent)
        }

        // navigate to history genre when history item clicked
        binding.history.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "36")
            it.context.startActivity(intent)
        }

        // navigate to crime genre when crime item clicked
        binding.crime.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "80")
            it.context.startActivity(intent)
        }

        // navigate to mystery genre when mystery item clicked
        binding.mystery.setOnClickListener {
            val intent = Intent(it.context, GenresActivity::class.java)
            intent.putExtra("GenresId", "9648")
            it.context.startActivity(intent)
        }

        // Returns the root of the binding inflated at the start; every listener and observer above
        // is tied to this view and to viewLifecycleOwner.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Hidden on resume and shown on stop, so the toolbar stays hidden while this fragment is
        // in the foreground; a pause without a stop does not bring it back.
        hideActivityToolbar(true)
    }


    override fun onStop() {
        super.onStop()
        hideActivityToolbar(false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed views are not held; the observers end on their own
        // because they were registered with viewLifecycleOwner.
        _binding = null
    }

    // hide / show activity toolbar
    private fun hideActivityToolbar(hide: Boolean) {
        // The host must be MainActivity; the cast throws if the fragment is attached to another
        // activity or to none.
        val activity: MainActivity = activity as MainActivity
        if (hide) {
            // supportActionBar is null when the activity has no action bar, and the safe call then
            // does nothing.
            activity.supportActionBar?.hide()
        } else {
            activity.supportActionBar?.show()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the key that onCreateView reads back, before calling super.
        outState.putString("SEARCH_WORD", searchWord)
        super.onSaveInstanceState(outState)
    }


    companion object {
        @JvmStatic
        fun newInstance(): SearchFragment {
            // Returns a fresh fragment with no arguments; the search word comes only from saved
            // state.
            return SearchFragment()
        }
    }
}
