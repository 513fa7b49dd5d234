/*
 * Delegates both conversions to BeanRecord, naming the dmactivity layout to build a Record and the
 * bean class to read one back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmactivityBean and a Record of dmactivity@cunderwrite.
public class DmactivityRecord {
	public static Record getRecord(DmactivityBean bean) {
		return BeanRecord.toRecord(bean, "dmactivity@cunderwrite");
	}

	public static DmactivityBean getDmactivityBean(Record record) {
		return (DmactivityBean) BeanRecord.toBean(record, DmactivityBean.class);
	}
}
