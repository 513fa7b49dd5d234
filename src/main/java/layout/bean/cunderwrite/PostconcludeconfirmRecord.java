/*
 * Wraps BeanRecord for the postconcludeconfirm@cunderwrite layout. getRecord passes a bean and
 * that layout name to toRecord, and getPostconcludeconfirmBean casts what toBean returns for the
 * given Record and class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostconcludeconfirmBean and a Record of postconcludeconfirm@cunderwrite.
public class PostconcludeconfirmRecord {
	public static Record getRecord(PostconcludeconfirmBean bean) {
		return BeanRecord.toRecord(bean, "postconcludeconfirm@cunderwrite");
	}

	public static PostconcludeconfirmBean getPostconcludeconfirmBean(Record record) {
		return (PostconcludeconfirmBean) BeanRecord.toBean(record, PostconcludeconfirmBean.class);
	}
}
