/*
 * Passes BankappdetailBean to BeanRecord under the layout name bankappdetail@adc, and casts the
 * object BeanRecord returns for a Record back to BankappdetailBean.
 */
package layout.bean.adc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between BankappdetailBean and a Record of bankappdetail@adc.
public class BankappdetailRecord {
	public static Record getRecord(BankappdetailBean bean) {
		return BeanRecord.toRecord(bean, "bankappdetail@adc");
	}

	public static BankappdetailBean getBankappdetailBean(Record record) {
		return (BankappdetailBean) BeanRecord.toBean(record, BankappdetailBean.class);
	}
}
