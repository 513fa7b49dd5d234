/*
 * Uses BeanRecord with the layout name region_checkqueueT@cunderwrite to build a Record from a
 * Region_checkqueueTBean and to read one back, casting the returned object to that bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_checkqueueTBean and a Record of region_checkqueueT@cunderwrite.
public class Region_checkqueueTRecord {
	public static Record getRecord(Region_checkqueueTBean bean) {
		return BeanRecord.toRecord(bean, "region_checkqueueT@cunderwrite");
	}

	public static Region_checkqueueTBean getRegion_checkqueueTBean(Record record) {
		return (Region_checkqueueTBean) BeanRecord.toBean(record, Region_checkqueueTBean.class);
	}
}
