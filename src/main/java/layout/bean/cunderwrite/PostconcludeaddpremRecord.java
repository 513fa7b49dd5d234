/*
 * Stateless helpers: getRecord passes the bean and the postconcludeaddprem layout name to
 * BeanRecord, and the reverse method casts the result back to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostconcludeaddpremBean and a Record of postconcludeaddprem@cunderwrite.
public class PostconcludeaddpremRecord {
	public static Record getRecord(PostconcludeaddpremBean bean) {
		return BeanRecord.toRecord(bean, "postconcludeaddprem@cunderwrite");
	}

	public static PostconcludeaddpremBean getPostconcludeaddpremBean(Record record) {
		return (PostconcludeaddpremBean) BeanRecord.toBean(record, PostconcludeaddpremBean.class);
	}
}
