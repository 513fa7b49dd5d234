/*
 * Turns a Region_branchaddressBean into a Record of the region_branchaddress@cunderwrite layout
 * through BeanRecord, and turns such a Record back into a bean by casting what BeanRecord returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_branchaddressBean and a Record of region_branchaddress@cunderwrite.
public class Region_branchaddressRecord {
	public static Record getRecord(Region_branchaddressBean bean) {
		return BeanRecord.toRecord(bean, "region_branchaddress@cunderwrite");
	}

	public static Region_branchaddressBean getRegion_branchaddressBean(Record record) {
		return (Region_branchaddressBean) BeanRecord.toBean(record, Region_branchaddressBean.class);
	}
}
