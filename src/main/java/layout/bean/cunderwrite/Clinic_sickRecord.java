/*
 * Two static delegations to BeanRecord: bean to Record under a literal layout name, and Record
 * back to bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_sickBean and a Record of clinic_sick@cunderwrite.
public class Clinic_sickRecord {
	public static Record getRecord(Clinic_sickBean bean) {
		return BeanRecord.toRecord(bean, "clinic_sick@cunderwrite");
	}

	public static Clinic_sickBean getClinic_sickBean(Record record) {
		// The cast throws ClassCastException if toBean returns another class; a null result passes
		// through the cast.
		return (Clinic_sickBean) BeanRecord.toBean(record, Clinic_sickBean.class);
	}
}
