/*
 * Robolectric unit tests backed by two helpers. record builds a java.lang.reflect.Proxy for any
 * listener interface that writes the last invoked method's name and first argument into a
 * caller-supplied two-slot array; CoreApiTest imports it too. body wraps a JSON string in a
 * successful Retrofit response, so the handlers can be driven without a server. Each test builds
 * its own objects, and only airportTable touches the application's database.
 */
package ir.jalnonia.hiholiday;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ir.jalnonia.datepicker.util.DateConverter;
import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.model.airport.AirportList;
import ir.jalnonia.hiholiday.model.airport.Region;
import ir.jalnonia.hiholiday.model.flight.Flight;
import ir.jalnonia.hiholiday.tours.Tour;
import ir.jalnonia.hiholiday.util.TourDetailResponseHandler;
import ir.jalnonia.hiholiday.util.FlightListResponseHandler;
import ir.jalnonia.hiholiday.util.ItemNameComparator;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The Jalali converter, the local airport store, the city sort and the response handlers. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /** A listener of the given interface that keeps the name and first argument of the last callback. */
    static <T> T record(Class<T> type, Object[] out) {
        // Every method of the interface shares this one handler, so any callback overwrites both
        // slots; returning null suits the listeners' void methods.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            out[0] = method.getName();
            // args is null for a method with no arguments, so slot 1 is cleared rather than
            // keeping the previous call's value.
            out[1] = args == null ? null : args[0];
            return null;
        }));
    }

    private static String gregorian(DateConverter d) {
        // The parts are joined without zero-padding, so expected strings use single digits for
        // months and days below ten.
        return d.getGregorianYear() + "-" + d.getGregorianMonth() + "-" + d.getGregorianDay();
    }

    @Test
    public void jalaliConversion() throws ParseException {
        // Gregorian to Persian, with a Gregorian leap day
        assertEquals("1405/9/25", new DateConverter(2026, 12, 16).getDateString());
        assertEquals("1403/1/1", new DateConverter(2024, 3, 20).getDateString());
        assertEquals("1402/12/10", new DateConverter(2024, 2, 29).getDateString());
        assertEquals(4, new DateConverter(2026, 12, 16).getWeekDayIndex());
        assertEquals("چهارشنبه", new DateConverter().getDayOfWeek(1405, 9, 25));

        // Persian to Gregorian, and the month edge after the 31-day months
        DateConverter d = new DateConverter();
        d.setPersianDate(1405, 9, 25);
        assertEquals("2026-12-16", gregorian(d));
        d.setPersianDate(1405, 6, 31);
        assertEquals("2026-9-22", gregorian(d));
        d.nextDay();
        assertEquals("1405/7/1", d.getDateString());

        // Year edges: 1403 is leap (Esfand has 30 days), 1404 is not
        assertEquals(30, DateConverter.getMonthLength(1403, 12));
        assertEquals(29, DateConverter.getMonthLength(1404, 12));
        d.setPersianDate(1403, 12, 30);
        assertEquals("2025-3-20", gregorian(d));
        d.nextDay();
        assertEquals("1404/1/1", d.getDateString());
        d.setPersianDate(1404, 12, 29);
        d.nextDay();
        assertEquals("1405/1/1", d.getDateString());
        assertEquals("2026-3-21", gregorian(d));
        // getDayOfWeek must reject a day past the month's length by throwing ParseException;
        // reaching fail means it accepted the day.
        try {
            d.getDayOfWeek(1404, 12, 30);
            fail("1404/12/30 does not exist");
        } catch (ParseException expected) {
        }
    }

    @Test
    public void airportTable() {
        HiHolidayDatabase db = new HiHolidayDatabase(RuntimeEnvironment.getApplication());
        // The airports are built from JSON with Gson, so these keys must match what AirportList
        // and Region deserialize.
        db.insertAirports(new Gson().fromJson("{\"Airports\":["
                + "{\"RegionTypeID\":41,\"RegionName\":\"مهرآباد\",\"RegionNameLong\":\"تهران، فرودگاه مهرآباد\",\"Code\":\"THR\",\"ParentRegionCode\":\"THR\",\"ParentRegionName\":\"تهران\"},"
                + "{\"RegionTypeID\":41,\"RegionName\":\"شهید هاشمی نژاد\",\"RegionNameLong\":\"مشهد، فرودگاه شهید هاشمی نژاد\",\"Code\":\"MHD\",\"ParentRegionCode\":\"MHD\",\"ParentRegionName\":\"مشهد\"}]}",
                AirportList.class));
        Region mhd = db.getAirportByCode("MHD");
        assertEquals("شهید هاشمی نژاد", mhd.getRegionName());
        assertEquals("مشهد", mhd.getParentRegionName());
        // An unknown code must return null rather than throw.
        assertNull(db.getAirportByCode("XXX"));

        // Recent searches keep the last five; a city (not type 41) is kept by its parent region only
        for (String code : new String[]{"THR", "MHD", "SYZ", "KIH", "IFN", "TBZ"})
            db.insertAirportSearched(new Region(41, code, code + " long", code, code, code));
        db.insertAirportSearched(new Region(7, "تهران", "تهران", "THR", "THR", "تهران"));
        List<String> recent = new ArrayList<>();
        for (Region r : db.getRecentSearchedAirports())
            recent.add(r.getRegionTypeId() + ":" + r.getCode() + ":" + r.getParentRegionCode());
        // Seven entries go in and five are kept, so the first two airports drop out; the list
        // reads oldest first, ending with the region entry.
        assertEquals("[41:SYZ:SYZ, 41:KIH:KIH, 41:IFN:IFN, 41:TBZ:TBZ, 7:null:THR]", recent.toString());
        // A lookup by parent code and type must find the region entry even though its own code
        // reads back as null.
        assertEquals("THR", db.getAirportSearched("THR", 7).getParentRegionCode());
    }

    @Test
    public void listHandlerBranches() {
        Object[] out = new Object[2];
        FlightListResponseHandler.ResponseListener listener = record(FlightListResponseHandler.ResponseListener.class, out);
        // One listener and one array serve all four calls, so each assertion sees only the newest
        // callback.
        new FlightListResponseHandler(body("{\"DepartureFlights\":[{\"FlightNo\":\"IR401\",\"Capacity\":12}]}"), listener);
        assertEquals("onSuccess", out[0]);
        assertEquals("IR401", ((List<Flight>) out[1]).get(0).getFlightNo());
        new FlightListResponseHandler(body("{\"message\":\"NoData\"}"), listener);
        assertEquals("onNoData", out[0]);
        new FlightListResponseHandler(body("{\"message\":\"Error\"}"), listener);
        assertEquals("onError", out[0]);
        // A body cut off mid-object fails JSON parsing and lands in the JsonSyntaxException
        // branch.
        new FlightListResponseHandler(body("{\"DepartureFlights\":[{\"FlightNo\":"), listener);
        assertEquals("onUnknownError", out[0]);
    }

    @Test
    public void tourWithoutPriceOrInAnEmptyList() {
        Object[] out = new Object[2];
        // An empty Tour array is not null, so the handler's isEmpty check is what yields onNoData
        // here.
        new TourDetailResponseHandler(body("{\"Tour\":[]}"), record(TourDetailResponseHandler.TourDetailListener.class, out));
        assertEquals("onNoData", out[0]);
        // A JSON null MinPrice must read back through getMinPrice as 0.
        assertEquals(0, new Gson().fromJson("{\"TourID\":7,\"MinPrice\":null}", Tour.class).getMinPrice());
    }

    @Test
    public void citiesSortAheadOfAirportsThenByName() {
        List<Region> regions = new ArrayList<>(Arrays.asList(new Region(41, "b", "b", "B", "B", "b"),
                new Region(7, "c", "c", "C", "C", "c"), new Region(41, "a", "a", "A", "A", "a")));
        // The expected order puts the type-7 region first, then the type-41 entries ordered by
        // name, giving c, a, b.
        Collections.sort(regions, new ItemNameComparator());
        List<String> names = new ArrayList<>();
        for (Region r : regions)
            names.add(r.getRegionNameLong());
        assertEquals("[c, a, b]", names.toString());
    }

    private static Response<ResponseBody> body(String json) {
        // Wraps the text as a successful response, so the handlers read it through body().string()
        // as they would a server body.
        return Response.success(ResponseBody.create(MediaType.parse("application/json"), json));
    }
}
