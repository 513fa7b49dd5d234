package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * OECD name type of a person or organisation name (OECD202 indiv to OECD208 at birth).
 */
@XmlType(name = "OECDNameType_EnumType")
@XmlEnum
public enum OECDNameTypeEnumType {

	/**
	 * The values start at OECD202, so fromValue("OECD201") throws IllegalArgumentException.
	 */
	@XmlEnumValue("OECD202")
	OECD_202("OECD202"),
	@XmlEnumValue("OECD203")
	OECD_203("OECD203"),
	@XmlEnumValue("OECD204")
	OECD_204("OECD204"),
	@XmlEnumValue("OECD205")
	OECD_205("OECD205"),
	@XmlEnumValue("OECD206")
	OECD_206("OECD206"),
	@XmlEnumValue("OECD207")
	OECD_207("OECD207"),
	@XmlEnumValue("OECD208")
	OECD_208("OECD208");
	private final String value;

	OECDNameTypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static OECDNameTypeEnumType fromValue(String v) {
		// Only an exact match of the XML string is returned.
		for (OECDNameTypeEnumType c : OECDNameTypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
