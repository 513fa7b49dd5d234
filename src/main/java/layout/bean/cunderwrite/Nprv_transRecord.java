/*
 * Stateless converter: getRecord sends the bean and its layout name to BeanRecord.toRecord, and
 * getNprv_transBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Nprv_transBean and a Record of nprv_trans@cunderwrite.
public class Nprv_transRecord {
	public static Record getRecord(Nprv_transBean bean) {
		return BeanRecord.toRecord(bean, "nprv_trans@cunderwrite");
	}

	public static Nprv_transBean getNprv_transBean(Record record) {
		return (Nprv_transBean) BeanRecord.toBean(record, Nprv_transBean.class);
	}
}
