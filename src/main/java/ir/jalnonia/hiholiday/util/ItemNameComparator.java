package ir.jalnonia.hiholiday.util;

import ir.jalnonia.hiholiday.HiHoliday;
import ir.jalnonia.hiholiday.model.airport.Region;

import java.util.Comparator;

public class ItemNameComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be Regions; the casts sit outside the try, so any other type throws
        // ClassCastException.
        return compareByName((Region) o1, (Region) o2);
    }

    /**
     * Compares Name of two Items
     */
    public int compareByName(Region obj1, Region obj2) {
        int retVal = 0;
        try {
            // A type 7 region sorts ahead of one of another type; all others compare by long name,
            // ignoring case.
            if (obj1.getRegionTypeId() == 7 && obj2.getRegionTypeId() != 7)
                retVal = -1;
            else if (obj2.getRegionTypeId() == 7 && obj1.getRegionTypeId() != 7)
                retVal = 1;
            else
                retVal = obj1.getRegionNameLong().compareToIgnoreCase(obj2.getRegionNameLong());

        } catch (Exception ex) {
            // Any failure here, such as a null name, is tracked and the items count as equal.
            HiHoliday.trackException(ex);
        }
        return retVal;
    }

}
