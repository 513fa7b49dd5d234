/*
 * Passes a bean and the distributor layout name to BeanRecord to get a Record. It passes a Record
 * with the bean class to get a bean back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DistributorBean and a Record of distributor@cunderwrite.
public class DistributorRecord {
	public static Record getRecord(DistributorBean bean) {
		return BeanRecord.toRecord(bean, "distributor@cunderwrite");
	}

	public static DistributorBean getDistributorBean(Record record) {
		return (DistributorBean) BeanRecord.toBean(record, DistributorBean.class);
	}
}
