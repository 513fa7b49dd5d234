/*
 * BeanRecord does the mapping. These two static calls fix the layout name warndetail@cunderwrite
 * and the target class WarndetailBean, and keep no state.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between WarndetailBean and a Record of warndetail@cunderwrite.
public class WarndetailRecord {
	public static Record getRecord(WarndetailBean bean) {
		return BeanRecord.toRecord(bean, "warndetail@cunderwrite");
	}

	public static WarndetailBean getWarndetailBean(Record record) {
		return (WarndetailBean) BeanRecord.toBean(record, WarndetailBean.class);
	}
}
