/*
 * Converts in both directions between PayrecordYYYYMMDDBean and a Record by calling BeanRecord
 * with the layout name payrecordYYYYMMDD@cunderwrite. The reverse direction casts the returned
 * object to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PayrecordYYYYMMDDBean and a Record of payrecordYYYYMMDD@cunderwrite.
public class PayrecordYYYYMMDDRecord {
	public static Record getRecord(PayrecordYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "payrecordYYYYMMDD@cunderwrite");
	}

	public static PayrecordYYYYMMDDBean getPayrecordYYYYMMDDBean(Record record) {
		return (PayrecordYYYYMMDDBean) BeanRecord.toBean(record, PayrecordYYYYMMDDBean.class);
	}
}
