/*
 * Converts a Region_approveYYMMBean to and from a Record by handing BeanRecord the fixed layout
 * name region_approveYYMM@cunderwrite. The name is a literal, and this code does no substitution
 * of its YYMM part.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Region_approveYYMMBean and a Record of region_approveYYMM@cunderwrite.
public class Region_approveYYMMRecord {
	public static Record getRecord(Region_approveYYMMBean bean) {
		return BeanRecord.toRecord(bean, "region_approveYYMM@cunderwrite");
	}

	public static Region_approveYYMMBean getRegion_approveYYMMBean(Record record) {
		return (Region_approveYYMMBean) BeanRecord.toBean(record, Region_approveYYMMBean.class);
	}
}
