/*
 * Converts between a Region_messageBean and a Record of the region_message@cunderwrite layout by
 * passing the layout name to BeanRecord and casting its bean result.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_messageBean and a Record of region_message@cunderwrite.
public class Region_messageRecord {
	public static Record getRecord(Region_messageBean bean) {
		return BeanRecord.toRecord(bean, "region_message@cunderwrite");
	}

	public static Region_messageBean getRegion_messageBean(Record record) {
		return (Region_messageBean) BeanRecord.toBean(record, Region_messageBean.class);
	}
}
