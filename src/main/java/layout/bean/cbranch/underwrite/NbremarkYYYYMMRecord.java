/*
 * Stateless; each method is a single BeanRecord call with this layout's name or the bean class
 * fixed in code.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbremarkYYYYMMBean and a Record of nbremarkYYYYMM@cbranch.
public class NbremarkYYYYMMRecord {
	public static Record getRecord(NbremarkYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "nbremarkYYYYMM@cbranch");
	}

	/**
	 * Another returned type throws ClassCastException.
	 */
	public static NbremarkYYYYMMBean getNbremarkYYYYMMBean(Record record) {
		return (NbremarkYYYYMMBean) BeanRecord.toBean(record, NbremarkYYYYMMBean.class);
	}
}
