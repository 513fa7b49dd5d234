/*
 * Pairs AcYYYYMMDDBean with the acYYYYMMDD@cbranch layout; BeanRecord does the work in both
 * directions and this class adds nothing else.
 */
package layout.bean.cbranch.financeaccount;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AcYYYYMMDDBean and a Record of acYYYYMMDD@cbranch.
public class AcYYYYMMDDRecord {
	public static Record getRecord(AcYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "acYYYYMMDD@cbranch");
	}

	public static AcYYYYMMDDBean getAcYYYYMMDDBean(Record record) {
		return (AcYYYYMMDDBean) BeanRecord.toBean(record, AcYYYYMMDDBean.class);
	}
}
