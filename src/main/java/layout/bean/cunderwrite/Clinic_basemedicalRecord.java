/*
 * Converts a Clinic_basemedicalBean into a clinic_basemedical@cunderwrite Record and back by
 * delegating to BeanRecord, casting the returned object to the bean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_basemedicalBean and a Record of clinic_basemedical@cunderwrite.
public class Clinic_basemedicalRecord {
	public static Record getRecord(Clinic_basemedicalBean bean) {
		return BeanRecord.toRecord(bean, "clinic_basemedical@cunderwrite");
	}

	public static Clinic_basemedicalBean getClinic_basemedicalBean(Record record) {
		return (Clinic_basemedicalBean) BeanRecord.toBean(record, Clinic_basemedicalBean.class);
	}
}
