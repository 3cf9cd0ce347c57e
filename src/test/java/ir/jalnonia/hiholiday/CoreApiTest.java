/*
 * Exercises the real network calls against the local test server and feeds each raw response into
 * the same handler class the app uses, recording which callback fired. send turns any
 * callback-taking API method into a blocking call by waiting until Retrofit delivers a result.
 * CoreTest.record supplies a proxy listener that stores the last callback's name and first
 * argument in a two-slot array. The tests cover a one-way flight search with and without results,
 * login with the right and wrong password, registration followed by login, and a tour detail
 * lookup.
 */
package ir.jalnonia.hiholiday;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import ir.jalnonia.hiholiday.api.FlightApi;
import ir.jalnonia.hiholiday.api.MemberApi;
import ir.jalnonia.hiholiday.api.TourApi;
import ir.jalnonia.hiholiday.model.flight.Flight;
import ir.jalnonia.hiholiday.model.member.MemberResponse;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.util.TourDetailResponseHandler;
import ir.jalnonia.hiholiday.util.FlightListResponseHandler;
import ir.jalnonia.hiholiday.util.LoginResponseHandler;
import ir.jalnonia.hiholiday.util.RegisterResponseHandler;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static ir.jalnonia.hiholiday.CoreTest.record;
import static org.junit.Assert.assertEquals;

/** The app's api/ calls against the stubs/ server, read by the util/ handlers the fragments use. */
@RunWith(RobolectricTestRunner.class)
public class CoreApiTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Sends the call and returns its response once it has been delivered to the main looper. */
    private static Response<ResponseBody> send(Function<Callback<ResponseBody>, Call<ResponseBody>> api) {
        // A one-element array lets the anonymous callback store its result; it ends up holding
        // either a Response or a Throwable.
        Object[] got = new Object[1];
        api.apply(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                got[0] = response;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                got[0] = t;
            }
        });
        // Waits through TestServer.waitFor until either callback has stored a value.
        TestServer.waitFor(() -> got[0] != null);
        return (Response<ResponseBody>) got[0];
    }

    @Test
    public void oneWaySearch() {
        // Slot 0 receives the callback name and slot 1 its first argument; reusing the array means
        // each assertion sees only the latest call.
        Object[] out = new Object[2];
        new FlightListResponseHandler(send(cb -> FlightApi.searchOneWayFlights("THR", "MHD", "1405-9-25", 1, 1000, 1, cb)),
                record(FlightListResponseHandler.ResponseListener.class, out));
        assertEquals("onSuccess", out[0]);
        List<String> numbers = new ArrayList<>();
        for (Flight flight : (List<Flight>) out[1])
            numbers.add(flight.getFlightNo());
        // The expected flight numbers and their order come from the list as the server returned it
        // and Gson built it.
        assertEquals("[IR401, W5 1061]", numbers.toString());

        // A search the server answers with a status message rather than flights, so the handler's
        // message branch must end in onNoData.
        new FlightListResponseHandler(send(cb -> FlightApi.searchOneWayFlights("THR", "MHD", "1405-9-27", 1, 1000, 1, cb)),
                record(FlightListResponseHandler.ResponseListener.class, out));
        assertEquals("onNoData", out[0]);
    }

    private static Object[] login(String username, String password) {
        Object[] out = new Object[2];
        // Returns the recording array so callers can check both the callback name and the
        // MemberResponse it carried.
        new LoginResponseHandler(send(cb -> MemberApi.login(username, password, cb)), record(LoginResponseHandler.LoginListener.class, out));
        return out;
    }

    @Test
    public void loginChecksPassword() {
        Object[] out = login("ali", "ali12345");
        assertEquals("onSuccess", out[0]);
        assertEquals("علی رضایی", ((MemberResponse) out[1]).getMember().getFullName());
        assertEquals("onWrongCredentials", login("ali", "wrong-pass")[0]);
    }

    @Test
    public void registerThenLogin() {
        Object[] out = new Object[2];
        new RegisterResponseHandler(send(cb -> MemberApi.register("coretest", "core5678", "09127770001", "coretest@example.com", true, "MOBILE DESCRIPTION", cb)),
                record(RegisterResponseHandler.RegisterListener.class, out));
        assertEquals("onRegisterSuccessful", out[0]);
        // Logging in with the just-registered credentials shows the server kept the new member,
        // including the mobile number checked below.
        out = login("coretest", "core5678");
        assertEquals("onSuccess", out[0]);
        assertEquals("09127770001", ((MemberResponse) out[1]).getMember().getMobile());
    }

    @Test
    public void tourDetail() {
        Object[] out = new Object[2];
        // The handler passes only the first tour of the returned list, so the title and city below
        // come from that one entry.
        new TourDetailResponseHandler(send(cb -> TourApi.getTourDetail(101, cb)), record(TourDetailResponseHandler.TourDetailListener.class, out));
        assertEquals("onSuccess", out[0]);
        Tour tour = (Tour) out[1];
        assertEquals("تور کیش ۴ شب", tour.getTourTitle());
        assertEquals("کیش", tour.getArrivalCityName());
    }
}
