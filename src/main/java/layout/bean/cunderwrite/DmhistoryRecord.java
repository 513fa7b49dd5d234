/*
 * getRecord passes the bean with the dmhistory layout name to BeanRecord.toRecord, and
 * getDmhistoryBean reverses the mapping through BeanRecord.toBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmhistoryBean and a Record of dmhistory@cunderwrite.
public class DmhistoryRecord {
	public static Record getRecord(DmhistoryBean bean) {
		return BeanRecord.toRecord(bean, "dmhistory@cunderwrite");
	}

	/**
	 * The cast fails with ClassCastException if toBean returns any other class.
	 */
	public static DmhistoryBean getDmhistoryBean(Record record) {
		return (DmhistoryBean) BeanRecord.toBean(record, DmhistoryBean.class);
	}
}
