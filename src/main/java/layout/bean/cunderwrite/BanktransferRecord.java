/*
 * Static helpers that hand a BanktransferBean or a Record to BeanRecord, passing the
 * banktransfer@cunderwrite layout name one way and the bean class the other.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BanktransferBean and a Record of banktransfer@cunderwrite.
public class BanktransferRecord {
	public static Record getRecord(BanktransferBean bean) {
		return BeanRecord.toRecord(bean, "banktransfer@cunderwrite");
	}

	public static BanktransferBean getBanktransferBean(Record record) {
		return (BanktransferBean) BeanRecord.toBean(record, BanktransferBean.class);
	}
}
