/*
 * Lists the user's bid history: User_ID goes out as a plain-text multipart field, and the shared
 * list screen shows each returned bid row.
 */
package com.jaltenia.fgrgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;

import java.util.HashMap;

import okhttp3.RequestBody;

public class HistoryFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("userId", part(preferences().getString("User_ID", "")));
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The request is sent while the view is built, so every new view fetches the history
        // again.
        return listView(inflater, container, apiInterface.bidHistoryapi(params));
    }
}
