/*
 * Delegates both directions to BeanRecord. The bean with the layout name gives a Record, and a
 * Record with the bean class gives a bean after a cast.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DiffpremiumBean and a Record of diffpremium@cunderwrite.
public class DiffpremiumRecord {
	public static Record getRecord(DiffpremiumBean bean) {
		return BeanRecord.toRecord(bean, "diffpremium@cunderwrite");
	}

	public static DiffpremiumBean getDiffpremiumBean(Record record) {
		return (DiffpremiumBean) BeanRecord.toBean(record, DiffpremiumBean.class);
	}
}
