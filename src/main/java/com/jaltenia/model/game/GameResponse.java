/*
 * Wraps the game-list reply; a reply carrying only status false leaves gameList null, so readers
 * must check status first.
 */
package com.jaltenia.model.game;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GameResponse {
    @SerializedName("status") private boolean status;
    @SerializedName("game_list") private ArrayList<GameListItem> gameList;

    public boolean isStatus() { return status; }
    public ArrayList<GameListItem> getGameList() { return gameList; }
}
