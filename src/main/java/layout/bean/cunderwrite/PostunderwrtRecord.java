/*
 * Maps PostunderwrtBean to and from Record through BeanRecord under the layout name
 * postunderwrt@cunderwrite, casting toBean's result to the bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostunderwrtBean and a Record of postunderwrt@cunderwrite.
public class PostunderwrtRecord {
	public static Record getRecord(PostunderwrtBean bean) {
		return BeanRecord.toRecord(bean, "postunderwrt@cunderwrite");
	}

	public static PostunderwrtBean getPostunderwrtBean(Record record) {
		return (PostunderwrtBean) BeanRecord.toBean(record, PostunderwrtBean.class);
	}
}
