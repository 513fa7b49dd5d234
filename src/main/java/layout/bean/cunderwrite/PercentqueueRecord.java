/*
 * Converts a PercentqueueBean to a Record of percentqueue@cunderwrite through BeanRecord, and
 * converts a Record back by casting the returned object to PercentqueueBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PercentqueueBean and a Record of percentqueue@cunderwrite.
public class PercentqueueRecord {
	public static Record getRecord(PercentqueueBean bean) {
		return BeanRecord.toRecord(bean, "percentqueue@cunderwrite");
	}

	public static PercentqueueBean getPercentqueueBean(Record record) {
		return (PercentqueueBean) BeanRecord.toBean(record, PercentqueueBean.class);
	}
}
