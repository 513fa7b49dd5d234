/*
 * Hands a PostloancondpayBean and the layout name postloancondpay@cunderwrite to
 * BeanRecord.toRecord, and casts BeanRecord.toBean's result for the reverse direction.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostloancondpayBean and a Record of postloancondpay@cunderwrite.
public class PostloancondpayRecord {
	public static Record getRecord(PostloancondpayBean bean) {
		return BeanRecord.toRecord(bean, "postloancondpay@cunderwrite");
	}

	public static PostloancondpayBean getPostloancondpayBean(Record record) {
		return (PostloancondpayBean) BeanRecord.toBean(record, PostloancondpayBean.class);
	}
}
