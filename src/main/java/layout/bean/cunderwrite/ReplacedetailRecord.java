/*
 * Static adapters that move ReplacedetailBean through BeanRecord under the
 * replacedetail@cunderwrite layout name and cast the rebuilt bean back to its type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ReplacedetailBean and a Record of replacedetail@cunderwrite.
public class ReplacedetailRecord {
	public static Record getRecord(ReplacedetailBean bean) {
		return BeanRecord.toRecord(bean, "replacedetail@cunderwrite");
	}

	public static ReplacedetailBean getReplacedetailBean(Record record) {
		return (ReplacedetailBean) BeanRecord.toBean(record, ReplacedetailBean.class);
	}
}
