/*
 * Passes PosttrainerBean and the layout name posttrainer@cunderwrite to BeanRecord, and casts the
 * bean that toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PosttrainerBean and a Record of posttrainer@cunderwrite.
public class PosttrainerRecord {
	public static Record getRecord(PosttrainerBean bean) {
		return BeanRecord.toRecord(bean, "posttrainer@cunderwrite");
	}

	public static PosttrainerBean getPosttrainerBean(Record record) {
		return (PosttrainerBean) BeanRecord.toBean(record, PosttrainerBean.class);
	}
}
