/*
 * Shows a Person taken from the fragment arguments as labelled text fields and offers links to the
 * person's homepage and social profiles. When the view is created, the fragment asks the TMDB API
 * for the person's external ids with an empty network, and that reply only reveals the buttons
 * whose id is present. Each button click repeats the request with its network name and opens the
 * matching profile URL. All requests share one Volley queue that is created lazily. onDestroyView
 * cancels and stops that queue and clears the binding, so no callback runs against a cleared
 * binding. Instances should come from newInstance so the person arrives under the PERSON key.
 */
package com.talretix.android.movieboxapp.ui.personInfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.FragmentPersonDetailsBinding
import com.talretix.android.movieboxapp.utils.setDetails
import org.json.JSONObject

/**
 * Bundle key under which newInstance stores the person and onCreate reads it back.
 */
private const val PERSON = "person"

class PersonDetailsFragment : Fragment() {

    /**
     * Stays null if there are no arguments, which is why every use goes through a safe call.
     */
    private var person: Person? = null
    private var _binding: FragmentPersonDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reading the person in onCreate ensures it is set before onCreateView fills the views
            // and sends the first request.
            person = it.getParcelable(PERSON)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container; the fragment manager adds the returned root
        // itself.
        _binding = FragmentPersonDetailsBinding.inflate(layoutInflater, container, false)

        // An empty network only decides which social buttons to show. With no person, the id passed
        // is the text "null".
        getSocialLinks(person?.id.toString(), "")

        binding.textName.setDetails(R.string.name, person?.name)
        binding.textBirthday.setDetails(R.string.birthday, person?.birthday)
        binding.textPlaceOfBirth.setDetails(R.string.birth_place, person?.placeOfBirth)
        binding.textDeathday.setDetails(R.string.deathday, person?.deathday)
        binding.textKnownForDepartment.setDetails(R.string.known_for, person?.knownForDepartment)
        binding.textPopularity.setDetails(R.string.popularity, person?.popularity)
        binding.textBiography.setDetails(R.string.biography, person?.biography)
        binding.textHomepage.setDetails(R.string.homepage, person?.homepage)

        binding.textHomepage.setOnClickListener {
            // A click does nothing when homepage is null.
            person?.homepage?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }

        binding.facebook.setOnClickListener {
            getSocialLinks(person?.id.toString(), "facebook")
        }
        binding.twitter.setOnClickListener {
            getSocialLinks(person?.id.toString(), "twitter")
        }
        binding.instagram.setOnClickListener {
            getSocialLinks(person?.id.toString(), "instagram")
        }

        return binding.root
    }

    private fun getSocialLinks(id: String, network: String) {

        // The base URL comes from the system property tmdb.api.url and falls back to the public
        // TMDB base. For example, id 31 gives ".../3/person/31/external_ids?...".
        val url =
            "${System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/")}person/${id}/external_ids?api_key=YOUR_API_KEY&language=en-US"
        // One request queue serves the view's calls until onDestroyView. Each click fetches the ids
        // again before opening a link.
        val queue = requestQueue ?: Volley.newRequestQueue(requireContext()).also { requestQueue = it }

        val socialLinksRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response ->
                val facebook = response.getString("facebook_id")
                // getString throws if a key is absent, and it returns the text "null" for a JSON
                // null, which is the value setVisibility tests for.
                val twitter = response.getString("twitter_id")
                val instagram = response.getString("instagram_id")
                Log.d("PersonDetailsFragment", response.toString())
                // An empty network only updates which social buttons are shown; otherwise the chosen link is opened
                if (network == ""){
                    setVisibility(facebook, instagram, twitter)
                }
                if (network != ""){
                    openSocialLinks(facebook, twitter, instagram, network)
                }
            }, { error ->
                Log.d("PersonDetailsFragment", "fail")
                // A failed visibility request stays silent, and only a failed click shows the
                // toast.
                if (network != "") Toast.makeText(requireContext(), R.string.error_loading, Toast.LENGTH_SHORT).show()
            }
        )
        queue.add(socialLinksRequest)
    }

    private fun setVisibility(facebook: String?, instagram: String?, twitter: String?) {
        // Buttons are only ever made visible here, never hidden, so their starting state comes
        // from the layout.
        if (facebook != "null"){
            binding.facebook.visibility = View.VISIBLE
        }
        if (twitter != "null"){
            binding.twitter.visibility = View.VISIBLE
        }
        if (instagram != "null"){
            binding.instagram.visibility = View.VISIBLE
        }
    }

    private fun openSocialLinks(facebook: String?, twitter: String?, instagram: String?, network: String){
        if (network == "facebook"){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/${facebook}")))
        }else if(network == "twitter"){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/${twitter}")))
        }else{
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/${instagram}")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending requests, so no reply reaches the destroyed view, and releases the
        // queue and the binding so the fragment holds no reference to the destroyed view hierarchy.
        requestQueue?.apply { cancelAll(RequestQueue.RequestFilter { true }); stop() }
        requestQueue = null
        _binding = null
    }

    companion object {

        /**
         * Passing the person through arguments rather than a constructor lets the fragment get it
         * back when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(person: Person) =
            PersonDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PERSON, person)
                }
            }
    }
}
