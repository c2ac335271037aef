/*
 * Declares the Retrofit endpoints the app calls for login and signup, game, rate and chart
 * listings, bid placement, bid and wallet history, point transfers and withdrawals, fund adding
 * and payout-account details. Every method returns an unexecuted Call, so nothing is sent until
 * the caller runs execute() or enqueue(), and each path is resolved against the base URL of
 * whatever Retrofit instance creates the proxy. Each request uses one of three encodings:
 * multipart with a caller-built map of RequestBody parts, form-encoded with named fields, or a
 * JSON body with a fixed Content-Type header. Several paths are shared by two methods that differ
 * in encoding, in response model, or both.
 */
package com.jaltenia.apiclient;

import com.jaltenia.model.AddFundPointQRResponse;
import com.jaltenia.model.AddfindResponse;
import com.jaltenia.model.CheckTranferResponse;
import com.jaltenia.model.ContactInfo;
import com.jaltenia.model.FetchNameModel;
import com.jaltenia.model.ForgetPass;
import com.jaltenia.model.LoginResponse;
import com.jaltenia.model.OtpResponse;
import com.jaltenia.model.RegisterModel;
import com.jaltenia.model.ResponseSignup;
import com.jaltenia.model.SaveMethosResponse;
import com.jaltenia.model.TransferResponse;
import com.jaltenia.model.UpdateResponse;
import com.jaltenia.model.VersionResponse;
import com.jaltenia.model.banks.BankResponse;
import com.jaltenia.model.bidhis.BidHistoryResponse;
import com.jaltenia.model.callback.CallbResponse;
import com.jaltenia.model.checklog.CheclolgResponse;
import com.jaltenia.model.constact.ContacatResponse;
import com.jaltenia.model.game.GameResponse;
import com.jaltenia.model.gamerate.GameratResponse;
import com.jaltenia.model.howto.HowResponse;
import com.jaltenia.model.imb.CheckOrderStatusResponse;
import com.jaltenia.model.imb.PaymentResponse;
import com.jaltenia.model.loginModel;
import com.jaltenia.model.mehos.MeythosResponse;
import com.jaltenia.model.panas.PananResponse;
import com.jaltenia.model.singledigit.SignelDigitResponse;
import com.jaltenia.model.singledigit.SinglePanna;
import com.jaltenia.model.singledigit.SinglelistResponse;
import com.jaltenia.model.slide.SlideResponse;
import com.jaltenia.model.starrlinec.StarlineChartResponse;
import com.jaltenia.model.startline.StarlineResponse;
import com.jaltenia.model.sumarrychart.ChartResponse;
import com.jaltenia.model.upi.UpiListResponse;
import com.jaltenia.model.upilist.Response;
import com.jaltenia.model.wallethis.WalletHistoryResponse;
import com.jaltenia.model.withpois.WithdraqwpointResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface APIInterface {


    /**
     * Shares its path with checkLoginOtp, but sends a multipart map and parses the reply into
     * OtpResponse; the part names the server receives are whatever keys the caller puts in the
     * map.
     */
    @Multipart
    @POST("checkLoginOtp-prince.php")
    Call<OtpResponse> checkLoginapi(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("signupAccount-prince.php")
    Call<ResponseSignup> signupapi(@PartMap HashMap<String, RequestBody> params);

    /**
     * Same path as loginAccount; this multipart form leaves the field names to the caller, while
     * loginAccount fixes them as mobile and token_id.
     */
    @Multipart
    @POST("loginAccount-prince.php")
    Call<LoginResponse> loginapi(@PartMap HashMap<String, RequestBody> params);

    /**
     * The reply model SaveMethosResponse is shared with savedetails, savegoogledetails and
     * savepaytmdetails, so one parser handles every payout-detail update.
     */
    @Multipart
    @POST("updatephonePayNo-prince.php")
    Call<SaveMethosResponse> savephonepayapi(@PartMap HashMap<String, RequestBody> params);

    /**
     * Retrofit sends userId as a urlencoded form field; a null value is left out of the body
     * rather than sent as text.
     */
    @FormUrlEncoded
    @POST("contactDetail-prince.php")
    Call<ContacatResponse> contactapi(@Field("userId") String userId);

    /**
     * Both star-line history calls reuse BidHistoryResponse, the same model as winhistoryapi and
     * bidHistoryapi, so one parser serves all four.
     */
    @Multipart
    @POST("starLineWinHistory-prince.php")
    Call<BidHistoryResponse> starLineWinHistory(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("starLineBidHistory-prince.php")
    Call<BidHistoryResponse> starLineBidHistory(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("forgotPassword-prince.php")
    Call<ForgetPass> forgotPassword(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("checkLogin-prince.php")
    Call<CheclolgResponse> checkLogin(@Field("userId") String userId);

    @Multipart
    @POST("getName-prince.php")
    Call<FetchNameModel> fetchName(@PartMap HashMap<String, RequestBody> params);

    /**
     * Each bid type has a multipart form and a -v2 variant that posts a JSONObject body; how that
     * JSONObject is serialised depends on the converter factory registered on the Retrofit
     * instance, while the Headers annotation fixes the declared type as UTF-8 JSON.
     */
    @Multipart
    @POST("halfSangamBid-prince.php")
    Call<SignelDigitResponse> halfSangamBid(@PartMap HashMap<String, RequestBody> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("halfSangamBid-v2-prince.php")
    Call<SignelDigitResponse> halfSangamBid_v2(@Body JSONObject json);

    /**
     * Response here is the model class imported from the upilist package, not Retrofit's or
     * OkHttp's Response type.
     */
    @FormUrlEncoded
    @POST("UPIList-prince.php")
    Call<Response> upilist(@Field("userId") String userId);


    @Multipart
    @POST("fullSangamBid-prince.php")
    Call<SignelDigitResponse> fullSangamBid(@PartMap HashMap<String, RequestBody> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("fullSangamBid-v2-prince.php")
    Call<SignelDigitResponse> fullSangamBid_v2(@Body JSONObject json);

    @Multipart
    @POST("triplePannaBid-prince.php")
    Call<SignelDigitResponse> triplePannaBid(@PartMap HashMap<String, RequestBody> params);

    /**
     * This method and the next share a name and a path; Java picks between them by argument type,
     * a JSONObject selecting the JSON body and a HashMap selecting the multipart form.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("triplePannaBid-v2-prince.php")
    Call<SignelDigitResponse> triplePannaBid_v2(@Body JSONObject json);


    @Multipart
    @POST("triplePannaBid-v2-prince.php")
    Call<SignelDigitResponse> triplePannaBid_v2(@PartMap HashMap<String, RequestBody> params);


    @Multipart
    @POST("singlePannaBid-prince.php")
    Call<SignelDigitResponse> singlePannaBid(@PartMap HashMap<String, RequestBody> params);

    /**
     * Unlike the other bid calls, the v2 single-panna reply is parsed into SinglePanna rather than
     * SignelDigitResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("singlePannaBid-v2-prince.php")
    Call<SinglePanna> singlePannaBid_v2(@Body JSONObject json);


    @Multipart
    @POST("jodiDigitBid-prince.php")
    Call<SignelDigitResponse> jodiDigitBid(@PartMap HashMap<String, RequestBody> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("jodiDigitBid-v2-prince.php")
    Call<SignelDigitResponse> jodiDigitBid_v2(@Body JSONObject json);


    @Multipart
    @POST("doublePannaBid-prince.php")
    Call<SignelDigitResponse> doublePannaBid(@PartMap HashMap<String, RequestBody> params);


    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("singleDigitBid-v2-prince.php")
    Call<SignelDigitResponse> singleDigitBid_v2(@Body JSONObject json);
    /**
     * The multipart single-digit call is named singledigitgame, while its JSON variant above
     * follows the _v2 naming of the other bid types.
     */
    @Multipart
    @POST("singleDigitBid-prince.php")
    Call<SignelDigitResponse> singledigitgame(@PartMap HashMap<String, RequestBody> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("doublePannaBid-v2-prince.php")
    Call<SignelDigitResponse> doublePannaBid_v2(@Body JSONObject json);

    /**
     * Regular and star-line rate lists post the same single field and share GameratResponse.
     */
    @FormUrlEncoded
    @POST("gameRateList-prince.php")
    Call<GameratResponse> gamerateapi(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("starLinegameRateList-prince.php")
    Call<GameratResponse> stargamerateapi(@Field("userId") String userId);


    /**
     * Chart calls are keyed by gameId rather than userId, and the star-line chart has its own
     * response model.
     */
    @FormUrlEncoded
    @POST("startlinePannaChart-prince.php")
    Call<StarlineChartResponse> starlinechart(@Field("gameId") String gameId);

    @FormUrlEncoded
    @POST("starlineGameList-prince.php")
    Call<StarlineResponse> starlineapi(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("gameList-prince.php")
    Call<GameResponse> getgamelist(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("sliderList-prince.php")
    Call<SlideResponse> getbanner(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("howToPlay-prince.php")
    Call<HowResponse> howtoplay(@Field("userId") String userId);

    /**
     * The single, double and triple panna lists, the jodi digit list and the all-panna list all
     * parse into PananResponse.
     */
    @FormUrlEncoded
    @POST("singlePannaList-prince.php")
    Call<PananResponse> singlePannaList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("doublePannaList-prince.php")
    Call<PananResponse> doublePannaList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("triplePannaList-prince.php")
    Call<PananResponse> triplePannaList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("jodiDigitList-prince.php")
    Call<PananResponse> digitlistapi(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("pannaChart-prince.php")
    Call<ChartResponse> chartapi(@Field("gameId") String gameId);

    @Multipart
    @POST("winHistory-prince.php")
    Call<BidHistoryResponse> winhistoryapi(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("bidHistory-prince.php")
    Call<BidHistoryResponse> bidHistoryapi(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("walletHistory-prince.php")
    Call<WalletHistoryResponse> walletlist(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("allPannaList-prince.php")
    Call<PananResponse> pannaslistapi(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("singleDigitList-prince.php")
    Call<SinglelistResponse> singlelistapi(@Field("userId") String userId);

    /**
     * The reply reuses ResponseSignup, the model signupapi returns.
     */
    @Multipart
    @POST("changePassword-prince.php")
    Call<ResponseSignup> changePassword(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("checkTransferPoint-prince.php")
    Call<CheckTranferResponse> checkTransferPoint(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("withdrawPoint-prince.php")
    Call<WithdraqwpointResponse> withdrawPoint(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("transferPoint-prince.php")
    Call<TransferResponse> transferPoint(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("QRList-prince.php")
    Call<UpiListResponse> addUpiMethod(@Field("userId") String userId);

    /**
     * Text fields go in the part map, and each element of files must be a MultipartBody.Part that
     * already carries its own form name, because the Part annotation here has none.
     */
    @Multipart
    @POST("addFundPoint-prince.php")
    Call<AddfindResponse> addfund(@PartMap HashMap<String, RequestBody> params, @Part MultipartBody.Part[] files);

    /**
     * One receipt part, built by the caller with its own name and content, travels alongside the
     * text parts; the fully qualified annotation is the same Part annotation imported above.
     */
    @Multipart
    @POST("addFundPointQR-prince.php")
    Call<AddFundPointQRResponse> uploadPaymentReceipt(
            @PartMap HashMap<String, RequestBody> params,
            @retrofit2.http.Part MultipartBody.Part receipt);

    /**
     * This shares its path with getaccount. The two differ only in the model the reply is parsed
     * into.
     */
    @Multipart
    @POST("accountDetail-prince.php")
    Call<BankResponse> bankdetails(@PartMap HashMap<String, RequestBody> params);

    /**
     * Same path as addfund, but sent form-encoded with fixed field names and no file; txnId goes
     * out under the name txn_id.
     */
    @FormUrlEncoded
    @POST("addFundPoint-prince.php")
    Call<AddfindResponse> addFundApi(@Field("userId") String userId,
                                     @Field("amount") String amount,
                                     @Field("orderId") String orderId,
                                     @Field("getwayType") String getwayType,
                                     @Field("txn_id") String txnId
                                     );

    /**
     * Posts userId and amount to a path inside a subdirectory of the base URL and reads
     * CallbResponse.
     */
    @FormUrlEncoded
    @POST("PaytmKit/generateChecksum-prince.php")
    Call<CallbResponse> checksumapi(@Field("userId") String userId, @Field("amount") String amount);


    @Multipart
    @POST("updateAccountDetail-prince.php")
    Call<SaveMethosResponse> savedetails(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("updateProfile-prince.php")
    Call<UpdateResponse> updateprofile(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("updateGooglePayNo-prince.php")
    Call<SaveMethosResponse> savegoogledetails(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("accountDetail-prince.php")
    Call<MeythosResponse> getaccount(@PartMap HashMap<String, RequestBody> params);


    @Multipart
    @POST("updatePaytmNo-prince.php")
    Call<SaveMethosResponse> savepaytmdetails(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("checkVersion-prince.php")
    Call<VersionResponse> checkVersion(@Field("userId") String userId);

    /**
     * This shares its path with contactapi, but the reply is parsed into ContactInfo instead of
     * ContacatResponse.
     */
    @FormUrlEncoded
    @POST("contactDetail-prince.php")
    Call<ContactInfo> getContactInfo(@Field("userId") String userId);

    /**
     * Sends mobile, otp, name and password together as form fields and reads RegisterModel, the
     * same model checkLoginPassword returns.
     */
    @FormUrlEncoded
    @POST("checkLoginOtp-prince.php")
    Call<RegisterModel> checkLoginOtp(@Field("mobile") String mobile, @Field("otp") String otp, @Field("name") String name, @Field("password") String password);

    @FormUrlEncoded
    @POST("checkLoginPassword-prince.php")
    Call<RegisterModel> checkLoginPassword(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("loginAccount-prince.php")
    Call<loginModel> loginAccount(@Field("mobile") String mobile, @Field("token_id") String token_id);


    /**
     * Unlike the other paths, this one and check-order-status carry no .php suffix, so they reach
     * only what the base URL of the Retrofit instance building this interface serves there.
     */
    @FormUrlEncoded
    @POST("create-order")
    Call<PaymentResponse> create_order(
            @Field("customer_mobile") String customerMobile,
            @Field("user_token") String userToken,
            @Field("amount") String amount,
            @Field("order_id") String orderId,
            @Field("redirect_url") String redirectUrl,
            @Field("remark1") String remark1,
            @Field("remark2") String remark2
    );


    /**
     * Takes the same user_token and order_id field names that create_order sends.
     */
    @FormUrlEncoded
    @POST("check-order-status")
    Call<CheckOrderStatusResponse> checkOrderStatus(
            @Field("user_token") String userToken,
            @Field("order_id") String orderId
    );

}
