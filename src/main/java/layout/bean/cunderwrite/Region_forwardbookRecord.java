/*
 * Maps between a Region_forwardbookBean and a Record of region_forwardbook@cunderwrite through
 * BeanRecord, casting the bean it returns to Region_forwardbookBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_forwardbookBean and a Record of region_forwardbook@cunderwrite.
public class Region_forwardbookRecord {
	public static Record getRecord(Region_forwardbookBean bean) {
		return BeanRecord.toRecord(bean, "region_forwardbook@cunderwrite");
	}

	public static Region_forwardbookBean getRegion_forwardbookBean(Record record) {
		return (Region_forwardbookBean) BeanRecord.toBean(record, Region_forwardbookBean.class);
	}
}
