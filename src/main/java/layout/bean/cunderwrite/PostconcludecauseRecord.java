/*
 * Turns a PostconcludecauseBean into a Record, or a Record back into that bean, by passing it to
 * BeanRecord under the layout name postconcludecause@cunderwrite; the class keeps no state between
 * calls.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostconcludecauseBean and a Record of postconcludecause@cunderwrite.
public class PostconcludecauseRecord {
	public static Record getRecord(PostconcludecauseBean bean) {
		return BeanRecord.toRecord(bean, "postconcludecause@cunderwrite");
	}

	public static PostconcludecauseBean getPostconcludecauseBean(Record record) {
		return (PostconcludecauseBean) BeanRecord.toBean(record, PostconcludecauseBean.class);
	}
}
