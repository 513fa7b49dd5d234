/*
 * Uses BeanRecord and the layout name region_informbook@cunderwrite to turn a
 * Region_informbookBean into a Record and to rebuild the bean from one, casting the returned
 * object.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_informbookBean and a Record of region_informbook@cunderwrite.
public class Region_informbookRecord {
	public static Record getRecord(Region_informbookBean bean) {
		return BeanRecord.toRecord(bean, "region_informbook@cunderwrite");
	}

	public static Region_informbookBean getRegion_informbookBean(Record record) {
		return (Region_informbookBean) BeanRecord.toBean(record, Region_informbookBean.class);
	}
}
