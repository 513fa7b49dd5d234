/*
 * Bridges PosthealthBean and Record by calling BeanRecord with the layout name
 * posthealth@cunderwrite, and casts what toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between PosthealthBean and a Record of posthealth@cunderwrite.
public class PosthealthRecord {
	public static Record getRecord(PosthealthBean bean) {
		return BeanRecord.toRecord(bean, "posthealth@cunderwrite");
	}

	public static PosthealthBean getPosthealthBean(Record record) {
		return (PosthealthBean) BeanRecord.toBean(record, PosthealthBean.class);
	}
}
