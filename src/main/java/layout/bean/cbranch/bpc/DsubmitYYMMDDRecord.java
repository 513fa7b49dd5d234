/*
 * Both static methods forward to BeanRecord, one with the bean and the dsubmitYYMMDD@cbranch
 * layout name, the other with the bean class.
 */
package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DsubmitYYMMDDBean and a Record of dsubmitYYMMDD@cbranch.
public class DsubmitYYMMDDRecord {
	public static Record getRecord(DsubmitYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "dsubmitYYMMDD@cbranch");
	}

	/**
	 * The cast fails with ClassCastException if BeanRecord returns some other type.
	 */
	public static DsubmitYYMMDDBean getDsubmitYYMMDDBean(Record record) {
		return (DsubmitYYMMDDBean) BeanRecord.toBean(record, DsubmitYYMMDDBean.class);
	}
}
