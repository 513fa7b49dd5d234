package layout.bean.license;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LicenseBean and a Record of license@license.
public class LicenseRecord {
	public static Record getRecord(LicenseBean bean) {
		return BeanRecord.toRecord(bean, "license@license");
	}

	/**
	 * The cast relies on toBean building an instance of the class it is given.
	 */
	public static LicenseBean getLicenseBean(Record record) {
		return (LicenseBean) BeanRecord.toBean(record, LicenseBean.class);
	}
}
