package com.alvolix.businessman.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The price and stock input rules of the commodity screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the filter alone, without the app's start
public class CashierInputFilterTest {

    /** What the field holds after typing {@code typed} at the end of {@code before}. */
    private static String type(CashierInputFilter filter, String before, String typed) {
        CharSequence out = filter.filter(typed, 0, typed.length(), new SpannedString(before),
                before.length(), before.length());
        return before + (out == null ? typed : out);
    }

    @Test
    public void pricesTakeDigitsAndTwoDecimalsUpToTheLimit() {
        CashierInputFilter price = new CashierInputFilter();
        assertEquals("12", type(price, "1", "2"));
        assertEquals("12.3", type(price, "12.", "3"));
        assertEquals("12.34", type(price, "12.3", "4"));
        assertEquals("12.34", type(price, "12.34", "5"));
        assertEquals("12.3", type(price, "12.3", "."));
        assertEquals("12", type(price, "12", "a"));
        assertEquals("", type(price, "", "."));
        assertEquals("0", type(price, "0", "5"));
        assertEquals("0.", type(price, "0", "."));
        assertEquals("9999", type(price, "9999", "9"));
    }

    @Test
    public void stockStopsAtItsOwnLimit() {
        CashierInputFilter stock = new CashierInputFilter(9999.0);
        assertEquals("999", type(stock, "99", "9"));
        assertEquals("1000", type(stock, "100", "0"));
        assertEquals("9999", type(stock, "9999", "1"));
    }

    @Test
    public void priceBesideADiscountKeepsItsOwnLimit() {
        // The discount screen sets up a price field and a discount field side by side.
        CashierInputFilter price = new CashierInputFilter();
        CashierInputFilter discount = new CashierInputFilter(9.99);
        assertEquals("12", type(price, "1", "2"));
        assertEquals("9.5", type(discount, "9.", "5"));
        assertEquals("9", type(discount, "9", "9"));
    }
}
