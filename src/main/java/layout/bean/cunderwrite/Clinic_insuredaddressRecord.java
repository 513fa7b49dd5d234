/*
 * Converts a Clinic_insuredaddressBean to a Record and back through BeanRecord;
 * getClinic_insuredaddressBean casts the result of BeanRecord.toBean to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Clinic_insuredaddressBean and a Record of clinic_insuredaddress@cunderwrite.
public class Clinic_insuredaddressRecord {
	public static Record getRecord(Clinic_insuredaddressBean bean) {
		return BeanRecord.toRecord(bean, "clinic_insuredaddress@cunderwrite");
	}

	public static Clinic_insuredaddressBean getClinic_insuredaddressBean(Record record) {
		return (Clinic_insuredaddressBean) BeanRecord.toBean(record, Clinic_insuredaddressBean.class);
	}
}
