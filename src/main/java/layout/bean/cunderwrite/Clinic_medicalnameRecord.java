/*
 * Converts a Clinic_medicalnameBean to a Record and back through BeanRecord, casting the object
 * that toBean returns to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_medicalnameBean and a Record of clinic_medicalname@cunderwrite.
public class Clinic_medicalnameRecord {
	public static Record getRecord(Clinic_medicalnameBean bean) {
		return BeanRecord.toRecord(bean, "clinic_medicalname@cunderwrite");
	}

	public static Clinic_medicalnameBean getClinic_medicalnameBean(Record record) {
		return (Clinic_medicalnameBean) BeanRecord.toBean(record, Clinic_medicalnameBean.class);
	}
}
