package com.torrebex.banglaalphabet.Ads;

import com.torrebex.banglaalphabet.Kobita.KobitaMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Paths are relative to the raw.githubusercontent.com base URL, and %20 is an encoded space.
 */
public interface AppInterface {

    /**
     * The remote host. The system property "remote.base.url" points it at another server, such as
     * a local test server; without it the real address is used.
     */
    static String baseUrl() {
        return System.getProperty("remote.base.url", "https://raw.githubusercontent.com/");
    }

    @GET("example-dev/responce/gh-pages/Bangla%20Alphabet/GDPR_Ads")
    Call<AdModel> getAd();


    @GET("example-dev/responce/gh-pages/Bangla%20Alphabet/Poem")
    Call<List<KobitaMode>> getKobita();

}
