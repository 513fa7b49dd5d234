/*
 * Converts a Clinic_insuredBean to a Record and back by handing both directions to BeanRecord,
 * with the layout name fixed in getRecord.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_insuredBean and a Record of clinic_insured@cunderwrite.
public class Clinic_insuredRecord {
	public static Record getRecord(Clinic_insuredBean bean) {
		return BeanRecord.toRecord(bean, "clinic_insured@cunderwrite");
	}

	public static Clinic_insuredBean getClinic_insuredBean(Record record) {
		return (Clinic_insuredBean) BeanRecord.toBean(record, Clinic_insuredBean.class);
	}
}
