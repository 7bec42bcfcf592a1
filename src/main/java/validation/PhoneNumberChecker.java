/*
 * Validates phone numbers against shared phone-number metadata. A full string is parsed with an
 * unknown-region code, while a country code plus a national number is written into the PhoneNumber
 * supplied by a holder; both routes end in isValidNumber. That method finds the region for the
 * country code and checks that the national number has a known type there. Two holders wrap the
 * ProviderFactory variants, one supplying the shared Section and the other the PhoneNumber.
 * getLengthOfNationalNumber reports the digit count of the fixed-line example number for the
 * country's first region.
 */
package validation;

import app.phone.MetadataLookup;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import app.phone.Section;
import app.phone.util.NumberUtils;
import app.util.LazyValue;

import kotlin.jvm.internal.Intrinsics;

import app.ui.adapters.CommonUtils;

import validation.checks.ValidatorProvider;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.regex.Matcher;

/**
 * Concrete implementation of the [ValidatorProvider] that checks if a given [value] is a valid phone number.
 */
public final class PhoneNumberChecker implements ValidatorProvider {

    /**
     * Supplies the shared Section from ProviderFactory kind 1.
     */
    public final LazyValue metadataHolder;
    /**
     * Supplies a PhoneNumber from ProviderFactory kind 0, whose fields isValidForRegion
     * overwrites.
     */
    public final LazyValue parsingHolder;

    public PhoneNumberChecker() {
        metadataHolder = new LazyValue(ProviderFactory.PHONE_UTIL_FACTORY);
        parsingHolder = new LazyValue(ProviderFactory.NEW_OBJECT_FACTORY);
    }

    @Override
    public final boolean isValid(String str) {
        try {
            // With the unknown region "ZZ", only strings that carry their own country code parse;
            // a parse failure yields false rather than an exception.
            return isValidNumber(PhoneNumberUtil.getInstance().parse(str, "ZZ"));
        } catch (NumberParseException exception) {
            return false;
        }
    }

    /**
     * Check if [nationalNumber] is valid for the provided [countryCode].
     */
    public final boolean isValidForRegion(String countryCode, String nationalNumber) {
        boolean valid = false;
        try {
            if (false) {
                throw (NumberParseException)null;
            }
            PhoneNumber phoneNumber = (PhoneNumber)parsingHolder.getValue();
            // Each field is parsed before it is stored, and a null from either parse returns
            // false; by the time the national number fails, the country code is already written.
            Integer code = NumberUtils.parseCountryCode(countryCode);
            if (code == null) return false;
            phoneNumber.countryCode = code;
            Long number = NumberUtils.parseNationalNumber(nationalNumber);
            if (number == null) return false;
            phoneNumber.nationalNumber = number;

            valid = isValidNumber(phoneNumber);
        } catch (NumberParseException exception) {
            String message = "NumberParseException was thrown: " + exception;
            System.err.println(message);
            return false;
        }
        return valid;
    }

    /**
     * Returns null when the country code does not parse, the region is unsupported, no fixed-line
     * descriptor is present or the example lookup fails; otherwise an example of 123456789 gives
     * 9.
     */
    public final Integer getLengthOfNationalNumber(String countryCode, String nationalNumber) {
        Section instance = (Section) this.metadataHolder.getValue();
        Integer code = NumberUtils.parseCountryCode(countryCode);
        if (code == null)
            return null;
        List regions = (List) instance.countryCodeToRegionCodeMap.get(code);
        // A country code with no region list falls back to "ZZ"; when the list exists, only its
        // first region is used.
        String region = regions == null ? "ZZ" : (String) regions.get(0);
        Section libInstance = (Section) this.metadataHolder.getValue();
        PhoneNumberType phoneNumberType = PhoneNumberType.FIXED_LINE;
        PhoneNumber exampleNumber;
        boolean isValid;
        if (region != null) {
            isValid = libInstance.supportedRegions.contains(region);
        } else {
            libInstance.getClass();
            isValid = false;
        }

        // Unsupported regions are logged at WARNING and produce no example.
        if (!isValid) {
            Section.logger.log(Level.WARNING, "Invalid or unknown region code provided: " + region);
            exampleNumber = null;
        } else {
            String regionCode = region;
            MetadataLookup pnd = Section.getDescriptor(libInstance.getMetadataForRegion(region), phoneNumberType);

            try {
                PhoneNumber example;
                // When the fixed-line descriptor is not present, no example is built and the
                // method returns null.
                if (pnd.present) {
                    example = libInstance.getExampleNumber(pnd.value, regionCode);
                } else {
                    example = null;
                }

                exampleNumber = example;
            } catch (NumberParseException ex) {
                // A failed example lookup is logged at SEVERE and treated as no example.
                Section.logger.log(Level.SEVERE, ex.toString());
                exampleNumber = null;
            }
        }

        if (exampleNumber == null) {
            return null;
        } else {
            // The digits come from nationalNumber as a long, so leading zeros are not counted:
            // 0123 gives 3.
            String nationalSignificantNumberString = Long.valueOf(exampleNumber.nationalNumber).toString();
            return nationalSignificantNumberString != null ? nationalSignificantNumberString.length() : null;
        }
    }

