/*
 * Lists the favourites stored by DatabaseHelper in a RecyclerView and opens VideoDetailActivity
 * when a row is tapped. onCreateView reads every row through viewData into arrayList and shows a
 * no-data label when the table is empty. onStop sets shouldRefreshOnResume, and the next onResume
 * reads the table again and installs a fresh adapter, so favourites added or removed on the detail
 * screen appear on return. MainActivity.myDb must be set before this fragment builds its view.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririlio.PokemonBattlesVideosHD.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Favourite extends Fragment {

    private InterstitialAd interstitialAd;
    View mMainView;
    public RecyclerView myRecycleView;
    VideoAdapter rvAdapter;
    public static Favourite newInstance() {
        return new Favourite();
    }

    TextView nodata;
    /**
     * viewData clears and refills this same list and returns it, so the field and the adapter
     * built from it share one object.
     */
    ArrayList<VideoItemName> arrayList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainView = inflater.inflate(R.layout.fragment_one, container, false);
        nodata = mMainView.findViewById(R.id.tv_no_data);
        myRecycleView = mMainView.findViewById(R.id.recyclerView);
        arrayList = viewData();
        myRecycleView.hasFixedSize();

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Together these draw the last list item at the top: rows read as A, B, C show as C, B, A
        // from top to bottom.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        myRecycleView.setLayoutManager(layoutManager);

            // specify an adapter
        if(!arrayList.isEmpty()){
            nodata.setVisibility(View.GONE);
            rvAdapter= new VideoAdapter(arrayList,getActivity());
            myRecycleView.setAdapter(rvAdapter);
            rvAdapter.notifyDataSetChanged();
        }else{
            // When the table is empty no adapter is set here; the list stays blank until a later
            // onResume installs one.
            nodata.setVisibility(View.VISIBLE);
        }
        return mMainView;
    }

    private ArrayList<VideoItemName> viewData() {
        // SELECT * returns columns in the order onCreate declared them, which the index-based
        // reads below rely on: 0 title, 1 id, 2 duration.
        Cursor res = MainActivity.myDb.getAllData("SELECT * FROM fav_table");
        arrayList.clear();
        while (res.moveToNext()) {
            String Tital = res.getString(0);
            String id = res.getString(1);
            String duration = res.getString(2);
            arrayList.add(new VideoItemName(Tital, id, duration));

        }
        res.close();
        return arrayList;
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
        ArrayList<VideoItemName> records;
        Context context;


        public VideoAdapter(ArrayList<VideoItemName> records, Context context) {
            this.records = records;

            this.context = context;
        }

        @NonNull
        @Override
        public VideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Inflate the layout, initialize the View Holder
            View view = inflater.inflate(R.layout.video_list_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull VideoAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Marks the holder as not recyclable, so RecyclerView does not hand it on to another
            // position.
            holder.setIsRecyclable(false);
            // Get the current item using position
            VideoItemName record = records.get(position);
            holder.video_tital.setText(record.getVideo_tital());
            holder.video_duration.setText(record.getVideo_duration());

            // The thumbnail address is built from the video id alone.
            String url = "https://img.youtube.com/vi/" + record.getVideo_id() + "/0.jpg";
            Glide.with(context)
                    .load(url)
                    .into(holder.video_image);

            holder.playcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound, looked up in the
                    // adapter's list at tap time.
                    VideoItemName record = records.get(position);
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("video_tital", record.getVideo_tital());
                    intent.putExtra("video_id", record.getVideo_id());
                    intent.putExtra("video_duration", record.getVideo_duration());
                    // The detail screen receives all three fields as extras under the keys
                    // VideoDetailActivity reads.
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            View playcard;

            ImageView video_image;
            TextView video_tital, video_duration;

            ViewHolder(View view) {
                super(view);

                playcard = view.findViewById(R.id.play_card);
                video_image = view.findViewById(R.id.video_image);
                video_duration = view.findViewById(R.id.video_duration);
                video_tital = view.findViewById(R.id.video_tital);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // False on the first resume, so the rows just read in onCreateView are not read twice.
       if (shouldRefreshOnResume){
           arrayList = viewData();
           rvAdapter= new VideoAdapter(arrayList,getActivity());
           myRecycleView.setAdapter(rvAdapter);
           if (arrayList.isEmpty()){
               nodata.setVisibility(View.VISIBLE);
           }else {
               nodata.setVisibility(View.GONE);
           }
        }
    }

    /**
     * Set in onStop and never cleared, so after the first stop every resume reloads the table.
     */
    private boolean shouldRefreshOnResume = false;

    @Override
    public void onStop() {
        super.onStop();
        shouldRefreshOnResume = true;
    }
}
