package rte.bl.underwrite.fatca.data;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Pool report type (FATCA201 recalcitrant with US indicia to FATCA206 dormant accounts).
 */
@XmlType(name = "FatcaAcctPoolReportType_EnumType")
@XmlEnum
public enum FatcaAcctPoolReportTypeEnumType {

	@XmlEnumValue("FATCA201")
	FATCA_201("FATCA201"),
	@XmlEnumValue("FATCA202")
	FATCA_202("FATCA202"),
	@XmlEnumValue("FATCA203")
	FATCA_203("FATCA203"),
	@XmlEnumValue("FATCA204")
	FATCA_204("FATCA204"),
	@XmlEnumValue("FATCA205")
	FATCA_205("FATCA205"),
	@XmlEnumValue("FATCA206")
	FATCA_206("FATCA206");
	private final String value;

	FatcaAcctPoolReportTypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/** The constant written as v; throws IllegalArgumentException for any other value. */
	public static FatcaAcctPoolReportTypeEnumType fromValue(String v) {
		// The match is exact and case-sensitive, and null throws IllegalArgumentException.
		for (FatcaAcctPoolReportTypeEnumType c : FatcaAcctPoolReportTypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
