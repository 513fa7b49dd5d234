/*
 * getRecord turns the bean into a Record for the dmmaster layout through BeanRecord, and
 * getDmmasterBean maps a Record back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmmasterBean and a Record of dmmaster@cunderwrite.
public class DmmasterRecord {
	public static Record getRecord(DmmasterBean bean) {
		return BeanRecord.toRecord(bean, "dmmaster@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns another class.
	 */
	public static DmmasterBean getDmmasterBean(Record record) {
		return (DmmasterBean) BeanRecord.toBean(record, DmmasterBean.class);
	}
}
