/*
 * Routes an address to the validator that matches an integer chain code, so callers use one method
 * whatever the format. The codes are tested one after another and the first match returns. Several
 * codes share a validator, such as the name checks or the 0x hex check. A code with no branch
 * returns true, so a chain added without a branch here gets no address check. Any exception thrown
 * in a branch is turned into false, including one from a null address reaching startsWith.
 */
package com.melnetix.module.common.utils;

import android.text.TextUtils;

import com.melnetix.module.common.neoutils.NeoWalletHelper;
import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.module.common.utils.vaportx.io.bytom.offline.common.Address;
import com.melnetix.module.common.utils.torrenix.com.firestack.laksaj.utils.Validation;

import app.util.hex.ByteEncoder;

public class AddressValidator {
    /**
     * Checks the address against the format of the given chain type; unknown types are accepted.
     */
    public static boolean isValid(int chainEnum, String address) {
        // The try wraps every branch, so an exception from any helper or from string handling
        // yields false rather than propagating to the caller.
        try {
            if (chainEnum == 1) {
                // Codes 1, 1010, 1020, 7, 1004, 1005, 1011, 1012, 1008, 1015 and 1024 all use the
                // same check: 0x plus 40 hex digits.
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 1010) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 1020) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 2) {
                return NeoWalletHelper.isVaildNeoAddress(address);
            }
            if (chainEnum == 3) {
                // Codes 3, 10, 11 and 12 use the strict account-name rule, with no edge or doubled
                // dots. Codes 4 and 3005 use the looser short-name rule.
                return AccountNameValidator.isValidAccountName(address);
            }
            if (chainEnum == 4) {
                return AccountNameValidator.isValidShortName(address);
            }
            if (chainEnum == 5) {
                return NeoWalletHelper.isVaildNeoAddress(address);
            }
            if (chainEnum == 6) {
                return AddressTypeChecker.isValidAddress(address);
            }
            if (chainEnum == 7) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 8) {
                return TrxWalletManager.isAddressValid(address);
            }
            if (chainEnum == 9) {
                // Only the prefix and the length are tested here, with no check on character set
                // or encoding.
                return address.startsWith("n1") && address.length() == 35;
            }
            if (chainEnum == 10) {
                return AccountNameValidator.isValidAccountName(address);
            }
            if (chainEnum == 11) {
                return AccountNameValidator.isValidAccountName(address);
            }
            if (chainEnum == 12) {
                return AccountNameValidator.isValidAccountName(address);
            }
            if (chainEnum == 13) {
                // A match on either of the two formats from the same Validation class is accepted.
                return Validation.isAddress(address) || Validation.isBech32(address);
            }
            if (chainEnum == 14) {
                return BnbAddressUtils.isBnbAddress(address);
            }
            if (chainEnum == 15) {
                return IaaAddressUtils.isIaaAddress(address);
            }
            if (chainEnum == 16) {
                return CosmosAddressUtils.isCosmosAddress(address);
            }
            if (chainEnum == 17) {
                return SubstrateAddressUtils.isValidAddress(address);
            }
            if (chainEnum == 20) {
                return HexUtils.hasHexPrefix(address);
            }
            if (chainEnum == 21) {
                return ShortNameValidator.isValidName(address);
            }
            if (chainEnum == 19001) {
                return AddressPrefixUtils.isPelvofenAddress(address);
            }
            if (chainEnum == 19) {
                // Code 19 is separate from the 19xxx codes. It needs a ByteEncoder payload that
                // starts with prefix byte 0x00 and has at least one byte after it.
                return AddressBytesUtils.isValidAddressBytes(address);
            }
            if (chainEnum == 19003) {
                return AddressPrefixUtils.isEdgewareAddress(address);
            }
            if (chainEnum == 19007) {
                return AddressPrefixUtils.isKuluAddress(address);
            }
            if (chainEnum == 19021) {
                return AddressPrefixUtils.isIxnevelAddress(address);
            }
            if (chainEnum == 19017) {
                return AddressPrefixUtils.isBifrostAddress(address);
            }
            if (chainEnum == 19015) {
                return AddressPrefixUtils.isCrustAddress(address);
            }
            if (chainEnum == 19019) {
                return AddressPrefixUtils.isStatemineAddress(address);
            }
            if (chainEnum == 1001) {
                return HarmonyAddress.isBech32Address(address);
            }
            if (chainEnum == 22) {
                return QuareniaAddressUtils.isValidQuareniaAddress(address);
            }
            if (chainEnum == 34) {
                return PrefixUtils.hasPrefix(address);
            }
            if (chainEnum == 1004) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 28) {
                return CkbAddressUtils.isValidCkbAddress(address);
            }
            if (chainEnum == 1005) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 3005) {
                return AccountNameValidator.isValidShortName(address);
            }
            if (chainEnum == 29) {
                // strip the "bytom:" URI scheme before validating
                if (address.startsWith("bytom:")) {
                    // substring(6, 48) keeps the 42 characters after the six-character scheme and
                    // drops anything beyond them. A shorter string throws
                    // StringIndexOutOfBoundsException, which the catch turns into false.
                    return Address.isValidAddress(address.substring(6, 48));
                } else {
                    return Address.isValidAddress(address);
                }
            }
            if (chainEnum == 31) {
                return AccountNameValidator.isValidDomainName(address);
            }
            if (chainEnum == 43) {
                return HexKeyUtils.isHexKey16(address);
            }
            if (chainEnum == 30) {
                // Codes 30 and 25 share this check.
                return DalritorAddressUtils.isDalritorAddress(address);
            }
            if (chainEnum == 25) {
                return DalritorAddressUtils.isDalritorAddress(address);
            }
            if (chainEnum == 33) {
                // "dranovo1" is 8 characters, leaving 38. Only the prefix and length are checked.
                return (address.startsWith("dranovo1") && address.length() == 46);
            }
            if (chainEnum == 35) {
                // The address must decode to exactly 32 bytes; a decode failure is caught and
                // gives false.
                return !TextUtils.isEmpty(address) && ByteEncoder.decode(address).length == 32;
            }
            if (chainEnum == 39) {
                // Code 39 uses the strict variant and code 17 the plain one.
                return SubstrateAddressUtils.isValidAddressStrict(address);
            }
            if (chainEnum == 40) {
                return TerraAddressUtils.isTerraAddress(address);
            }
            if (chainEnum == 19005) {
                return AddressPrefixUtils.isAlvitraAddress(address);
            }
            if (chainEnum == 19014) {
                return AddressPrefixUtils.isDarwiniaAddress(address);
            }
            if (chainEnum == 1011) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 1012) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 1008) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 1015) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            if (chainEnum == 1024) {
                return EthAddressValidator.isValidEthAddress(address);
            }
            // Reached only when no branch matched, for example for code 18 or 1002, which appear
            // in no branch.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
