/*
 * Turns a Retrofit response body into exactly one of four listener callbacks: success with a
 * flight list, no data, error or unknown error. A constructor reads the body as text and tries it
 * as the flight-list shape. When that shape's list is absent, it reads the same text again as an
 * ApiResponse and branches on the message. The two-argument constructor looks for the list through
 * DepartureFlightList's getter, the three-argument one through FlightList's. A body that is empty
 * after trimming calls no listener method at all.
 */
package ir.jalnonia.hiholiday.util;

import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import ir.jalnonia.hiholiday.model.ApiResponse;
import ir.jalnonia.hiholiday.model.flight.DepartureFlightList;
import ir.jalnonia.hiholiday.model.flight.Flight;
import ir.jalnonia.hiholiday.model.flight.FlightList;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * Parses the response body inside the constructor and reports the outcome through the listener on
 * the calling thread.
 */
public class FlightListResponseHandler {

    private Gson gson;
    private Response<ResponseBody> response;
    /**
     * Gets one callback per parse, or none when the trimmed body is empty; it is assigned before
     * parsing starts because parsing reports through it.
     */
    private ResponseListener listener;

    public FlightListResponseHandler(Response<ResponseBody> response, ResponseListener listener) {
        this.response = response;
        this.listener = listener;
        gson = new Gson();
        // The listener field must be set before this call, because callbacks fire during
        // construction.
        parseResponse(response);
    }

    /**
     * isSingleFlight is never read; choosing this overload is what selects the FlightList format.
     */
    public FlightListResponseHandler(Response<ResponseBody> response, ResponseListener listener, boolean isSingleFlight) {
        this.response = response;
        this.listener = listener;
        gson = new Gson();
        parseSingleResponse(response);
    }

    private void parseResponse(Response<ResponseBody> apiResponse) {
        // Stays null when reading fails; the isEmpty check below treats null like an empty body,
        // so a failed read reports only the single onUnknownError from the catch.
        String jString = null;
        try {
            // string() reads the whole body, and trimming removes surrounding whitespace before
            // the check below.
            jString = apiResponse.body().string().trim();
        } catch (IOException e) {
            listener.onUnknownError();
        }
        // StringUtils.isEmpty is true for both null and a zero-length string, so a failed read and
        // a whitespace-only body both skip parsing.
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {   // the body holds either the requested data or a status message
                // Gson fills only the fields it finds, so a status body such as
                // {"message":"NoData"} gives a DepartureFlightList whose list is null, as
                // CoreTest's listHandlerBranches checks.
                DepartureFlightList flightList = gson.fromJson(jString, DepartureFlightList.class);
                // A null list means the body was not flight data, so the same text is read again
                // as a status message.
                if (flightList.getDepartureFlights() != null) {
                    // An empty DepartureFlights array is not null, so it still counts as success
                    // and reaches onSuccess as an empty list.
                    listener.onSuccess(flightList.getDepartureFlights());
                } else {
                    ApiResponse res = gson.fromJson(jString, ApiResponse.class);
                    String msg = res.getMessage();
                    // Messages compare ignoring case; a null message or any text other than NoData
                    // or Error goes to onUnknownError.
                    if (msg != null && msg.equalsIgnoreCase("NoData")) {
                        listener.onNoData();
                    } else if (msg != null && msg.equalsIgnoreCase("Error")) {
                        listener.onError();
                    } else {
                        listener.onUnknownError();
                    }
                }
            } catch (JsonSyntaxException e) {
                // Either fromJson call can throw here, for example on a body cut off mid-object,
                // and both cases report onUnknownError.
                listener.onUnknownError();
            }
    }

    private void parseSingleResponse(Response<ResponseBody> apiResponse) {
        String jString = null;
        try {
            jString = apiResponse.body().string().trim();
        } catch (IOException e) {
            listener.onUnknownError();
        }
        if (!org.apache.commons.lang3.StringUtils.isEmpty(jString))
            try {   // the body holds either the requested data or a status message
                // This follows the same flow as parseResponse, but expects the list under the
                // FlightList shape.
                FlightList flightList = gson.fromJson(jString, FlightList.class);
                if (flightList.getFlights() != null) {
                    // As in parseResponse, an empty Flights array is not null and still goes to
                    // onSuccess.
                    listener.onSuccess(flightList.getFlights());
                } else {
                    ApiResponse res = gson.fromJson(jString, ApiResponse.class);
                    String msg = res.getMessage();
                    if (msg != null && msg.equalsIgnoreCase("NoData")) {
                        listener.onNoData();
                    } else if (msg != null && msg.equalsIgnoreCase("Error")) {
                        listener.onError();
                    } else {
                        listener.onUnknownError();
                    }
                }
            } catch (JsonSyntaxException e) {
                listener.onUnknownError();
            }
    }

    /**
     * Only onSuccess carries data; the three failure callbacks take no arguments, so the server's
     * message text is never passed on.
     */
    public interface ResponseListener {
        void onSuccess(List<Flight> list);

        void onNoData();

        void onError();

        void onUnknownError();
    }
}
