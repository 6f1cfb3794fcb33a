/*
 * Shows one video's title and thumbnail from the extras it is started with, opens
 * YoutubePlayerActivity with the video id when play is tapped, and toggles the video in the
 * favourites table. The favourite icon starts as liked when DatabaseHelper.Exists finds the id,
 * and every tap asks the database again before inserting or deleting.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pririlio.PokemonBattlesVideosHD.R;
import com.bumptech.glide.Glide;

@SuppressLint("Registered")
public class VideoDetailActivity extends AppCompatActivity {

    Button btn_play;
    TextView titleDetail,v_tital;
    String video_id,video_tital,video_duration,video_Description;
    private String title;
    ImageView v_thumbail,favBtn,backBtn;
    private Boolean dataExists;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        favBtn = findViewById(R.id.favBtn);
        backBtn = findViewById(R.id.bakeBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        titleDetail = findViewById(R.id.detail_title);
        v_tital = findViewById(R.id.video_tital);
        btn_play = findViewById(R.id.btn_play);
        v_thumbail = findViewById(R.id.v_thumbail);

        // getStringExtra returns null for a missing key, so a caller that omits an extra leaves
        // that field null and the thumbnail address then contains the text null.
        Intent n = getIntent();
        video_tital = n.getStringExtra("video_tital");
        video_id = n.getStringExtra("video_id");
        video_duration = n.getStringExtra("video_duration");
        title = n.getStringExtra("video_tital");


        titleDetail.setText(video_tital);
        v_tital.setText(video_tital);

        String url = "https://img.youtube.com/vi/" + video_id + "/0.jpg";
        Glide.with(this)
                .load(url)
                .into(v_thumbail);

        btn_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent n = new Intent(VideoDetailActivity.this, YoutubePlayerActivity.class);
                    n.putExtra("video_id",video_id);
                    startActivity(n);
            }
        });
        // When the id is not stored, the icon keeps whatever the layout sets.
        dataExists = MainActivity.myDb.Exists(video_id);
        if (dataExists) {
            favBtn.setImageResource(R.drawable.like);
        }
        favBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the table on each tap instead of using dataExists, so repeated taps
                // alternate between delete and insert.
                if (checkFavoriteItem(video_id)) {
                    // The icon changes before the delete runs, and the toast appears only when at
                    // least one row was removed; with duplicate rows all of them go.
                    favBtn.setImageResource(R.drawable.dislike);
                    Integer deleteRows = MainActivity.myDb.deleteData(video_id);
                    if (deleteRows > 0)
                        Toast.makeText(VideoDetailActivity.this, "Removed from Favourite", Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        boolean insertData = MainActivity.myDb.insertData(video_tital,
                                video_id,
                                video_duration);
                        // A failed insert leaves the icon unchanged and shows a toast.
                        if (insertData) {
                            favBtn.setImageResource(R.drawable.like);
                            Toast.makeText(VideoDetailActivity.this, "Added to Favourite", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VideoDetailActivity.this, "Not Added to Favourite", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

        });


    }
    /**
     * Same query as the initial check in onCreate.
     */
    private boolean checkFavoriteItem(String id) {
        return MainActivity.myDb.Exists(id);
    }
}
