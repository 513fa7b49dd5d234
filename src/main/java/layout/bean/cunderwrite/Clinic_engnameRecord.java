/*
 * Turns a Clinic_engnameBean into a clinic_engname@cunderwrite Record and back again, delegating
 * both conversions to BeanRecord and casting the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_engnameBean and a Record of clinic_engname@cunderwrite.
public class Clinic_engnameRecord {
	public static Record getRecord(Clinic_engnameBean bean) {
		return BeanRecord.toRecord(bean, "clinic_engname@cunderwrite");
	}

	public static Clinic_engnameBean getClinic_engnameBean(Record record) {
		return (Clinic_engnameBean) BeanRecord.toBean(record, Clinic_engnameBean.class);
	}
}
