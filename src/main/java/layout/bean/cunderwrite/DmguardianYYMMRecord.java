/*
 * Two static methods pass data through BeanRecord: getRecord sends a bean with the fixed layout
 * name, and the other rebuilds a bean from a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmguardianYYMMBean and a Record of dmguardianYYMM@cunderwrite.
public class DmguardianYYMMRecord {
	public static Record getRecord(DmguardianYYMMBean bean) {
		return BeanRecord.toRecord(bean, "dmguardianYYMM@cunderwrite");
	}

	/**
	 * The cast throws ClassCastException if toBean returns an object of another class.
	 */
	public static DmguardianYYMMBean getDmguardianYYMMBean(Record record) {
		return (DmguardianYYMMBean) BeanRecord.toBean(record, DmguardianYYMMBean.class);
	}
}
