/*
 * Started service that fetches the airport list from the API and stores it. The Rx subscriber
 * receives the list in onNext and passes it, together with a database opened on this service, to
 * an AirportDownloadTask running on a new thread. Errors and completion are ignored.
 */
package ir.jalnonia.hiholiday.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.api.AirportApi;
import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.model.airport.AirportList;

import rx.Subscriber;

public class ServiceAirportDownload extends Service
{
    /**
     * Set in onCreate, which the system runs before onStartCommand, so the subscriber can open the
     * database with it.
     */
    private Service service;

    public void onCreate()
    {
        super.onCreate();
        service = this;
    }

    public int onStartCommand( Intent intent, int flags, int startId )
    {
        try
        {
            AirportApi.fetchAirports( new AirportSubscriber() );
        }
        catch( Exception e )
        {
            HiHoliday.trackException( e );
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, which starts another fetch.
        return START_REDELIVER_INTENT;
    }

    public IBinder onBind( Intent intent )
    {
        // Binding is not supported, so work starts only through onStartCommand.
        return null;
    }

    class AirportSubscriber extends Subscriber<AirportList>
    {
        private AirportSubscriber(){}

        @Override
        public void onCompleted()
        {
            // do nothing
        }

        @Override
        public void onError( Throwable e )
        {
            // do nothing
        }

        @Override
        public void onNext( AirportList airports )
        {
            handleAirports( airports );
        }

        public void handleAirports( AirportList airports )
        {
            try
            {
                HiHolidayDatabase store = new HiHolidayDatabase( service );
                // The database writes run on a new thread rather than on the thread that delivers
                // onNext.
                new Thread( new AirportDownloadTask( this, airports, store ) ).start();
            }
            catch( Exception e )
            {
                HiHoliday.trackException( e );
            }
        }
    }
}
