/*
 * Builds a Record for the distributorEmployee layout from a bean and rebuilds a bean from a
 * Record. It hands the field mapping to BeanRecord and casts the result to
 * DistributorEmployeeBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DistributorEmployeeBean and a Record of distributorEmployee@cunderwrite.
public class DistributorEmployeeRecord {
	public static Record getRecord(DistributorEmployeeBean bean) {
		return BeanRecord.toRecord(bean, "distributorEmployee@cunderwrite");
	}

	public static DistributorEmployeeBean getDistributorEmployeeBean(Record record) {
		return (DistributorEmployeeBean) BeanRecord.toBean(record, DistributorEmployeeBean.class);
	}
}
