/*
 * Turns a LicenseulBean into a Record for the licenseul@license layout, and a Record back into a
 * bean, both through BeanRecord.
 */
package layout.bean.license;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LicenseulBean and a Record of licenseul@license.
public class LicenseulRecord {
	public static Record getRecord(LicenseulBean bean) {
		return BeanRecord.toRecord(bean, "licenseul@license");
	}

	public static LicenseulBean getLicenseulBean(Record record) {
		return (LicenseulBean) BeanRecord.toBean(record, LicenseulBean.class);
	}
}
