/*
 * Stateless; one BeanRecord call per direction, with the layout name and bean class fixed here.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbpersonBean and a Record of nbperson@cbranch.
public class NbpersonRecord {
	public static Record getRecord(NbpersonBean bean) {
		return BeanRecord.toRecord(bean, "nbperson@cbranch");
	}

	/**
	 * Other result types throw ClassCastException.
	 */
	public static NbpersonBean getNbpersonBean(Record record) {
		return (NbpersonBean) BeanRecord.toBean(record, NbpersonBean.class);
	}
}
