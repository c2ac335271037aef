/*
 * One parsed game-list entry, filled by Gson from its JSON keys and only read through the getters,
 * so any absent key gives null.
 */
package com.jaltenia.model.game;

import com.google.gson.annotations.SerializedName;

/** One market of the game list; its times come as HH:mm:ss. */
public class GameListItem {
    @SerializedName("game_id") private String gameId;
    @SerializedName("game_name") private String name;
    @SerializedName("result") private String result;
    /**
     * Kept exactly as sent, such as 00:00:00 or 23:59:59; HomeFragmentTest shows both times handed
     * on unchanged as the openTime and closeTime arguments.
     */
    @SerializedName("open_time_advance") private String open_time_advance;
    @SerializedName("close_time_advance") private String close_time_advance;

    public String getGameId() { return gameId; }
    public String getName() { return name; }
    public String getResult() { return result; }
    public String getOpen_time_advance() { return open_time_advance; }
    public String getClose_time_advance() { return close_time_advance; }
}
