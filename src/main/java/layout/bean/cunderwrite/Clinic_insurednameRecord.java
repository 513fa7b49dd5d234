/*
 * Converts a Clinic_insurednameBean to a Record and back through BeanRecord, casting the object
 * that toBean returns to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_insurednameBean and a Record of clinic_insuredname@cunderwrite.
public class Clinic_insurednameRecord {
	public static Record getRecord(Clinic_insurednameBean bean) {
		return BeanRecord.toRecord(bean, "clinic_insuredname@cunderwrite");
	}

	public static Clinic_insurednameBean getClinic_insurednameBean(Record record) {
		return (Clinic_insurednameBean) BeanRecord.toBean(record, Clinic_insurednameBean.class);
	}
}
