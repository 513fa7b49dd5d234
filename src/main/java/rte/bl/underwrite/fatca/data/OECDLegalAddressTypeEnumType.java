package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * OECD legal address type (OECD301 residential or business to OECD305 registered office).
 */
@XmlType(name = "OECDLegalAddressType_EnumType")
@XmlEnum
public enum OECDLegalAddressTypeEnumType {

	@XmlEnumValue("OECD301")
	OECD_301("OECD301"),
	@XmlEnumValue("OECD302")
	OECD_302("OECD302"),
	@XmlEnumValue("OECD303")
	OECD_303("OECD303"),
	@XmlEnumValue("OECD304")
	OECD_304("OECD304"),
	@XmlEnumValue("OECD305")
	OECD_305("OECD305");
	private final String value;

	OECDLegalAddressTypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static OECDLegalAddressTypeEnumType fromValue(String v) {
		// The match is exact and case-sensitive, and null throws.
		for (OECDLegalAddressTypeEnumType c : OECDLegalAddressTypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
