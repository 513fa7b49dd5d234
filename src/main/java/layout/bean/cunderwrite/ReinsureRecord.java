/*
 * Static adapters that pass ReinsureBean through BeanRecord under the reinsure@cunderwrite layout
 * name and cast the bean rebuilt from a Record.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReinsureBean and a Record of reinsure@cunderwrite.
public class ReinsureRecord {
	public static Record getRecord(ReinsureBean bean) {
		return BeanRecord.toRecord(bean, "reinsure@cunderwrite");
	}

	public static ReinsureBean getReinsureBean(Record record) {
		return (ReinsureBean) BeanRecord.toBean(record, ReinsureBean.class);
	}
}
