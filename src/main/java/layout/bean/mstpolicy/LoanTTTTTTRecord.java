/*
 * Converts in both directions through BeanRecord: getRecord tags the bean with the
 * loanTTTTTT@mstpolicy layout name, and getLoanTTTTTTBean casts BeanRecord's result to
 * LoanTTTTTTBean.
 */
package layout.bean.mstpolicy;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between LoanTTTTTTBean and a Record of loanTTTTTT@mstpolicy.
public class LoanTTTTTTRecord {
	public static Record getRecord(LoanTTTTTTBean bean) {
		return BeanRecord.toRecord(bean, "loanTTTTTT@mstpolicy");
	}

	public static LoanTTTTTTBean getLoanTTTTTTBean(Record record) {
		return (LoanTTTTTTBean) BeanRecord.toBean(record, LoanTTTTTTBean.class);
	}
}
