/*
 * Maps between PostconcludefreelookBean and Record through BeanRecord using the fixed layout name
 * postconcludefreelook@cunderwrite. The reverse method casts the result of toBean to the bean
 * type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostconcludefreelookBean and a Record of postconcludefreelook@cunderwrite.
public class PostconcludefreelookRecord {
	public static Record getRecord(PostconcludefreelookBean bean) {
		return BeanRecord.toRecord(bean, "postconcludefreelook@cunderwrite");
	}

	public static PostconcludefreelookBean getPostconcludefreelookBean(Record record) {
		return (PostconcludefreelookBean) BeanRecord.toBean(record, PostconcludefreelookBean.class);
	}
}
