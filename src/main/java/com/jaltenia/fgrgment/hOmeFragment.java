/*
 * Drives the app's home screen. It inflates the layout, wires the tiles to other screens, and
 * fills itself from several asynchronous Retrofit calls. Contact numbers, banners and the game
 * list each arrive in their own callback and set fields (whats, tvNumberShow, gameList) that click
 * handlers read later, so a tap sees whatever value has landed by then. checklogin revalidates the
 * session, caches limits and balance in the "myprefs" SharedPreferences and toggles the wallet
 * tiles. check_status looks up a saved payment order and, on success, reports it through
 * addFundWallet, which calls checklogin again; banners auto-scroll on a Handler loop that
 * onDestroyView stops.
 */
package com.jaltenia.fgrgment;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.jaltenia.MainActivity;
import com.jaltenia.R;
import com.jaltenia.SummaryActivity;
import com.jaltenia.activty.AddFundsActivity;
import com.jaltenia.activty.GameRateActivity;
import com.jaltenia.activty.LoginActivity;
import com.jaltenia.adapter.AdapterSlidingImage;
import com.jaltenia.adapter.HomeAdpter;
import com.jaltenia.adapter.ImageSliderAdapter;
import com.jaltenia.adapter.RecyclerViewClickListener;
import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;
import com.jaltenia.model.AddfindResponse;
import com.jaltenia.model.checklog.CheclolgResponse;
import com.jaltenia.model.constact.ContacatResponse;
import com.jaltenia.model.game.GameListItem;
import com.jaltenia.model.game.GameResponse;
import com.jaltenia.model.imb.CheckOrderStatusResponse;
import com.jaltenia.model.slide.SlideResponse;
import com.jaltenia.model.slide.SliderlistItem;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the game list adapter (itemclick, itemlikeclick) and as the
 * SwipeRefreshLayout refresh listener, so both call straight back into this fragment.
 */
public class hOmeFragment extends BaseFragment implements RecyclerViewClickListener, SwipeRefreshLayout.OnRefreshListener {

    AdapterSlidingImage adapterSlidingImage;
    private Handler handler;
    /**
     * Sent as the first argument of checkOrderStatus on the payment client in check_status; no
     * other request here uses it.
     */
    private final String userToken = "YOUR_PAYMENT_API_TOKEN";
    private ImageSliderAdapter imageSliderAdapter;
    private ViewPager2 viewPager2; // ViewPager2 for auto-scrolling
        /**
         * Created with the no-argument constructor, so it posts to the looper of the thread that
         * built the fragment, which is where sliderRunnable must touch viewPager2.
         */
        private Handler sliderHandler = new Handler();
        private ArrayList<SliderlistItem> sliderlist = new ArrayList<>();
    private int currentPage = 0;
    private int delay = 5000;

    SharedPreferences preferences;
    /**
     * llWhats and imgsort open the same WhatsApp link; llShare opens WalletFragment; checklogin
     * changes the visibility of llWithdraw, llAddFund and bid_history.
     */
    LinearLayout llGameRate,llProfile, llAddFund, lincall, linwhats, llCall, llWithdraw, llShare,imgsort,llWhats,bid_history;
    ArrayList<SliderlistItem> banner_list = new ArrayList<>();
    /**
     * tvNumberShow and whats are set only in the contacts() callback, and the call and WhatsApp
     * handlers read them at tap time rather than at wiring time.
     */
    String tvNumberShow, whats, sharemsg;
    /**
     * gamelistapi replaces this reference with the server list and hands the same list to
     * HomeAdpter, so the adapter positions that itemclick and itemlikeclick receive index straight
     * into it.
     */
    ArrayList<GameListItem> gameList = new ArrayList<>();

    TextView tvrs,ivStarLine, tvnnumber,tvWhatsNum;

    RecyclerView rowitem, recycler;
    ArrayList<String> arrayList = new ArrayList<>();

