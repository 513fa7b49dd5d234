/*
 * Two static methods pass data to BeanRecord: outgoing beans go with the layout name
 * transfercase@cunderwrite, and incoming records go with the TransfercaseBean class.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between TransfercaseBean and a Record of transfercase@cunderwrite.
public class TransfercaseRecord {
	public static Record getRecord(TransfercaseBean bean) {
		return BeanRecord.toRecord(bean, "transfercase@cunderwrite");
	}

	public static TransfercaseBean getTransfercaseBean(Record record) {
		return (TransfercaseBean) BeanRecord.toBean(record, TransfercaseBean.class);
	}
}
