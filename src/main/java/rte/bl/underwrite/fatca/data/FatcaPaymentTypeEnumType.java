package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Payment type: FATCA501 dividends, FATCA502 interest, FATCA503 gross proceeds, FATCA504 other.
 */
@XmlType(name = "FatcaPaymentType_EnumType")
@XmlEnum
public enum FatcaPaymentTypeEnumType {

	/**
	 * The XML value is FATCA501 without the underscore the Java name carries.
	 */
	@XmlEnumValue("FATCA501")
	FATCA_501("FATCA501"),
	@XmlEnumValue("FATCA502")
	FATCA_502("FATCA502"),
	@XmlEnumValue("FATCA503")
	FATCA_503("FATCA503"),
	@XmlEnumValue("FATCA504")
	FATCA_504("FATCA504");
	private final String value;

	FatcaPaymentTypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static FatcaPaymentTypeEnumType fromValue(String v) {
		// The match is exact: "FATCA 501" or lower case throws.
		for (FatcaPaymentTypeEnumType c : FatcaPaymentTypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
