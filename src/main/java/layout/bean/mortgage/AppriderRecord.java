package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between AppriderBean and a Record of apprider@mortgage.
public class AppriderRecord {
	/**
	 * The layout is named only by this string, so the compiler does not check it, and a misspelt
	 * name shows up only at run time.
	 */
	public static Record getRecord(AppriderBean bean) {
		return BeanRecord.toRecord(bean, "apprider@mortgage");
	}

	/**
	 * The cast relies on toBean returning an instance of the class passed in.
	 */
	public static AppriderBean getAppriderBean(Record record) {
		return (AppriderBean) BeanRecord.toBean(record, AppriderBean.class);
	}
}
