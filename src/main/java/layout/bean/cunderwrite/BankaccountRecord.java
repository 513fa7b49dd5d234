/*
 * Stateless: getRecord passes the bean with the bankaccount layout name to BeanRecord, and the
 * reverse method casts the rebuilt object to BankaccountBean.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BankaccountBean and a Record of bankaccount@cunderwrite.
public class BankaccountRecord {
	public static Record getRecord(BankaccountBean bean) {
		return BeanRecord.toRecord(bean, "bankaccount@cunderwrite");
	}

	public static BankaccountBean getBankaccountBean(Record record) {
		return (BankaccountBean) BeanRecord.toBean(record, BankaccountBean.class);
	}
}
