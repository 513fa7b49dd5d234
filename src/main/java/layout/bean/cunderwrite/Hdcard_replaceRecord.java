/*
 * Builds a Record of hdcard_replace@cunderwrite from a Hdcard_replaceBean through BeanRecord, and
 * reads one back into the bean with a cast.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Hdcard_replaceBean and a Record of hdcard_replace@cunderwrite.
public class Hdcard_replaceRecord {
	public static Record getRecord(Hdcard_replaceBean bean) {
		return BeanRecord.toRecord(bean, "hdcard_replace@cunderwrite");
	}

	public static Hdcard_replaceBean getHdcard_replaceBean(Record record) {
		return (Hdcard_replaceBean) BeanRecord.toBean(record, Hdcard_replaceBean.class);
	}
}
