/*
 * Turns the bean into a Record of the dmaccpremium layout and back, both through BeanRecord, with
 * the read side cast to DmaccpremiumBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DmaccpremiumBean and a Record of dmaccpremium@cunderwrite.
public class DmaccpremiumRecord {
	public static Record getRecord(DmaccpremiumBean bean) {
		return BeanRecord.toRecord(bean, "dmaccpremium@cunderwrite");
	}

	public static DmaccpremiumBean getDmaccpremiumBean(Record record) {
		return (DmaccpremiumBean) BeanRecord.toBean(record, DmaccpremiumBean.class);
	}
}
