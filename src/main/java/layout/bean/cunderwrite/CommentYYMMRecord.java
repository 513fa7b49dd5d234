/*
 * Both methods only delegate to BeanRecord; the layout name in getRecord keeps the mixed-case
 * commentYYMM spelling.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CommentYYMMBean and a Record of commentYYMM@cunderwrite.
public class CommentYYMMRecord {
	public static Record getRecord(CommentYYMMBean bean) {
		return BeanRecord.toRecord(bean, "commentYYMM@cunderwrite");
	}

	public static CommentYYMMBean getCommentYYMMBean(Record record) {
		return (CommentYYMMBean) BeanRecord.toBean(record, CommentYYMMBean.class);
	}
}
