/*
 * Stateless converter: getRecord sends the bean and its layout name to BeanRecord.toRecord, and
 * getNprv_masterBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Nprv_masterBean and a Record of nprv_master@cunderwrite.
public class Nprv_masterRecord {
	public static Record getRecord(Nprv_masterBean bean) {
		return BeanRecord.toRecord(bean, "nprv_master@cunderwrite");
	}

	public static Nprv_masterBean getNprv_masterBean(Record record) {
		return (Nprv_masterBean) BeanRecord.toBean(record, Nprv_masterBean.class);
	}
}
