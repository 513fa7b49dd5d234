/*
 * Holds no state; getRecord names the bankperson layout for BeanRecord, and getBankpersonBean
 * casts the result back.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BankpersonBean and a Record of bankperson@cunderwrite.
public class BankpersonRecord {
	public static Record getRecord(BankpersonBean bean) {
		return BeanRecord.toRecord(bean, "bankperson@cunderwrite");
	}

	public static BankpersonBean getBankpersonBean(Record record) {
		return (BankpersonBean) BeanRecord.toBean(record, BankpersonBean.class);
	}
}
