/*
 * Stateless; each method makes one BeanRecord call with this layout's name or the bean class fixed
 * in code.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbinsuredBean and a Record of nbinsured@cbranch.
public class NbinsuredRecord {
	public static Record getRecord(NbinsuredBean bean) {
		return BeanRecord.toRecord(bean, "nbinsured@cbranch");
	}

	/**
	 * Other result types fail the cast with ClassCastException.
	 */
	public static NbinsuredBean getNbinsuredBean(Record record) {
		return (NbinsuredBean) BeanRecord.toBean(record, NbinsuredBean.class);
	}
}
