/*
 * Stateless; each method is one BeanRecord call with the layout name or the bean class fixed here.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbfamilypolicyBean and a Record of nbfamilypolicy@cbranch.
public class NbfamilypolicyRecord {
	public static Record getRecord(NbfamilypolicyBean bean) {
		return BeanRecord.toRecord(bean, "nbfamilypolicy@cbranch");
	}

	/**
	 * Throws ClassCastException if toBean returns a different type.
	 */
	public static NbfamilypolicyBean getNbfamilypolicyBean(Record record) {
		return (NbfamilypolicyBean) BeanRecord.toBean(record, NbfamilypolicyBean.class);
	}
}
