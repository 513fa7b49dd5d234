/*
 * Stateless helpers that delegate to BeanRecord with the postconclude layout name;
 * getPostconcludeBean casts BeanRecord's result back to the bean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostconcludeBean and a Record of postconclude@cunderwrite.
public class PostconcludeRecord {
	public static Record getRecord(PostconcludeBean bean) {
		return BeanRecord.toRecord(bean, "postconclude@cunderwrite");
	}

	public static PostconcludeBean getPostconcludeBean(Record record) {
		return (PostconcludeBean) BeanRecord.toBean(record, PostconcludeBean.class);
	}
}
