/*
 * Converts PostprovinceBean to and from Record via BeanRecord using the layout name
 * postprovince@cunderwrite, casting on the way back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PostprovinceBean and a Record of postprovince@cunderwrite.
public class PostprovinceRecord {
	public static Record getRecord(PostprovinceBean bean) {
		return BeanRecord.toRecord(bean, "postprovince@cunderwrite");
	}

	public static PostprovinceBean getPostprovinceBean(Record record) {
		return (PostprovinceBean) BeanRecord.toBean(record, PostprovinceBean.class);
	}
}
