/*
 * Turns a bean into a Record by passing BeanRecord the layout name. It turns a Record back into a
 * bean by passing the bean class and casting the result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DebtsaleandapsBean and a Record of debtsaleandaps@cunderwrite.
public class DebtsaleandapsRecord {
	public static Record getRecord(DebtsaleandapsBean bean) {
		return BeanRecord.toRecord(bean, "debtsaleandaps@cunderwrite");
	}

	public static DebtsaleandapsBean getDebtsaleandapsBean(Record record) {
		return (DebtsaleandapsBean) BeanRecord.toBean(record, DebtsaleandapsBean.class);
	}
}
