/*
 * Thin static wrappers over BeanRecord: getRecord passes the layout name dsubmitYYYYMMDD@cbranch,
 * and the bean getter passes the class.
 */
package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DsubmitYYYYMMDDBean and a Record of dsubmitYYYYMMDD@cbranch.
public class DsubmitYYYYMMDDRecord {
	public static Record getRecord(DsubmitYYYYMMDDBean bean) {
		return BeanRecord.toRecord(bean, "dsubmitYYYYMMDD@cbranch");
	}

	/**
	 * The result of BeanRecord.toBean is cast, so a different returned type raises
	 * ClassCastException.
	 */
	public static DsubmitYYYYMMDDBean getDsubmitYYYYMMDDBean(Record record) {
		return (DsubmitYYYYMMDDBean) BeanRecord.toBean(record, DsubmitYYYYMMDDBean.class);
	}
}
