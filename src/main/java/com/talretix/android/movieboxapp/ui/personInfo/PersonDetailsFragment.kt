package com.talretix.android.movieboxapp.ui.personInfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.talretix.android.movieboxapp.R
import com.talretix.android.movieboxapp.databinding.FragmentPersonDetailsBinding
import com.talretix.android.movieboxapp.utils.setDetails
import org.json.JSONObject

private const val PERSON = "person"

class PersonDetailsFragment : Fragment() {

    private var person: Person? = null
    private var _binding: FragmentPersonDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses the same key as newInstance. The person stays null when no arguments were set.
            person = it.getParcelable(PERSON)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPersonDetailsBinding.inflate(layoutInflater, container, false)

        // An empty check only decides which social buttons to show. With no person, the id passed
        // is the text "null".
        getSocialLinks(person?.id.toString(), "")

        binding.textName.setDetails(R.string.name, person?.name)
        binding.textBirthday.setDetails(R.string.birthday, person?.birthday)
        binding.textPlaceOfBirth.setDetails(R.string.birth_place, person?.place)
        binding.textDeathday.setDetails(R.string.deathday, person?.deathday)
        binding.textKnownForDepartment.setDetails(R.string.known_for, person?.known)
        binding.textPopularity.setDetails(R.string.popularity, person?.popularity)
        binding.textBiography.setDetails(R.string.biography, person?.biography)
        binding.textHomepage.setDetails(R.string.homepage, person?.homepage)

        binding.textHomepage.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(person?.homepage)))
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

    private fun getSocialLinks(id: String, check: String) {

        val url =
            "${System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/")}person/${id}/external_ids?api_key=YOUR_API_KEY&language=en-US"
        // A new request queue is built on every call, including each button click. Each click
        // fetches the ids again before opening a link.
        val queue = Volley.newRequestQueue(requireContext())

        val socialLinksRequest = JsonObjectRequest(
            Request.Method.GET, url, null,
            { response ->
                val facebook = response.getString("facebook_id")
                val twitter = response.getString("twitter_id")
                val instagram = response.getString("instagram_id")
                Log.d("ABC", response.toString())
                // An empty check only updates which social buttons are shown; otherwise the chosen link is opened
                if (check == ""){
                    setVisibility(facebook, instagram, twitter)
                }
                if (check != ""){
                    openSocialLinks(facebook, twitter, instagram, check)
                }
            }, { error ->
                Log.d("ABC", "fail")
            }
        )
        queue.add(socialLinksRequest)
    }

    private fun setVisibility(facebook: String?, instagram: String?, twitter: String?) {
        // JSONObject.getString returns the text "null" for a JSON null, so that value means there
        // is no account and the button keeps its layout visibility.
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

    private fun openSocialLinks(facebook: String?, twitter: String?, instagram: String?, checkId: String){
        if (checkId == "facebook"){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/${facebook}")))
        }else if(checkId == "twitter"){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/${twitter}")))
        }else{
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/${instagram}")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(person: Person) =
            PersonDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PERSON, person)
                }
            }
    }
}
