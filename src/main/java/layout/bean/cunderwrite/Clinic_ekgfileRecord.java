/*
 * Converts a Clinic_ekgfileBean into a Record of clinic_ekgfile@cunderwrite and back, both through
 * BeanRecord, casting the rebuilt object to the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_ekgfileBean and a Record of clinic_ekgfile@cunderwrite.
public class Clinic_ekgfileRecord {
	public static Record getRecord(Clinic_ekgfileBean bean) {
		return BeanRecord.toRecord(bean, "clinic_ekgfile@cunderwrite");
	}

	public static Clinic_ekgfileBean getClinic_ekgfileBean(Record record) {
		return (Clinic_ekgfileBean) BeanRecord.toBean(record, Clinic_ekgfileBean.class);
	}
}
