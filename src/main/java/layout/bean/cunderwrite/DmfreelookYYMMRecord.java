/*
 * Holds two static one-line calls into BeanRecord for "dmfreelookYYMM@cunderwrite". A null from
 * toBean passes through the cast as null.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmfreelookYYMMBean and a Record of dmfreelookYYMM@cunderwrite.
public class DmfreelookYYMMRecord {
	public static Record getRecord(DmfreelookYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmfreelookYYMM@cunderwrite");
	}

	public static DmfreelookYYMMBean getDmfreelookYYMMBean(Record record) {
		return (DmfreelookYYMMBean) BeanRecord.toBean(record, DmfreelookYYMMBean.class);
	}
}
