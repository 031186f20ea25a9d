/*
 * Lists the repository's radios through ArrayAdapter, which shows each one's toString (the name),
 * and on a tap hands the chosen radio to RadioMainActivity through the repository's active radio.
 */
package it.mediastreaming.babayaga;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.RadioRepository;

/** Home screen of the multi-radio app: lists the radios, and picking one plays it. */
public class XMultiRadioMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RadioRepository repository = RadioRepository.getInstance(this);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, repository.getRadios()));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The active radio must be set before RadioMainActivity starts, because its onCreate
            // reads it back from the repository.
            repository.setActiveRadio(repository.getRadios().get(position));
            startActivity(new Intent(this, RadioMainActivity.class));
        });
        setContentView(listView);
    }
}
