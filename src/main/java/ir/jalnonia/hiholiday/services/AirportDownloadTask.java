/*
 * Saves a downloaded airport list into the local database, run on its own thread by
 * ServiceAirportDownload. For every region in the list it adds the region if no stored row has its
 * code. It also adds a placeholder parent, built from the region's parent code and name, if no row
 * matches that parent code.
 */
package ir.jalnonia.hiholiday.services;

import ir.jalnonia.hiholiday.database.HiHolidayDatabase;
import ir.jalnonia.hiholiday.model.airport.AirportList;
import ir.jalnonia.hiholiday.model.airport.Region;

class AirportDownloadTask implements Runnable
{
    final ServiceAirportDownload.AirportSubscriber subscriber;
    final AirportList airports;
    final HiHolidayDatabase store;

    AirportDownloadTask( ServiceAirportDownload.AirportSubscriber subscriber, AirportList airports, HiHolidayDatabase store )
    {
        this.subscriber = subscriber;
        this.airports = airports;
        this.store = store;
    }

    public void run()
    {
        for( Region region : airports.getAirports() )
        {
            // Both lookups run before either insert, so adding this region cannot change the
            // result of the parent check in the same pass.
            Region airport = store.getAirportByCode( region.getCode() );
            Region parent = store.getAirportByParentCode( region.getParentRegionCode() );

            if( airport == null )
            {
                store.insertAirport( region );
            }

            if( parent == null )
            {
                Region parentRegion = new Region(
                    7,
                    "",
                    "",
                    "",
                    region.getParentRegionCode(),
                    region.getParentRegionName() );
                store.insertAirport( parentRegion );
            }
        }
    }
}
