/*
 * Stateless formatting helpers for dates by pattern, truncation with an ellipsis, comma-list
 * membership and doubles with a minimum number of decimals.
 */
package com.drasario.common.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatUtil {

    public FormatUtil() {
    }

    public static String formatDate(String format, Date time) {
        DateFormat formater = new SimpleDateFormat(format);
        return formater.format(time);

    }

    public static String formatString(String formatstr, int length) {

        if (formatstr.length() > length) {
            // Keeps length-2 characters plus "...", so the result is one longer than length:
            // "abcdefgh" with 5 gives "abc...". When truncating, length must be at least 2.
            return formatstr.substring(0, length - 2) + "...";
        } else {
            return formatstr;
        }
    }

    public static boolean hasContains( String key, String sender ) {
        // Entries are compared exactly, without trimming, so "usera, userb" does not contain
        // "userb".
        String[] senders = sender.split( "," );
        for ( int i = 0; i < senders.length; i++ ) {
            if ( key == senders[i] || key.equals( senders[i] ) ) {
                return true;
            }
        }
        return false;
    }

    public static String formatDouble( double data, int minnum ) {
        NumberFormat numberFormat = new DecimalFormat("####0");
        numberFormat.setMinimumFractionDigits( minnum );
        // The pattern has no fraction part, so raising the minimum also raises the maximum:
        // 3.14159 with 2 gives "3.14", with 0 gives "3".
        return numberFormat.format( data );
    }

    public static void main( String[] args ) {
        String key = "usera";
        String sender = "usera,userb,sdfsdf";
        String[] senders = sender.split( "," );
        for ( int i = 0; i < senders.length; i++ ) {
            if ( key == senders[i] || key.equals( senders[i] ) ) {
                System.out.println( "yes" );
            }
        }
    }
}
