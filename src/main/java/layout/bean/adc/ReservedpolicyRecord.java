/*
 * Static helpers hand a ReservedpolicyBean and the layout name "reservedpolicy@adc" to BeanRecord,
 * and cast BeanRecord's result back to a ReservedpolicyBean.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReservedpolicyBean and a Record of reservedpolicy@adc.
public class ReservedpolicyRecord {
	public static Record getRecord(ReservedpolicyBean bean) {
		return BeanRecord.toRecord(bean, "reservedpolicy@adc");
	}

	public static ReservedpolicyBean getReservedpolicyBean(Record record) {
		// The cast throws ClassCastException if BeanRecord returns any other type.
		return (ReservedpolicyBean) BeanRecord.toBean(record, ReservedpolicyBean.class);
	}
}
