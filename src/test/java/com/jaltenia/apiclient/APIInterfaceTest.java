/*
 * Checks that the addfund call sends one multipart request whose text field and file part both
 * reach the stub server. The reply's status true is read back through the parsed body's isStatus.
 */
package com.jaltenia.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltenia.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Form, multipart and JSON calls are sent by the screens' tests; this is the file part. */
@RunWith(RobolectricTestRunner.class)
public class APIInterfaceTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void addfundSendsItsFieldsAndFileParts() throws Exception {
        backend.reply("addFundPoint-prince.php", "{\"status\":true}");
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("userId", RequestBody.create("1", MediaType.get("text/plain")));
        MultipartBody.Part receipt = MultipartBody.Part.createFormData("receipt", "pay.png",
                RequestBody.create(new byte[]{1, 2}, MediaType.get("image/png")));
        APIInterface api = APIClient.getClient().create(APIInterface.class);

        // execute runs synchronously, so the request is already recorded when take reads it.
        assertTrue(api.addfund(params, new MultipartBody.Part[]{receipt}).execute().body().isStatus());
        String body = backend.take("addFundPoint-prince.php").getBody().readUtf8();
        assertEquals("1", Backend.part(body, "userId"));
        // Matching the raw part header pins the form name, file name and content type together,
        // and CRLF is the multipart line separator.
        assertTrue(body.contains("name=\"receipt\"; filename=\"pay.png\"\r\nContent-Type: image/png"));
    }
}
