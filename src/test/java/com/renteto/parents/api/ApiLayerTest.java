/*
 * Robolectric tests of the API layer: one checks the signed form that FormParamMapper builds from
 * login parameters, the other checks how ApiSubscriber routes a kick response, a refusal, a
 * success and a network error to its hooks. The token listener and session token are set in static
 * state and stay set for later tests.
 */
package com.renteto.parents.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renteto.parents.api.event.KickEvent;
import com.renteto.parents.api.exception.ApiException;
import com.renteto.parents.api.json.JsonUtil;
import com.renteto.parents.api.params.LoginParams;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.api.subscriber.ApiSubscriber;
import com.renteto.parents.common.bus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
public class ApiLayerTest {

    @Test
    public void signedFormCarriesDataTokenAndSignature() {
        ApiConfig.sessionToken = "session";
        ApiInitializer.setListener(new FormParamMapper.TokenInfo() {
            @Override
            public String getTokenVal() {
                return "token-value";
            }

            @Override
            public String getTokenKey() {
                return "token-key";
            }
        });
        // Expected form: login fields under data[...], token key and value, session token as
        // security code, and a signature.
        Map<?, ?> form = FormParamMapper.createParams(new LoginParams.Builder().phone("13800000000").password("secret").build(), null);

        assertEquals("13800000000", form.get("data[phone]"));
        assertEquals("secret", form.get("data[password]"));
        assertEquals("token-key", form.get("keys[token_key]"));
        assertEquals("token-value", form.get("keys[token_val]"));
        assertEquals("session", form.get("keys[security_code]"));
        // A TreeMap gives the keys in sorted order, password before phone, so the test rebuilds
        // the same JSON of the data, adds the session token, and expects a 32-character signature
        // equal to the form's.
        Map<String, Object> data = new TreeMap<>();
        data.put("password", "secret");
        data.put("phone", "13800000000");
        String signature = FormParamMapper.generateSignature(JsonUtil.toJsonString(data) + "session");
        assertEquals(32, signature.length());
        assertEquals(signature, form.get("keys[data_sign]"));
    }

    @Test
    public void subscriberSendsKicksRefusalsAndNetworkErrorsToTheirHooks() {
        final List<String> calls = new ArrayList<>();
        final List<KickEvent> kicks = new ArrayList<>();
        RxBus.toObservable(KickEvent.class).subscribe(new Action1<KickEvent>() {
            @Override
            public void call(KickEvent event) {
                kicks.add(event);
            }
        });
        ApiSubscriber<BaseResponse> subscriber = new ApiSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                calls.add("success");
            }

            @Override
            public void onKicked() {
                calls.add("kicked");
            }

            @Override
            public void onFailure(String code, String message) {
                calls.add("refused " + code + " " + message);
            }

            @Override
            public void onFailure(String message) {
                calls.add("failed " + message);
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        };

        // A status-true response with this code counts as a kick: it is expected to post one
        // BeKicked KickEvent on the bus and call onKicked rather than onSuccess.
        subscriber.onNext(response(true, "API_COMM_007", ""));
        // A status-false response goes to onFailure with its code and user message passed through
        // unchanged.
        subscriber.onNext(response(false, "API_LOGIN_004", "密码错误"));
        subscriber.onNext(response(true, "", ""));
        subscriber.onError(new IOException("down"));

        // Each of the four inputs is expected to produce one hook call and then "finish", hence
        // the checks at 0, 2, 4 and 6 and eight calls in all.
        assertEquals(1, kicks.size());
        assertEquals(ApiException.KickType.BeKicked, kicks.get(0).kickType);
        assertEquals("kicked", calls.get(0));
        assertEquals("refused API_LOGIN_004 密码错误", calls.get(2));
        assertEquals("success", calls.get(4));
        // Only the prefix is checked, since the test does not pin the message text made from the
        // IOException.
        assertTrue(calls.get(6).startsWith("failed "));
        assertEquals(8, calls.size());
    }

    private static BaseResponse response(boolean status, String code, String message) {
        BaseResponse response = new BaseResponse();
        response.status = status;
        response.code = code;
        response.code_user_msg = message;
        return response;
    }
}
