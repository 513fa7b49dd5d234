/*
 * Converts a Clinic_medicalsuppliesBean to a Record and back through BeanRecord;
 * getClinic_medicalsuppliesBean casts the object that toBean returns to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_medicalsuppliesBean and a Record of clinic_medicalsupplies@cunderwrite.
public class Clinic_medicalsuppliesRecord {
	public static Record getRecord(Clinic_medicalsuppliesBean bean) {
		return BeanRecord.toRecord(bean, "clinic_medicalsupplies@cunderwrite");
	}

	public static Clinic_medicalsuppliesBean getClinic_medicalsuppliesBean(Record record) {
		return (Clinic_medicalsuppliesBean) BeanRecord.toBean(record, Clinic_medicalsuppliesBean.class);
	}
}
