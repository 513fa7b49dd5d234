package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Account holder type of an organisation holder (FATCA101 to FATCA106).
 */
@XmlType(name = "FatcaAcctHolderType_EnumType")
@XmlEnum
public enum FatcaAcctHolderTypeEnumType {

	@XmlEnumValue("FATCA101")
	FATCA_101("FATCA101"),
	@XmlEnumValue("FATCA102")
	FATCA_102("FATCA102"),
	@XmlEnumValue("FATCA103")
	FATCA_103("FATCA103"),
	@XmlEnumValue("FATCA104")
	FATCA_104("FATCA104"),
	@XmlEnumValue("FATCA105")
	FATCA_105("FATCA105"),
	@XmlEnumValue("FATCA106")
	FATCA_106("FATCA106");
	private final String value;

	FatcaAcctHolderTypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static FatcaAcctHolderTypeEnumType fromValue(String v) {
		// The match is exact: "fatca101" or " FATCA101" throws.
		for (FatcaAcctHolderTypeEnumType c : FatcaAcctHolderTypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
