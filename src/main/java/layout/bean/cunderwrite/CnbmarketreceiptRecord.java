/*
 * Two static delegations to BeanRecord: the bean goes out with a literal layout name, and a Record
 * comes back as this bean type.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CnbmarketreceiptBean and a Record of cnbmarketreceipt@cunderwrite.
public class CnbmarketreceiptRecord {
	public static Record getRecord(CnbmarketreceiptBean bean) {
		return BeanRecord.toRecord(bean, "cnbmarketreceipt@cunderwrite");
	}

	public static CnbmarketreceiptBean getCnbmarketreceiptBean(Record record) {
		return (CnbmarketreceiptBean) BeanRecord.toBean(record, CnbmarketreceiptBean.class);
	}
}
