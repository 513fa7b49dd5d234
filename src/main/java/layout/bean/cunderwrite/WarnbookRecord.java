/*
 * Converts between WarnbookBean and Record through BeanRecord with the layout name
 * warnbook@cunderwrite. The cast in the reverse call needs a WarnbookBean back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between WarnbookBean and a Record of warnbook@cunderwrite.
public class WarnbookRecord {
	public static Record getRecord(WarnbookBean bean) {
		return BeanRecord.toRecord(bean, "warnbook@cunderwrite");
	}

	public static WarnbookBean getWarnbookBean(Record record) {
		return (WarnbookBean) BeanRecord.toBean(record, WarnbookBean.class);
	}
}
