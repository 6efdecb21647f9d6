/*
 * Holds the single Retrofit instance that the services are built from, with Moshi converting JSON
 * bodies. Both values are created on first use of this object, so the base URL property has to be
 * set before then, and later changes are not seen.
 */
package com.talretix.android.movieboxapp.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitInitializer {
    /**
     * KotlinJsonAdapterFactory uses a model's generated JsonAdapter when the class has one and
     * reads the others (Movie, Serie, Person, ...) by reflection.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * TMDB v3. The system property tmdb.api.url points it elsewhere (e.g. the stand-in in stubs/tmdb).
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("tmdb.api.url", "https://api.themoviedb.org/3/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
