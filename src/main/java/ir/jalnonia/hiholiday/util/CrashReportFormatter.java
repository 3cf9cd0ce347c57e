/*
 * Builds Google Analytics crash descriptions from the thread name and the exception's full stack
 * trace, each under a labeled heading.
 */
package ir.jalnonia.hiholiday.util;

import com.google.android.gms.analytics.ExceptionParser;

public class CrashReportFormatter implements ExceptionParser {
    @Override
    public String getDescription(String threadName, Throwable ex) {
        return "Thread --> \n\r" + threadName + "\n\r" + "Exception --> \n\r" + org.apache.commons.lang3.exception.ExceptionUtils.getStackTrace(ex);
    }
}
