/*
 * Home screen for the single-radio case, with a toolbar, TV and radio tiles, four link buttons and
 * a randomly picked image. Each button reads its address from a string resource at click time and
 * starts another activity with it as the "url" extra. The options menu adds an info page, dialing,
 * a WhatsApp message and email. The only state kept is the most recent URLs read and a Random used
 * for the image choice.
 */
package it.mediastreaming.babayaga;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Random;

import unnamed.EmailHelper;

public class XSingleRadioMainActivity extends AppCompatActivity {
    ImageView playTvView;
    ImageView playRadioView;
    String tvUrl;
    String facebookUrl;
    ImageButton facebookButton;
    String instagramUrl;
    ImageButton instagramButton;
    String twitterUrl;
    ImageButton twitterButton;
    String websiteUrl;
    ImageButton websiteButton;
    String infoUrl;

    final Random random = new Random();

    /**
     * Resolves a resource name within the app's own package. getIdentifier reports no match as 0,
     * which is turned into an IllegalArgumentException instead of being returned.
     */
    protected static final int getResourceIdByName(String resourceName, String resourceType, Context context) {
        int id = context.getResources().getIdentifier(resourceName, resourceType, context.getApplicationInfo().packageName);
        if (id == 0) {
            throw new IllegalArgumentException("No resource string found with name " + resourceName);
        }
        else {
            return id;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        playTvView = findViewById(R.id.playtv);
        playRadioView = findViewById(R.id.playradio);

        // TV tile passes the channel_url string to TvPlay; the radio tile below starts
        // RadioMainActivity without extras.
        playTvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Open tv activity
                tvUrl = getString(R.string.channel_url);

                Intent i = new Intent(XSingleRadioMainActivity.this, TvPlay.class);
                i.putExtra("url", tvUrl);
                startActivity(i);

            }
        });

        playRadioView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Open radio activity
                Intent i = new Intent(XSingleRadioMainActivity.this, RadioMainActivity.class);
                startActivity(i);

            }
        });



        // Button Listeners
        facebookButton = findViewById(R.id.button1);

        // button1 to button4 map to facebook, twitter, instagram and website in that order, each
        // using the same read-resource, put-extra, start pattern.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookUrl = getString(R.string.facebook_url);
                Intent intent = new Intent(XSingleRadioMainActivity.this, FacebookFragment.class);
                intent.putExtra("url", facebookUrl);
                startActivity(intent);
            }
        });

        twitterButton = findViewById(R.id.button2);

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twitterUrl = getString(R.string.twitter_url);
                Intent intent = new Intent(XSingleRadioMainActivity.this, TwitterFragment.class);
                intent.putExtra("url", twitterUrl);
                startActivity(intent);
            }
        });

        instagramButton = findViewById(R.id.button3);

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                instagramUrl = getString(R.string.instagram_url);
                Intent intent = new Intent(XSingleRadioMainActivity.this, InstagramFragment.class);
                intent.putExtra("url", instagramUrl);
                startActivity(intent);
            }
        });

        websiteButton = findViewById(R.id.button4);

        websiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                websiteUrl = getString(R.string.website_url);
                Intent intent = new Intent(XSingleRadioMainActivity.this, WebFragment.class);
                intent.putExtra("url", websiteUrl);
                startActivity(intent);
            }
        });

        ImageView imageView = findViewById(R.id.imgRandom);
        // nextInt(6) yields 0 to 5, so the name is img_0 through img_5; e.g. 3 gives img_3. If
        // that drawable does not exist, getResourceIdByName throws and onCreate fails.
        String curr_img = "img_"+random.nextInt(6);
        int resID = getResourceIdByName(curr_img, "drawable", getApplicationContext());
        imageView.setImageDrawable(getResources().getDrawable( resID));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item breaks out to the shared super call, so every item reaches the base
        // implementation and its result is returned.
        switch (item.getItemId()) {


            case R.id.action_privacy_policy:
                {

                    infoUrl = getString(R.string.info_url);
                    Intent intent = new Intent(XSingleRadioMainActivity.this, InfoFragment.class);
                    intent.putExtra("url", infoUrl);
                    startActivity(intent);

                }

                break;

            case R.id.action_call_us: {

                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI built from tel_number only prefills the dialer; the
                // chooser title comes from call_content.
                callIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.tel_number)));
                startActivity(Intent.createChooser(callIntent, getResources().getString(R.string.call_content)));

            }

            break;

            case R.id.action_whatsapp_us: {

                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                // Phone number and message text are joined directly from two string resources into
                // the query string.
                String url ="http://api.whatsapp.com/send?phone="+ getResources().getString(R.string.whatsapp_number) + "&text=" + getResources().getString(R.string.whatsapp_text);
                sendIntent.setData(Uri.parse(url));
               startActivity(sendIntent);

            }

            break;

            case R.id.action_contact_us: {
                // Passes the configured address and two empty strings to EmailHelper.
                EmailHelper.sendEmail(this, getResources().getString(R.string.email_id), "", "");

            }

            break;
        }
        return super.onOptionsItemSelected(item);
    }
}