    /**
     * Resolves the number's region, then accepts it only if the metadata for the code and region
     * exists, a geographic region's country code matches, and the national significant number has
     * a known type.
     */
    public final boolean isValidNumber(PhoneNumber value) {
        Intrinsics.checkNotNullParameter(value, "value");

        Section libInstance = (Section) this.metadataHolder.getValue();
        libInstance.getClass();
        int regionCode = value.countryCode;

        List regions = (List) libInstance.countryCodeToRegionCodeMap.get(regionCode);
        // Unknown country codes are logged at INFO and leave the region null.
        if (regions == null) {
            Section.logger.log(Level.INFO, CommonUtils.concatNumber(regionCode, "Missing/invalid country_code (", ")"));
        }

        String regionCodeToRegionCode;
        boolean matchedRegions;
        if (regions == null) {
            regionCodeToRegionCode = null;
        } else if (regions.size() == 1) {
            regionCodeToRegionCode = (String)regions.get(0);
        } else {
            String regionCodeNationalNumber = Section.getNationalSignificantNumber(value);
            Iterator iterator = ((Iterable)regions).iterator();
            while(true) {
                if (iterator.hasNext()) {
                    String region = (String)iterator.next();
                    PhoneMetadata metadata = libInstance.getMetadataForRegion(region);
                    if (metadata.hasLeadingDigits) {
                        Matcher matcher = libInstance.regexCache.getPattern(metadata.leadingDigits).matcher(regionCodeNationalNumber);
                        int leadingDigits = matcher.lookingAt() ? 1 : 0;

                        if (leadingDigits != 0) {
                            regionCodeToRegionCode = region;
                            break;
                        }
                    } else {
                        PhoneNumberType numberTypeIt = libInstance.getNumberType(regionCodeNationalNumber, metadata);
                        if (numberTypeIt != PhoneNumberType.UNKNOWN) {
                            regionCodeToRegionCode = region;
                            break;
                        }
                    }
                } else {
                    // No region matched, so the region stays null.
                    regionCodeToRegionCode = null;
                    break;
                }
            }
        }

        PhoneMetadata metadata = libInstance.getMetadataFor(regionCode, regionCodeToRegionCode);
        // No metadata for this code and region means the number is invalid.
        if (metadata == null) {
            matchedRegions = false;
        } else {

            PhoneMetadata phoneMetadata;
            // Region "001" skips the country-code check; any other region must have metadata, or
            // IllegalArgumentException is thrown, and must carry the same country code, or the
            // result is false.
            if (!"001".equals(regionCodeToRegionCode)) {
                phoneMetadata = libInstance.getMetadataForRegion(regionCodeToRegionCode);
                if (phoneMetadata == null) {
                    throw new IllegalArgumentException((CommonUtils.concat("Invalid region code: ", regionCodeToRegionCode)));
                }

                if (regionCode != phoneMetadata.countryCode) {
                    return false;
                }
            }

            String nationalSignificantNumber = Section.getNationalSignificantNumber(value);
            // Valid means any number type other than UNKNOWN.
            matchedRegions = libInstance.getNumberType(nationalSignificantNumber, metadata) != PhoneNumberType.UNKNOWN;
        }

        return matchedRegions;
    }
}
