/*
 * Stateless helpers: getRecord hands the bean and the postcomment layout name to BeanRecord, and
 * getPostcommentBean casts the result back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostcommentBean and a Record of postcomment@cunderwrite.
public class PostcommentRecord {
	public static Record getRecord(PostcommentBean bean) {
		return BeanRecord.toRecord(bean, "postcomment@cunderwrite");
	}

	public static PostcommentBean getPostcommentBean(Record record) {
		return (PostcommentBean) BeanRecord.toBean(record, PostcommentBean.class);
	}
}
