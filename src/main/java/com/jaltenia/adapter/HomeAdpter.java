/*
 * Binds each game to a row_game row showing its name, result and open and close times, and turns
 * Play and Chart taps into calls on the RecyclerViewClickListener. Play first compares the device
 * clock with the game's times: after the close time it only shows "Market closed", otherwise it
 * reports whichever session is still open. setClickListener has to be called before any row is
 * tapped.
 */
package com.jaltenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenia.R;
import com.jaltenia.model.game.GameListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The home screen's game list: a row a market, with Play and Chart. */
public class HomeAdpter extends RecyclerView.Adapter<HomeAdpter.ViewHolder> {

    private final Context context;
    private final ArrayList<GameListItem> list;
    private final ConstraintLayout consa;
    private RecyclerViewClickListener clickListener;

    public HomeAdpter(Context context, ArrayList<GameListItem> list, ConstraintLayout consa) {
        this.context = context;
        this.list = list;
        this.consa = consa;
    }

    public void setClickListener(RecyclerViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameListItem game = list.get(position);
        holder.tvName.setText(game.getName());
        holder.tvResult.setText(game.getResult());
        holder.tvTime.setText(game.getOpen_time_advance() + " - " + game.getClose_time_advance());
        holder.btnPlay.setOnClickListener(v -> {
            // With the clock at 14:30:00, open at 12:00:00 and close at 16:00:00, close has not
            // passed but open has, so the session is "close"; at 11:00:00 it would be "open", and
            // from 16:00:00 the market is closed.
            if (passed(game.getClose_time_advance())) {
                Toast.makeText(context, "Market closed", Toast.LENGTH_SHORT).show();
            } else {
                String session = passed(game.getOpen_time_advance()) ? "close" : "open";
                // getAdapterPosition reads the row's position at the moment of the tap, so it
                // stays correct after rows move; child_position is always 0 here.
                clickListener.itemclick(session, holder.getAdapterPosition(), 0);
            }
        });
        holder.btnChart.setOnClickListener(v -> clickListener.itemlikeclick("chart", holder.getAdapterPosition(), 0));
    }

    /** Whether today's time, given as HH:mm:ss, has passed. */
    private static boolean passed(String time) {
        // A plain string comparison works because both sides are zero-padded HH:mm:ss, so
        // "09:05:00" sorts before "14:00:00"; an equal time counts as passed.
        String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
        return now.compareTo(time) >= 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvResult, tvTime;
        final Button btnPlay, btnChart;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvResult = view.findViewById(R.id.tvResult);
            tvTime = view.findViewById(R.id.tvTime);
            btnPlay = view.findViewById(R.id.btnPlay);
            btnChart = view.findViewById(R.id.btnChart);
        }
    }
}
