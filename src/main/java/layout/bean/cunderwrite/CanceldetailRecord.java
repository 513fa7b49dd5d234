/*
 * getRecord forwards a CanceldetailBean with the canceldetail@cunderwrite layout name to
 * BeanRecord.toRecord; getCanceldetailBean forwards a Record and the bean class to
 * BeanRecord.toBean and casts.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CanceldetailBean and a Record of canceldetail@cunderwrite.
public class CanceldetailRecord {
	public static Record getRecord(CanceldetailBean bean) {
		return BeanRecord.toRecord(bean, "canceldetail@cunderwrite");
	}

	public static CanceldetailBean getCanceldetailBean(Record record) {
		return (CanceldetailBean) BeanRecord.toBean(record, CanceldetailBean.class);
	}
}
