package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Document type: FATCA1 new data, FATCA2 corrected, FATCA3 void, FATCA4 amended; FATCA11-14 the same for test data.
 */
@XmlType(name = "FatcaDocTypeIndic_EnumType")
@XmlEnum
public enum FatcaDocTypeIndicEnumType {

	@XmlEnumValue("FATCA1")
	FATCA_1("FATCA1"),
	@XmlEnumValue("FATCA2")
	FATCA_2("FATCA2"),
	@XmlEnumValue("FATCA3")
	FATCA_3("FATCA3"),
	@XmlEnumValue("FATCA4")
	FATCA_4("FATCA4"),
	/**
	 * FATCA1 and FATCA11 are distinct exact values, so a prefix test would confuse live data with
	 * test data.
	 */
	@XmlEnumValue("FATCA11")
	FATCA_11("FATCA11"),
	@XmlEnumValue("FATCA12")
	FATCA_12("FATCA12"),
	@XmlEnumValue("FATCA13")
	FATCA_13("FATCA13"),
	@XmlEnumValue("FATCA14")
	FATCA_14("FATCA14");
	private final String value;

	FatcaDocTypeIndicEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static FatcaDocTypeIndicEnumType fromValue(String v) {
		// Only an exact string matches; anything else throws IllegalArgumentException.
		for (FatcaDocTypeIndicEnumType c : FatcaDocTypeIndicEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
