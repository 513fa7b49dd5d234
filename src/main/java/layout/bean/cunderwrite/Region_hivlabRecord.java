/*
 * Converts a Region_hivlabBean to a Record of region_hivlab@cunderwrite with BeanRecord, and
 * converts back again by casting BeanRecord's result to Region_hivlabBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_hivlabBean and a Record of region_hivlab@cunderwrite.
public class Region_hivlabRecord {
	public static Record getRecord(Region_hivlabBean bean) {
		return BeanRecord.toRecord(bean, "region_hivlab@cunderwrite");
	}

	public static Region_hivlabBean getRegion_hivlabBean(Record record) {
		return (Region_hivlabBean) BeanRecord.toBean(record, Region_hivlabBean.class);
	}
}
