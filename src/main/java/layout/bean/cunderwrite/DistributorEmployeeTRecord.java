/*
 * Converts between the three-field bean and a Record of the distributorEmployeeT layout.
 * BeanRecord does the mapping, and the read side casts what it returns to
 * DistributorEmployeeTBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DistributorEmployeeTBean and a Record of distributorEmployeeT@cunderwrite.
public class DistributorEmployeeTRecord {
	public static Record getRecord(DistributorEmployeeTBean bean) {
		return BeanRecord.toRecord(bean, "distributorEmployeeT@cunderwrite");
	}

	public static DistributorEmployeeTBean getDistributorEmployeeTBean(Record record) {
		return (DistributorEmployeeTBean) BeanRecord.toBean(record, DistributorEmployeeTBean.class);
	}
}
