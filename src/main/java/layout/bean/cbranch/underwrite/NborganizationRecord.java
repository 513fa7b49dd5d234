/*
 * Stateless; each method is a single BeanRecord call with this layout's name or the bean class
 * fixed in code.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NborganizationBean and a Record of nborganization@cbranch.
public class NborganizationRecord {
	public static Record getRecord(NborganizationBean bean) {
		return BeanRecord.toRecord(bean, "nborganization@cbranch");
	}

	/**
	 * Any other returned type throws ClassCastException.
	 */
	public static NborganizationBean getNborganizationBean(Record record) {
		return (NborganizationBean) BeanRecord.toBean(record, NborganizationBean.class);
	}
}
