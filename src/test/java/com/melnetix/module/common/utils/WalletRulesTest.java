package com.melnetix.module.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

/** The amount, address, account-name and password rules that the transfer and wallet screens rest on. */
public class WalletRulesTest {

    @Test
    public void amountsAreFormattedWithEnglishSymbolsAndTheirOwnRounding() {
        assertEquals("1,234.50", NumberFormatUtils.formatTwoDecimals(new BigDecimal("1234.5")));
        assertEquals("1.2345", NumberFormatUtils.formatFourDecimalsTruncated(new BigDecimal("1.23459")));
        assertEquals("1.0000", NumberFormatUtils.formatUpToSixDecimals(BigDecimal.ONE));
        assertEquals("1.123457", NumberFormatUtils.formatUpToSixDecimals(new BigDecimal("1.1234567")));
    }

    @Test
    public void ethereumAddressesNeedThePrefixAndFortyHexDigits() {
        assertTrue(EthAddressValidator.isValidEthAddress("0x52908400098527886E0F7030069857D2E4169EE7"));
        assertFalse(EthAddressValidator.isValidEthAddress("52908400098527886E0F7030069857D2E4169EE7"));
        assertFalse(EthAddressValidator.isValidEthAddress("0x52908400098527886E0F7030069857D2E4169EE"));
        assertFalse(EthAddressValidator.isValidEthAddress(""));
    }

    @Test
    public void eosAccountNamesFollowTheChainRules() {
        assertTrue(AccountNameValidator.isValidAccountName("alice.b12345"));
        assertTrue(AccountNameValidator.isValidAccountName("a.b"));
        assertFalse(AccountNameValidator.isValidAccountName("a..b"));
        assertFalse(AccountNameValidator.isValidAccountName(".ab"));
        assertFalse(AccountNameValidator.isValidAccountName("Alice"));
        assertFalse(AccountNameValidator.isValidAccountName("abcdefghijklm"));
    }

    @Test
    public void onlyLongMixedPasswordsAreStrong() {
        assertEquals(PasswordStrength.STRONG, PasswordStrength.evaluate("abcDEF12"));
        assertEquals(PasswordStrength.WEAK, PasswordStrength.evaluate("abcdefg1"));
        assertEquals(PasswordStrength.WEAK, PasswordStrength.evaluate("aB1"));
    }
}
