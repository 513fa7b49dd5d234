/*
 * Builds a Record of the region_forwardapp@cunderwrite layout from a Region_forwardappBean via
 * BeanRecord, and casts the result of BeanRecord's reverse conversion back to
 * Region_forwardappBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_forwardappBean and a Record of region_forwardapp@cunderwrite.
public class Region_forwardappRecord {
	public static Record getRecord(Region_forwardappBean bean) {
		return BeanRecord.toRecord(bean, "region_forwardapp@cunderwrite");
	}

	public static Region_forwardappBean getRegion_forwardappBean(Record record) {
		return (Region_forwardappBean) BeanRecord.toBean(record, Region_forwardappBean.class);
	}
}
