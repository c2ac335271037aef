/*
 * Shows the user's wallet entries, requested with the stored User_ID and listed through the shared
 * list screen, fetched again whenever the view is created.
 */
package com.jaltenia.fgrgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltenia.apiclient.APIClient;
import com.jaltenia.apiclient.APIInterface;

public class WalletFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        return listView(inflater, container, apiInterface.walletlist(preferences().getString("User_ID", "")));
    }
}
