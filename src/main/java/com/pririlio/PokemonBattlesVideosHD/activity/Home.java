/*
 * Fetches the video list from the server, shows it in a RecyclerView, and filters it by title as
 * the user types in the toolbar search. onCreateView prepares an interstitial ad and, when a
 * network is connected, starts VideoLoad, which requests pokemon.php under Comman.parseUri on a
 * background thread, parses the reply into the static records list, then reverses it and installs
 * an adapter. The search callbacks build their adapters from that same static list. Tapping a row
 * shows the interstitial if one is loaded and opens VideoDetailActivity with the row's fields.
 */
package com.pririlio.PokemonBattlesVideosHD.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pririlio.PokemonBattlesVideosHD.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home extends Fragment implements SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    RecyclerView recyclerView;
    JSONArray images = null;
    /**
     * Key of the JSON array that VideoLoad reads the entries from.
     */
    String TAG_ARRAY = "result";
    JSONParser jParser = new JSONParser();
    /**
     * Reassigned to a new object for each parsed entry; only the latest one is held here.
     */
    VideoItemName currentRecord;
    /**
     * Static, and replaced by each completed load. The search and reset paths read it, and it is
     * empty until a VideoLoad has assigned it.
     */
    public static ArrayList<VideoItemName> records = new ArrayList<>();
    private VideoAdapter videoAdapter;
    /**
     * Static, so the dialog made by createProgressBar is the one onPostExecute dismisses; starting
     * a second load before the first ends replaces the reference.
     */
    static ProgressDialog pd;
    private InterstitialAd interstitialAd;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

       final View view = inflater.inflate(R.layout.fragment_one,container,false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        // Loads one ad now; the listener requests another after each close so a later tap can show
        // one again.
        interstitialAd=new InterstitialAd(view.getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAd));
        AdRequest request=new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                AdRequest request=new AdRequest.Builder().build();
                interstitialAd.loadAd(request);
            }
        });

        try {
            // Without a connection no load starts, a toast is shown and the list keeps no adapter.
            if (isNetworkAvailable()){
                new VideoLoad().execute();
        }else{
            Toast.makeText(getContext(), "Check your Internet connection! try again", Toast.LENGTH_SHORT).show();
        }

    } catch (Exception e) {
        e.printStackTrace();
    }
        return view;
    }

    /**
     * True only when an active network exists and reports connected; getActivity must be non-null,
     * so this works only while the fragment is attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @SuppressLint("StaticFieldLeak")
    private class VideoLoad extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            createProgressBar(getContext());
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Empty parameter list: the GET request carries no extra values.
            ArrayList nameValuePairs = new ArrayList<>();
            JSONObject json = jParser.makeHttpRequest(Comman.parseUri  + "pokemon.php", "GET", nameValuePairs);

            try {
                // Expects an object whose "result" array holds entries with video_id, video_tital
                // and video_duration strings. A failed request or parse error is only logged, and
                // rows read before it are kept.
                records = new ArrayList<VideoItemName>();
                // If the request returned null this call throws, and the catch leaves records as
                // the empty list assigned just above.
                JSONArray feeds = json.getJSONArray(TAG_ARRAY);
                for (int j = 0; j < feeds.length(); j++) {
                    // Each array element must be a JSON object; any other value throws and ends
                    // parsing after the rows already added.
                    JSONObject c = (JSONObject) feeds.get(j);

                    currentRecord = new VideoItemName();
                    // getString throws when a key is absent, so an entry missing any of the three
                    // fields stops the loop before it is added.
                    currentRecord.video_id = c.getString("video_id");
                    currentRecord.video_tital = c.getString("video_tital");
                    currentRecord.video_duration = c.getString("video_duration");
                    records.add(currentRecord);
                }
            } catch (Exception e) {
                Log.d("Exception", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed before the adapter is set; this runs even when loading failed, which
            // leaves an empty list.
            pd.dismiss();
            // Reverses records in place, so server order a, b, c shows as c, b, a, and search and
            // reset later see the reversed order too.
            Collections.reverse(records);
            // The adapter holds the static list itself, not a copy.
            recyclerView.setAdapter(new VideoAdapter(records,getContext()));
        }

        void createProgressBar(Context context) {

            pd = new ProgressDialog(context);
            pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pd.setMessage("Loading.....");
            pd.setCancelable(false);
            pd.show();
        }

        public void destroyProgressBar(){
            pd.dismiss();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search, menu);

        // Only query-text changes are wired here; the fragment handles them below.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search");

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView; filtering already happens on every text
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Null or blank input restores the full list. Otherwise matching ignores case: typing PIKA
        // keeps a title containing Pikachu, since both sides are lowercased with the default
        // locale.
        if (s != null && !s.trim().isEmpty()) {
            ArrayList<VideoItemName> filteredList = new ArrayList<>();
            for (VideoItemName row : records) {
                if (row.getVideo_tital().toLowerCase().contains(s.toLowerCase())) {
                    filteredList.add(row);
                }
            }
            // Each keystroke builds a new list and adapter; filtering never changes records
            // itself.
            videoAdapter = new VideoAdapter(filteredList,getActivity());
            recyclerView.setAdapter(videoAdapter);
        } else {
            resetSearch();
        }
        return false;
    }

    public void resetSearch() {
        // Shows the whole static list again, in its current reversed order.
        VideoAdapter adapter = new VideoAdapter(records,getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }


    /**
     * Binds rows the same way as the adapter in Favourite, but a tap can first show the
     * interstitial.
     */
    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
        ArrayList<VideoItemName> records;
        private ArrayList<VideoItemName> mArrayList;
        Context context;


        VideoAdapter(ArrayList<VideoItemName> records, Context context) {
            mArrayList = records;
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
        public void onBindViewHolder(@NonNull VideoAdapter.ViewHolder holder, final int position) {
            holder.setIsRecyclable(false);

            // Get the current item using position
            VideoItemName record = records.get(position);
            holder.video_tital.setText(record.getVideo_tital());
            holder.video_duration.setText(record.getVideo_duration());

            String url = "https://img.youtube.com/vi/" + record.getVideo_id() + "/0.jpg";
            Glide.with(context)
                        .load(url)
                        .into(holder.video_image);

            holder.playcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the tapped row by the position captured at bind time, in the list
                    // this adapter was built with, which may be a filtered list.
                    VideoItemName record = records.get(position);
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("video_id", record.getVideo_id());
                    intent.putExtra("video_tital", record.getVideo_tital());
                    intent.putExtra("video_duration", record.getVideo_duration());
                    // The ad is shown only when loaded; the detail activity starts either way,
                    // right after.
                    if (interstitialAd.isLoaded()){
                        interstitialAd.show();
                    }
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

            @SuppressLint("CutPasteId")
            ViewHolder(View view) {
                super(view);

                playcard = view.findViewById(R.id.play_card);
                video_image = view.findViewById(R.id.video_image);
                video_duration = view.findViewById(R.id.video_duration);
                video_tital = view.findViewById(R.id.video_tital);
            }

        }
    }
}
