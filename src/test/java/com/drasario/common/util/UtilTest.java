/*
 * Checks DESUtil, FormatUtil and StringUtil on fixed inputs. The DES round trip expects lowercase
 * hex in 16-character blocks, and null back for null. formatString with limit 5 turns "abcdefgh"
 * into three characters plus "...", but leaves a 5-character string alone. hasContains matches
 * only whole comma-separated entries. formatDouble rounds 12.4 at zero decimals to "12".
 */
package com.drasario.common.util;

import java.util.GregorianCalendar;

import org.junit.Test;

import static org.junit.Assert.*;

public class UtilTest {

    @Test
    public void desRoundTrip() {
        String encrypted = DESUtil.doEncrypt("中国123");
        assertTrue(encrypted.matches("([0-9a-f]{16})+"));
        assertEquals("中国123", DESUtil.doDecrypt(encrypted));
        assertNull(DESUtil.doDecrypt(null));
    }

    @Test
    public void formatUtil() {
        assertEquals("abc...", FormatUtil.formatString("abcdefgh", 5));
        assertEquals("abcde", FormatUtil.formatString("abcde", 5));
        assertTrue(FormatUtil.hasContains("userb", "usera,userb"));
        assertFalse(FormatUtil.hasContains("user", "usera,userb"));
        assertEquals("3.14", FormatUtil.formatDouble(3.14159, 2));
        assertEquals("12", FormatUtil.formatDouble(12.4, 0));
        // GregorianCalendar months count from zero, so 11 is December.
        assertEquals("2026-12-16", FormatUtil.formatDate("yyyy-MM-dd", new GregorianCalendar(2026, 11, 16).getTime()));
    }

    @Test
    public void stringUtil() {
        assertArrayEquals(new String[]{"4", "12", "16", "17$"}, StringUtil.parseDeptTrack("D2[4>12>16>17$]"));
        assertEquals("优（90-100分）", StringUtil.parseMark((short) 2));
        assertEquals("", StringUtil.parseMark((short) 9));
    }
}
