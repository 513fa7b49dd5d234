package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DoctorBean and a Record of doctor@cunderwrite.
public class DoctorRecord {
	/**
	 * Maps the bean to the "doctor@cunderwrite" layout. The name must match exactly.
	 */
	public static Record getRecord(DoctorBean bean) {
		return BeanRecord.toRecord(bean, "doctor@cunderwrite");
	}

	/**
	 * The cast expects toBean to build a DoctorBean.
	 */
	public static DoctorBean getDoctorBean(Record record) {
		return (DoctorBean) BeanRecord.toBean(record, DoctorBean.class);
	}
}
