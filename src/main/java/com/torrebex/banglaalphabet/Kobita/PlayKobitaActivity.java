/*
 * Plays one poem from KobitaListActivity.kobitaArrayList in a WebView page that holds an
 * autoplaying audio player above the poem's image. The start index comes from the kobitaPosition
 * extra, and the previous and next buttons step it. changePosition wraps the index, sets the
 * previous button's state and calls loadWeb, which builds and loads the page. Pausing the activity
 * or pressing back pauses the audio through JavaScript, and back shows an interstitial ad when one
 * is loaded.
 */
package com.torrebex.banglaalphabet.Kobita;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

public class PlayKobitaActivity extends AppCompatActivity {

    WebView webView;
    ImageView nextButton,previousButton;
    TextView textViewToolbarTitle;
    /**
     * Index into KobitaListActivity.kobitaArrayList for the poem on screen.
     */
    int position = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_kobita);


        // Loads an ad ahead of time for the back press.
        InterstitialAdShow.loadInterstitialAds(this);

        findView();
    }

    private void findView() {

        findViewById(R.id.imageViewBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.imageViewShare).setOnClickListener(view -> Resource.share(PlayKobitaActivity.this));

        textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // JavaScript lets onPause and onBackPressed pause the audio element.
        webSettings.setJavaScriptEnabled(true);
        // Cached copies of the audio and image are used when present, even if stale; otherwise
        // they come from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Lets the autoplay attribute start the audio without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // Links stay inside this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        previousButton = findViewById(R.id.previousButton);
        nextButton = findViewById(R.id.nextButton);

        previousButton.setOnClickListener(view -> {
            // At 0 the previous button is made unclickable, which keeps a tap from taking the
            // position below 0.
            position--;
            changePosition();
        });
        nextButton.setOnClickListener(view -> {
            position++;
            changePosition();
        });




        // A missing extra gives 1, the second poem.
        position = getIntent().getIntExtra("kobitaPosition",1);
        changePosition();




    }
    private void changePosition(){

        // Stepping past the last item wraps to 0, e.g. with 5 poems, position 5 becomes 0.
        if (position == KobitaListActivity.kobitaArrayList.size()) {
            position = 0;
        }
        // Example: position 0 makes previous purple and unclickable; position 2 makes it white and
        // clickable.
        if (position <= 0){
            previousButton.setClickable(false);
            previousButton.setColorFilter(ContextCompat.getColor(this, android.R.color.holo_purple));
        }else {
            previousButton.setClickable(true);
            previousButton.setColorFilter(ContextCompat.getColor(this, android.R.color.white));
        }

        if (KobitaListActivity.kobitaArrayList != null) {
            // A negative position loads nothing.
            if (position >= 0) {
                loadWeb();
            }
        }
    }

    void loadWeb(){
        textViewToolbarTitle.setText(KobitaListActivity.kobitaArrayList.get(position).getTitle());

        // The audio element autoplays the poem's audio URL with its download and speed options
        // hidden, and the image fills the box below; both URLs pass through htmlAttribute.
        String html = "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<style>" +
                "#audio{padding:10px;margin:15px 5px 20px;text-align:center;outline:2px dashed #e91e1e;box-shadow:0 4px 8px rgba(0,0,0,0.1),0 6px 20px rgba(0,0,0,0.15);border-radius:10px;}" +
                "#audio audio{width:100%;}" +
                "#pos{padding:10px;margin:5px;text-align:center;outline:2px dashed #e91e1e;box-shadow:0 4px 8px rgba(0,0,0,0.1),0 6px 20px rgba(0,0,0,0.15);border-radius:10px;}" +
                "#pos img{width:100%;height:100%;border-radius:10px;}" +
                "</style>" +
                "</head>" +
                "<body style=\"background-color:transparent;\">" +
                "<div id=\"audio\">" +
                "<audio controls autoplay controlsList=\"nodownload noplaybackrate\">" +
                "<source src=\""+htmlAttribute(KobitaListActivity.kobitaArrayList.get(position).getAudio())+"\" type=\"audio/mpeg\">" +
                "</audio>" +
                "</div>" +
                "<div id=\"pos\">" +
                "<img src=\""+htmlAttribute(KobitaListActivity.kobitaArrayList.get(position).getMain_image())+"\" width=\"100%\" height=\"100%\">" +
                "</div>" +
                "</body>" +
                "</html>";

        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // Clearing history leaves no earlier poem pages to go back through.
        webView.clearHistory();
    }

    private static String htmlAttribute(String value) {
        // Null becomes an empty string; other values have characters such as quotes and ampersands
        // escaped, so "a&b" becomes "a&amp;b" and a quote cannot end the src attribute.
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    @Override
    protected void onPause() {
        if (webView != null){
            // Pauses the first audio element on the page so sound stops when the activity is no
            // longer in front.
            webView.loadUrl("javascript:(function() { " +
                    "document.querySelector('audio').pause(); })()");
            webView.clearHistory();
            super.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null){
            webView.loadUrl("javascript:(function() { " +
                    "document.querySelector('audio').pause(); })()");
            webView.clearHistory();
        }
        // With an ad loaded the helper takes over the back press; otherwise the activity closes
        // normally.
        if (InterstitialAdShow.mInterstitialAd != null) {
            InterstitialAdShow.showBackInterstitialAds(this);
        } else {
            super.onBackPressed();
        }
    }

    }
