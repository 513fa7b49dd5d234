/*
 * Turns a ChequewarningBean into a Record of chequewarning@cunderwrite and back, with BeanRecord
 * doing the conversion in both directions.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ChequewarningBean and a Record of chequewarning@cunderwrite.
public class ChequewarningRecord {
	public static Record getRecord(ChequewarningBean bean) {
		return BeanRecord.toRecord(bean, "chequewarning@cunderwrite");
	}

	public static ChequewarningBean getChequewarningBean(Record record) {
		return (ChequewarningBean) BeanRecord.toBean(record, ChequewarningBean.class);
	}
}
