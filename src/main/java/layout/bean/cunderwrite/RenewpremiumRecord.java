/*
 * Static adapters that pass RenewpremiumBean to BeanRecord under the renewpremium@cunderwrite
 * layout name and cast the bean rebuilt from a Record back to that type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between RenewpremiumBean and a Record of renewpremium@cunderwrite.
public class RenewpremiumRecord {
	public static Record getRecord(RenewpremiumBean bean) {
		return BeanRecord.toRecord(bean, "renewpremium@cunderwrite");
	}

	public static RenewpremiumBean getRenewpremiumBean(Record record) {
		return (RenewpremiumBean) BeanRecord.toBean(record, RenewpremiumBean.class);
	}
}
