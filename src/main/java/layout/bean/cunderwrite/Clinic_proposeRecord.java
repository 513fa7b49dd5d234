/*
 * Converts a Clinic_proposeBean to a Record and back through BeanRecord, casting the object that
 * toBean returns to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_proposeBean and a Record of clinic_propose@cunderwrite.
public class Clinic_proposeRecord {
	public static Record getRecord(Clinic_proposeBean bean) {
		return BeanRecord.toRecord(bean, "clinic_propose@cunderwrite");
	}

	public static Clinic_proposeBean getClinic_proposeBean(Record record) {
		return (Clinic_proposeBean) BeanRecord.toBean(record, Clinic_proposeBean.class);
	}
}
