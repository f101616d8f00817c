// Stand-in for play-services-oss-licenses' com.google.android.gms.oss.licenses.OssLicensesMenuActivity
// (no registry here serves it): a plain screen that lists the libraries the app ships, from the data file
// res/raw/oss_licenses.tsv (one "library<TAB>licence" line each), and shows a tapped one's licence.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> libraries = new ArrayList<>();
        List<String> licences = new ArrayList<>();
        int data = getResources().getIdentifier("oss_licenses", "raw", getPackageName());
        try (BufferedReader in = new BufferedReader(new InputStreamReader(getResources().openRawResource(data), StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] parts = line.split("\t", 2);
                if (parts.length == 2) {
                    libraries.add(parts[0]);
                    licences.add(parts[1]);
                }
            }
        } catch (IOException e) {
            // An unreadable file lists nothing.
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libraries));
        list.setOnItemClickListener((parent, view, position, id) ->
                new AlertDialog.Builder(this).setTitle(libraries.get(position)).setMessage(licences.get(position)).show());
        setContentView(list);
    }
}
