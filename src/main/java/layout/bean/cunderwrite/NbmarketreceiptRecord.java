/*
 * Stateless converter: getRecord passes the bean and the nbmarketreceipt layout name to
 * BeanRecord.toRecord, and getNbmarketreceiptBean casts what BeanRecord.toBean returns.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbmarketreceiptBean and a Record of nbmarketreceipt@cunderwrite.
public class NbmarketreceiptRecord {
	public static Record getRecord(NbmarketreceiptBean bean) {
		return BeanRecord.toRecord(bean, "nbmarketreceipt@cunderwrite");
	}

	public static NbmarketreceiptBean getNbmarketreceiptBean(Record record) {
		return (NbmarketreceiptBean) BeanRecord.toBean(record, NbmarketreceiptBean.class);
	}
}
