package com.telrenix.rxw.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The PRC ID-number rule behind the tenant and real-name forms. */
public class IdcardValidatorTest {

    private final IdcardValidator validator = new IdcardValidator();

    @Test
    public void eighteenDigitsNeedARealDateAndTheMod11CheckDigit() {
        assertTrue(validator.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(validator.isValidatedAllIdcard("110105200002290021"));  // 29 Feb of a leap year
        assertFalse(validator.isValidatedAllIdcard("110105194912310021")); // check digit should be X
        assertFalse(validator.isValidatedAllIdcard("110105194902290029")); // right check digit, 1949-02-29 doesn't exist
        assertFalse(validator.isValidatedAllIdcard("11010519491231002"));  // 17 digits
    }

    @Test
    public void fifteenDigitsHaveA19yyDateAndNoCheckDigit() {
        assertTrue(validator.isValidatedAllIdcard("110105491231002"));
        assertFalse(validator.isValidatedAllIdcard("110105490229002"));
        assertFalse(validator.isValidatedAllIdcard("11010549123100X"));
    }
}
