/*
 * Ties the hospital@cunderwrite layout name to HospitalBean, so BeanRecord can build either form
 * from the other.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between HospitalBean and a Record of hospital@cunderwrite.
public class HospitalRecord {
	public static Record getRecord(HospitalBean bean) {
		return BeanRecord.toRecord(bean, "hospital@cunderwrite");
	}

	public static HospitalBean getHospitalBean(Record record) {
		return (HospitalBean) BeanRecord.toBean(record, HospitalBean.class);
	}
}
