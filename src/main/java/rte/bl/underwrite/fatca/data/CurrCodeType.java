package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Currency codes of ISO 4217 that the reports may carry; the program reports in THB.
 */
@XmlType(name = "currCode_Type")
@XmlEnum
public enum CurrCodeType {

	AUD("AUD"),
	CAD("CAD"),
	CHF("CHF"),
	CNY("CNY"),
	EUR("EUR"),
	GBP("GBP"),
	HKD("HKD"),
	JPY("JPY"),
	MYR("MYR"),
	SGD("SGD"),
	THB("THB"),
	USD("USD");
	private final String value;

	CurrCodeType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static CurrCodeType fromValue(String v) {
		// Matching is exact and case-sensitive: "thb" throws, and so does null.
		for (CurrCodeType c : CurrCodeType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
