/*
 * Parses department track strings and maps mark codes to rating labels with score ranges; the
 * methods share no state.
 */
package com.drasario.common.util;

public class StringUtil {
    public StringUtil() {
    }

    public static String[] parseDeptTrack( String docTrack ) {
        int beginIndex = docTrack.indexOf( "[" ) + 1;
        int endIndex = docTrack.indexOf( "]" );
        // Takes the text between the first '[' and the first ']' and splits it on '>':
        // "D2[4>12>16>17$]" gives 4, 12, 16 and 17$. Without a ']', substring throws.
        return docTrack.substring( beginIndex, endIndex ).split( ">" );
    }


    public static String parseMark( Short mark ) {
        String markdesc = "";
        // The Short is unboxed, so null throws; codes 1 to 6 run from the top rating down to the
        // lowest, and any other code returns "".
        switch ( mark ) {
            case 1: {
                markdesc = "非常满意（100分）";
                break;
            }
            case 2: {
                markdesc = "优（90-100分）";
                break;
            }
            case 3: {
                markdesc = "良（80-90分）";
                break;
            }
            case 4: {
                markdesc = "及格（60-80分）";
                break;
            }
            case 5: {
                markdesc = "差（30-60分）";
                break;
            }
            case 6: {
                markdesc = "极差（30分以下）";
                break;
            }
        }
        return markdesc;
    }

    public static void main( String[] args ) {

        String docTrack = "D2[4>12>16>17$]";
        int beginIndex = docTrack.indexOf( "[" ) + 1;
        int endIndex = docTrack.indexOf( "]" );
        // Splits the whole string rather than the bracketed part, so this prints "D2[4".
        System.out.println( docTrack.split( ">" )[0] );

    }

}