    HomeAdpter homeAdpter;
    ViewPager mpager;
    SwipeRefreshLayout mSwipeRefreshLayout;


    TextView tvempty;

    ProgressBar progress;




    /**
     * Passed to every new HomeAdpter as its third argument.
     */
    ConstraintLayout consa;




    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public hOmeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment hOmeFragment.
     */
    public static hOmeFragment newInstance(String param1, String param2) {
        hOmeFragment fragment = new hOmeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values go in through setArguments so the framework can hand them back after it recreates
        // the fragment with the empty constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was built with the plain constructor instead of newInstance; both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Every view is looked up before the first API call starts, because the callbacks write to
     * tvWhatsNum, rowitem, progress, viewPager2 and the wallet tiles.
     */
    @Override
    public View onCreateView(  LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_h_ome, container, false);
        rowitem = view.findViewById(R.id.rowitem);
        progress = view.findViewById(R.id.progress);
        tvempty =view.findViewById(R.id.tvempty);
        ivStarLine =view.findViewById(R.id.ivStarLine);
        viewPager2 = view.findViewById(R.id.viewPagerImageSlider);
        llAddFund = view.findViewById(R.id.llAddFund);
        llWhats = view.findViewById(R.id.llWhats);
        tvWhatsNum = view.findViewById(R.id.tvWhatsNum);
        llCall = view.findViewById(R.id.llCall);
        tvnnumber= view.findViewById(R.id.tvnnumber);
        llWithdraw= view.findViewById(R.id.llWithdraw);
        llShare = view.findViewById(R.id.llShare);
        bid_history = view.findViewById(R.id.bid_history);
        llGameRate= view.findViewById(R.id.llGameRate);
        imgsort = view.findViewById(R.id.imgsort);
        consa = view.findViewById(R.id.consa);

        // tvrs and rel2 live in the host activity's layout, not in fragment_h_ome, so the activity
        // must already be inflated; checklogin later writes the balance into tvrs.
        tvrs = getActivity().findViewById(R.id.tvrs);
        contacts();


        recycler = view.findViewById(R.id.recycler);
        mpager = view.findViewById(R.id.mpager);

        LinearLayout view2 = getActivity().findViewById(R.id.rel2);
        // Makes the activity's rel2 bar visible while the home screen is showing.
        view2.setVisibility(View.VISIBLE);

        // Initialize SwipeRefreshLayout
        mSwipeRefreshLayout = view.findViewById(R.id.mSwipeRefreshLayout);


        recycler = view.findViewById(R.id.recycler);
        rowitem.hasFixedSize();

        // Starts the banner fetch; the ViewPager2 adapter and the auto-scroll are set up only
        // inside its success callback.
        bannerapi();

        llWhats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a wa.me chat link from the WhatsApp number that contacts() stored, with a
                // preset message in the query string; ACTION_VIEW lets the system choose an app
                // that handles the link.
                String url = "https://wa.me/" + whats+ "/?text= hello.I need help ";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace swaps the fragment shown in the activity's fragment_container, and
                // addToBackStack lets Back return to this home fragment; the same pattern opens
                // HistoryFragment, StarlineFragment and WithdrwalPointFragment below.
                FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
                WalletFragment someFragment = new WalletFragment();
                transaction.replace(R.id.fragment_container, someFragment,"WalletFragment" ); // give your fragment container id in first parameter
                transaction.addToBackStack(null);  // if written, this transaction will be added to backstack
                transaction.commit();
            }
        });
        bid_history.setOnClickListener(v -> {
                FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
                HistoryFragment someFragment = new HistoryFragment();
                transaction.replace(R.id.fragment_container, someFragment,"History Fragment" ); // give your fragment container id in first parameter
                transaction.addToBackStack(null);  // if written, this transaction will be added to backstack
                transaction.commit();


        });

        llGameRate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), GameRateActivity.class);
                startActivity(intent);
            }
        });

        llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer with the number, and the user still has to
                // press call, so no call permission is needed.
                Intent intentDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvNumberShow));
                startActivity(intentDial);
            }
        });
        // Opens exactly the same WhatsApp link as llWhats.
        imgsort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://wa.me/" + whats+ "/?text= hello.I need help ";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });


        ivStarLine.setOnClickListener(v -> {
            FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
            StarlineFragment someFragment = new StarlineFragment();
            transaction.replace(R.id.fragment_container, someFragment,"StarlineFragment" ); // give your fragment container id in first parameter
            transaction.addToBackStack(null);  // if written, this transaction will be added to backstack
            transaction.commit();

        });



        llWithdraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    WithdrwalPointFragment someFragment = new WithdrwalPointFragment();
                    transaction.replace(R.id.fragment_container, someFragment, "WithdrwalPointFragment"); // give your fragment container id in first parameter
                    transaction.addToBackStack(null);  // if written, this transaction will be added to backstack
                    transaction.commit();

                }
            });


        // AddFundsActivity runs as a separate activity, and coming back from it triggers onResume,
        // which refreshes the balance through checklogin.
        llAddFund.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AddFundsActivity.class);
            startActivity(intent);


        });

        gamelistapi();



        // Setup Listeners
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.yello, R.color.btncolor,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);



        // post defers the block until the view is attached, so setRefreshing(true) actually shows
        // the spinner. Only gamelistapi's callbacks turn it off again, whether the call succeeds
        // or fails.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                checklogin();
                gamelistapi();
                // check_status runs only on this first load, not on pull-to-refresh or onResume.
                check_status();

            }
        });

        return view;
    }



    /**
     * Pull-to-refresh reloads the session data and the game list. The spinner is cleared only by
     * gamelistapi's callbacks, so checklogin's result never affects it.
     */
    @Override
    public void onRefresh() {
        checklogin();
        gamelistapi();
    }

    /**
     * Runs on every return to this fragment, for example back from AddFundsActivity, so the
     * balance and tile visibility reflect the latest server state.
     */
    public void onResume() {
        super.onResume();

        checklogin();


    }


    private void addFundSpannableString() {

        String firstString = "Withdrawals are available now ";
        String secondString = "Withdraw Now";
        SpannableString spText = new SpannableString(firstString + secondString);
        spText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, firstString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spText.setSpan(new RelativeSizeSpan(1.2f), firstString.length(), spText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spText.setSpan(new RelativeSizeSpan(0.9f), 0, firstString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void init(ArrayList<SliderlistItem> resdata) {
        Log.d("1111", "initR: " + resdata);

        adapterSlidingImage = new AdapterSlidingImage(getActivity(), resdata);
        mpager.setAdapter(adapterSlidingImage);

    }

    /**
     * HomeAdpter calls this after clicks() registers the fragment. position selects the game in
     * gameList, and type is forwarded as "gamesession" to GamesFragment together with the game id,
     * name and the advance open and close times.
     */
    @Override
    public void itemclick(String type, int position, int child_position) {

        FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
        GamesFragment someFragment = new GamesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameid", gameList.get(position).getGameId());
        bundle.putString("gamesession", type);
        bundle.putString("gamename", gameList.get(position).getName());
        bundle.putString("closeTime", gameList.get(position).getClose_time_advance());
        bundle.putString("openTime", gameList.get(position).getOpen_time_advance());
        // GamesFragment receives the fixed tag "searchflag" under "From".
        bundle.putString("From", "searchflag");


        someFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_container, someFragment,"GamesFragment" ); // give your fragment container id in first parameter
        transaction.addToBackStack(null);  // if written, this transaction will be added to backstack
        transaction.commit();


    }
    /**
     * Opens SummaryActivity for the tapped game, passing only its id under "ids".
     */
    @Override
    public void itemlikeclick(String type, int position, int child_position) {
        Intent i = new Intent(getActivity(), SummaryActivity.class);
        i.putExtra("ids", gameList.get(position).getGameId());
        startActivity(i);
    }




    /**
     * Fetches the games and, on each success, builds a new HomeAdpter and layout manager for
     * rowitem. A status false or missing body shows tvempty; a network failure shows a toast and
     * tvempty; all three outcomes hide progress and stop the refresh spinner.
     */
    public void gamelistapi() {

        APIInterface apiInterface;
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<GameResponse> call = apiInterface.getgamelist("");
        call.enqueue(new Callback<GameResponse>() {
            @Override
            public void onResponse(Call<GameResponse> call, Response<GameResponse> response) {

                gameList.clear();

                if (response.body() != null && response.body().isStatus()) {
                    tvempty.setVisibility(View.GONE);
                    // From here gameList is the list object the server returned, and the new
                    // adapter below shares it.
                    gameList = response.body().getGameList();

                    homeAdpter = new HomeAdpter(getActivity(), gameList,consa);
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    rowitem.setLayoutManager(linearLayoutManager2);
                    rowitem.setAdapter(homeAdpter);
                    // Has to run after every new adapter is created, since the listener is set on
                    // that adapter instance; without it taps on a refreshed list would never reach
                    // itemclick.
                    clicks();
                    progress.setVisibility(View.GONE);
                } else {

                    progress.setVisibility(View.GONE);

                    tvempty.setVisibility(View.VISIBLE);

                }
                // Ends the spinner started in onCreateView's post or by a swipe, for both the
                // success and the empty-result branch.
                mSwipeRefreshLayout.setRefreshing(false);
            }


            @Override
            public void onFailure(Call<GameResponse> call, Throwable t) {

                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                mSwipeRefreshLayout.setRefreshing(false);
                progress.setVisibility(View.GONE);

                tvempty.setVisibility(View.VISIBLE);



            }


        });


    }


    /**
     * Reads the pending order id saved under "Current_OrderId", with an empty string as the
     * fallback, and asks the payment service for its state. Only a SUCCESS result leads to
     * addFundWallet; every other outcome is just logged or ignored.
     */
    private void check_status() {
        // Initialize SharedPreferences to retrieve stored order ID
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", MODE_PRIVATE);

        // Retrieve stored order ID from SharedPreferences
        String orderId = sharedPreferences.getString("Current_OrderId", "");

        // Initialize API Client and make API call
        APIInterface apiInterface = APIClient.getClientPayment().create(APIInterface.class);
        // Goes through getClientPayment, a client separate from the one every other call here
        // uses, and authenticates with userToken.
        Call<CheckOrderStatusResponse> call = apiInterface.checkOrderStatus(userToken, orderId);

        // Enqueue the API request
        call.enqueue(new Callback<CheckOrderStatusResponse>() {
            @Override
            public void onResponse(Call<CheckOrderStatusResponse> call, Response<CheckOrderStatusResponse> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {

                        // A successful HTTP reply that carries no result object is logged and
                        // dropped, so the wallet is left untouched.
                        if (response.body().getResult() == null) {
                            Log.e("CheckOrder", "Result object is null! Raw response: " + response.body().toString());
                            return;
                        }

                        // Extract transaction details
                        String status = response.body().getResult().getStatus();
                        String amountString = response.body().getResult().getAmount();
                        String orderId = response.body().getResult().getOrderId();
                        String utr = response.body().getResult().getUtr();

                        // The comparison ignores case, so "success" also counts; a FAILURE status
                        // or any other value does nothing.
                        if ("SUCCESS".equalsIgnoreCase(status)) {
                            // Convert amount to integer safely
                            int amount = 0;
                            try {
                                // The amount is parsed as a double and then truncated toward zero,
                                // so "150.75" becomes 150. An unparsable string leaves amount at
                                // 0, and addFundWallet is still called with "0".
                                double parsedAmount = Double.parseDouble(amountString);
                                amount = (int) parsedAmount;
                            } catch (NumberFormatException e) {
                                Log.e("CheckOrder", "Invalid amount format: " + amountString);
                            }

                            // Call method to update wallet
                            addFundWallet(orderId, utr, String.valueOf(amount));


                        } else if ("FAILURE".equalsIgnoreCase(status)) {

                        }
                    } else {
                        // Used as the logged message when there is no error body or it cannot be
                        // read.
                        String errorMsg = "Payment status fetch failed!";
                        if (response.errorBody() != null) {
                            try {
                                // string() consumes the OkHttp response body, so it can be read
                                // only once.
                                errorMsg = response.errorBody().string(); // Extract actual error message
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.e("CheckOrder", "Server Error: " + errorMsg);
                    }
                } catch (Exception e) {
                    // Any runtime exception thrown while handling the reply is logged here instead
                    // of escaping the Retrofit callback.
                    Log.e("CheckOrder", "Exception in onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<CheckOrderStatusResponse> call, Throwable t) {
                Log.e("CheckOrder", "API Failure: " + t.getMessage());
            }
        });
    }


    /**
     * Reports a confirmed payment to the main API with the stored User_ID, the amount, the order
     * id, an empty fourth argument and the transaction id t_id. On a status-true reply it clears
     * Current_OrderId so a later check_status no longer finds this order, then adds the amount to
     * the locally cached balance.
     */
    public void addFundWallet(String orderId, String t_id, String amount_) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myprefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String userid = sharedPreferences.getString("User_ID", "");

        // Initialize API service
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);

        // Make the API call
        Call<AddfindResponse> call = apiService.addFundApi(userid, amount_, orderId, "", t_id);

        // Enqueue the API request
        call.enqueue(new Callback<AddfindResponse>() {
            @Override
            public void onResponse(Call<AddfindResponse> call, Response<AddfindResponse> response) {
                if (response.body() != null && response.body().isStatus()) {
                    // Clear stored order ID in SharedPreferences
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Current_OrderId", "");
                    editor.apply();

                    // Both strings must hold plain integers for Integer.parseInt, and an empty
                    // string counts as 0. For example, a stored "500" plus an amount_ of "150"
                    // writes back "650".
                    String availableBalance = sharedPreferences.getString("BalanceAvailable", "");
                    int avail_int = 0, amount_new_int = 0;

                    if (!TextUtils.isEmpty(availableBalance)) {
                        avail_int = Integer.parseInt(availableBalance);
                    }
                    if (!TextUtils.isEmpty(amount_)) {
                        amount_new_int = Integer.parseInt(amount_);
                    }

                    int total = amount_new_int + avail_int;

                    // Update wallet balance
                    editor.putString("BalanceAvailable", "" + total);
                    editor.apply();

                    // Update UI and check login status
                    checklogin();
                }
            }

            @Override
            public void onFailure(Call<AddfindResponse> call, Throwable t) {
            }
        });
    }
    /**
     * Needs homeAdpter to be non-null, so it is only called from gamelistapi right after the
     * adapter is created.
     */
    public void clicks() {
        homeAdpter.setClickListener(this);
    }
    /**
     * Fetches the banner list and hands it to setupViewPager, which also starts the auto-scroll;
     * progress is hidden whatever the outcome, and a network failure also shows a toast.
     */
    public void bannerapi(){
        APIInterface apiInterface;
        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<SlideResponse> call = apiInterface.getbanner("");
        call.enqueue(new Callback<SlideResponse>() {
            @Override
            public void onResponse(Call<SlideResponse> call, Response<SlideResponse> response) {


                if (response != null) {


                    if (response.body() != null && response.body().isStatus()) {
                        ArrayList<SliderlistItem> sliderlistItems = response.body().getSliderlist();
                        // Initialize and set up the ViewPager2
                        setupViewPager(sliderlistItems);
                        progress.setVisibility(View.GONE);
                    }else{
                        progress.setVisibility(View.GONE);

                    }

                }


            }


            @Override
            public void onFailure(Call<SlideResponse> call, Throwable t) {

                Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_SHORT).show();

                progress.setVisibility(View.GONE);


            }


        });
    }

    private void setupViewPager(ArrayList<SliderlistItem> sliderItems) {
        // Set up the adapter for ViewPager2
        imageSliderAdapter = new ImageSliderAdapter(getActivity(), sliderItems);
        // The adapter is set before the first post because sliderRunnable calls
        // getAdapter().getItemCount(). The first advance happens 3000 ms after setup.
        viewPager2.setAdapter(imageSliderAdapter);

        // Auto-scroll logic for ViewPager2
        sliderHandler.postDelayed(sliderRunnable, 3000);
    }

    // Runnable for auto-scrolling
    private Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves forward one page and wraps around. With 4 banners, page 3 gives nextItem 4,
            // which is not below 4, so the pager jumps back to page 0.
            int nextItem = viewPager2.getCurrentItem() + 1;
            int totalItems = viewPager2.getAdapter().getItemCount();

            if (nextItem < totalItems) {
                viewPager2.setCurrentItem(nextItem);
            } else {
                // The runnable reposts itself every 3000 ms, so the loop only ends through
                // removeCallbacks.
                viewPager2.setCurrentItem(0); // Restart from the first image
            }

            // Repeat the scroll after 3 seconds
            sliderHandler.postDelayed(this, 3000);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending sliderRunnable post; without this the self-reposting loop would keep
        // running after the view is destroyed.
        sliderHandler.removeCallbacks(sliderRunnable);
    }


    /**
     * Revalidates the session for the stored User_ID. On status true it sets tile visibility from
     * bettingStatus, caches the limits, withdrawal windows and balance, updates the activity's
     * balance text and calls MainActivity.checklogin. On status false it sends the user to login,
     * and a network failure or missing body changes nothing.
     */
    @Override
    public void checklogin() {
        SharedPreferences  sharedPreferences = getActivity().getSharedPreferences("myprefs",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        userid = sharedPreferences.getString("User_ID","");

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CheclolgResponse> call = apiService.checkLogin(userid);
        call.enqueue(new Callback<CheclolgResponse>() {
            @Override
            public void onResponse(Call<CheclolgResponse> call, final Response<CheclolgResponse> response) {

                if (response != null && response.body() != null) {

                    if (response.body().isStatus()) {

                        // A bettingStatus of "0" hides the withdraw, add-fund and history tiles;
                        // any other value shows withdraw and add-fund while history stays hidden.
                        // The value must be non-null here because equalsIgnoreCase is called on
                        // it.
                        if (response.body().getBettingStatus().equalsIgnoreCase("0")){

                            llWithdraw.setVisibility(View.GONE);
                            bid_history.setVisibility(View.GONE);
                            llAddFund.setVisibility(View.GONE);
                        }else {

                            bid_history.setVisibility(View.GONE);
                            llAddFund.setVisibility(View.VISIBLE);
                            llWithdraw.setVisibility(View.VISIBLE);
                        }




                        // store api response
                        editor.putString("maxWithdrawal",String.valueOf(response.body().getMaxWithdrawal()));
                        editor.putString("minWithdrawal",String.valueOf(response.body().getMinWithdrawal()));
                        editor.putString("bettingStatus",response.body().getBettingStatus());
                        // A null balance is cached as "0" so that readers such as addFundWallet
                        // parse a number instead of an empty string.
                        if (response.body().getBalanceAvailable()!=null){
                            editor.putString("BalanceAvailable", String.valueOf(response.body().getBalanceAvailable()));
                        }else {
                            editor.putString("BalanceAvailable", "0");
                        }
                        editor.putString("maxBidAmount", response.body().getMaxBidAmount());
                        editor.putString("MinBidAmount", response.body().getMinBidAmount());
                        editor.putString("maxDeposite", response.body().getMaxDeposite());
                        editor.putString("minDeposite", response.body().getMinDeposite());
                        editor.putString("maxTransfer", response.body().getMaxTransfer());
                        editor.putString("transferStatus", response.body().getTransferStatus());


                        editor.putString("withdrawMOpenTime", response.body().getWithdrawOpenTimeMorning());
                        editor.putString("withdrawMCloseTime", response.body().getWithdrawCloseTimeMorning());
                        editor.putString("withdrawEOpenTime", response.body().getWithdrawOpenTimeEvening());
                        editor.putString("withdrawECloseTime", response.body().getWithdrawCloseTimeEvening());



                        sharemsg = response.body().getAppShareContent().toString();
                        tvrs.setText(String.valueOf(response.body().getBalanceAvailable()));




                        // Skipped when the fragment has already detached; the cast assumes the
                        // host is MainActivity.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).checklogin();
                        }







                        // Every cached value is written in this single apply, which saves
                        // asynchronously; if the status is false, none of the edits are saved.
                        editor.apply();

                    }

                    // Session no longer valid, go back to the login screen
                    else if (getActivity() != null)
                    {
                        Intent i = new Intent(getActivity(), LoginActivity.class);
                        startActivity(i);
                        // finish() takes the host activity off the stack, so Back from the login
                        // screen does not return here.
                        getActivity().finish();
                    }


                }


            }


            @Override
            public void onFailure(Call<CheclolgResponse> call, Throwable t) {
            }


        });


    }



    private void checkWithdrawalTime(String  withdrawOpenTime,String withdrawCloseTime) {

        try {

            String updated_open_time ;
            String updated_close_time ;

            SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

            String formattedDate = dates.format(new Date());

            updated_open_time = formattedDate + " " + withdrawOpenTime;
            updated_close_time = formattedDate + " " + withdrawCloseTime;

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date date_open_time = sdf.parse(updated_open_time);
            Date date_close_time = sdf.parse(updated_close_time);

            Calendar cal_current = Calendar.getInstance();

            if (date_open_time.getTime() < cal_current.getTimeInMillis() && date_close_time.getTime() > cal_current.getTimeInMillis()) {

             llWithdraw.setVisibility(View.VISIBLE);


            }else {

                llWithdraw.setVisibility(View.GONE);

            }





        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches the support phone and WhatsApp numbers. On success it stores them in the fields the
     * call and WhatsApp handlers read, shows the WhatsApp number, and caches both in myprefs; on
     * failure the previous values stay as they were.
     */
    public void contacts() {


        SharedPreferences preferences = getActivity().getSharedPreferences("myprefs",
                MODE_PRIVATE);

        // The editor is created before the request and captured by the callback, which applies it
        // only on a status-true reply.
        SharedPreferences.Editor editor = preferences.edit();

        APIInterface apiInterface;
        apiInterface= APIClient.getClient().create(APIInterface.class);
        Call<ContacatResponse> call = apiInterface.contactapi("");
        call.enqueue(new Callback<ContacatResponse>() {
            @Override
            public void onResponse(Call<ContacatResponse> call, final Response<ContacatResponse> response) {

                if(response.body() != null && response.body().isStatus()){

                    tvNumberShow = response.body().getMobile1();
                    whats = response.body().getWhatsappMobile();
                    tvWhatsNum.setText(whats);
                    editor.putString("WHATS_APP_NUMBER",""+whats);
                    editor.putString("MOBILE_NUMBER",""+response.body().getMobile1());

                    editor.apply();

                }


            }


            @Override
            public void onFailure(Call<ContacatResponse> call, Throwable t) {
            }


        });



    }






}
