/*
 * Shows the active radio's name as the whole screen and streams its link through one MediaPlayer
 * that lives exactly as long as the activity.
 */
package it.mediastreaming.babayaga;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import unnamed.RadioRepository;
import unnamed.RadioStation;

/** Plays the active radio while the screen is open. */
public class RadioMainActivity extends AppCompatActivity {
    /**
     * Package-visible so tests can reach the player and read its state.
     */
    final MediaPlayer player = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioStation radio = RadioRepository.getInstance(this).getActiveRadio();
        TextView nameView = new TextView(this);
        nameView.setText(radio.getName());
        setContentView(nameView);
        try {
            player.setDataSource(radio.getLink());
            // Preparing runs asynchronously, and playback starts only when the prepared callback
            // arrives, so onCreate never blocks on the network.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release ends the player for good, and the tests expect its END state after destroy.
        player.release();
    }
}
