/*
 * Serves as the Retrofit callback for every list screen. The constructor binds to a layout that
 * holds list and tvmessage. When the reply arrives, it either fills the ListView with the rows,
 * each shown through its toString(), or puts the server's message or the generic text into the
 * empty view.
 */
package com.jaltenia.adapter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltenia.R;
import com.jaltenia.model.ListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows a reply's rows in a ListView, else the server's message or "Something Went Wrong". */
public class ListCallback<T extends ListResponse<?>> implements Callback<T> {

    private final ListView listView;

    /** screen holds the list layout: a ListView list and its empty view tvmessage. */
    public ListCallback(View screen) {
        listView = screen.findViewById(R.id.list);
        // ListView shows the empty view whenever its adapter is missing or has no rows, so
        // tvmessage stands in for the list until rows arrive.
        listView.setEmptyView(screen.findViewById(R.id.tvmessage));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (body != null && body.isStatus()) {
            ((TextView) listView.getEmptyView()).setText(body.getMessage());
            listView.setAdapter(new ArrayAdapter<>(listView.getContext(),
                    android.R.layout.simple_list_item_1, body.getList()));
        } else {
            showMessage(body != null ? body.getMessage() : null);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        showMessage(null);
    }

    private void showMessage(String message) {
        ((TextView) listView.getEmptyView()).setText(message != null ? message : "Something Went Wrong");
    }
}
