/*
 * Gson model of the session check. It holds a status flag, the balance, the minimum and maximum
 * amounts for bids, deposits and withdrawals, the maximum transfer, the betting and transfer
 * states, the morning and evening withdrawal windows, and the app's share text.
 */
package com.jaltenia.model.checklog;

import com.google.gson.annotations.SerializedName;

/** checkLogin's reply: the session's state, the user's balance and the app's limits. */
public class CheclolgResponse {
    /**
     * Gson leaves this false when the JSON has no status.
     */
    @SerializedName("status") private boolean status;
    @SerializedName("betting_status") private String bettingStatus;
    /**
     * Amounts and states are kept as strings exactly as the server sends them, and a field missing
     * from the JSON stays null.
     */
    @SerializedName("balance_available") private String balanceAvailable;
    @SerializedName("max_withdrawal") private String maxWithdrawal;
    @SerializedName("min_withdrawal") private String minWithdrawal;
    @SerializedName("max_bid_amount") private String maxBidAmount;
    @SerializedName("min_bid_amount") private String minBidAmount;
    @SerializedName("max_deposite") private String maxDeposite;
    @SerializedName("min_deposite") private String minDeposite;
    @SerializedName("max_transfer") private String maxTransfer;
    @SerializedName("transfer_status") private String transferStatus;
    /**
     * The window times are strings in whatever format the server uses, and nothing here parses or
     * compares them.
     */
    @SerializedName("withdraw_open_time_morning") private String withdrawOpenTimeMorning;
    @SerializedName("withdraw_close_time_morning") private String withdrawCloseTimeMorning;
    @SerializedName("withdraw_open_time_evening") private String withdrawOpenTimeEvening;
    @SerializedName("withdraw_close_time_evening") private String withdrawCloseTimeEvening;
    @SerializedName("app_share_content") private String appShareContent;

    public boolean isStatus() { return status; }
    public String getBettingStatus() { return bettingStatus; }
    public String getBalanceAvailable() { return balanceAvailable; }
    public String getMaxWithdrawal() { return maxWithdrawal; }
    public String getMinWithdrawal() { return minWithdrawal; }
    public String getMaxBidAmount() { return maxBidAmount; }
    public String getMinBidAmount() { return minBidAmount; }
    public String getMaxDeposite() { return maxDeposite; }
    public String getMinDeposite() { return minDeposite; }
    public String getMaxTransfer() { return maxTransfer; }
    public String getTransferStatus() { return transferStatus; }
    public String getWithdrawOpenTimeMorning() { return withdrawOpenTimeMorning; }
    public String getWithdrawCloseTimeMorning() { return withdrawCloseTimeMorning; }
    public String getWithdrawOpenTimeEvening() { return withdrawOpenTimeEvening; }
    public String getWithdrawCloseTimeEvening() { return withdrawCloseTimeEvening; }
    public String getAppShareContent() { return appShareContent; }
}
