/*
 * Holds no state; each method is one call into BeanRecord with this layout's name or the bean
 * class fixed in code.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbchangeriderYYYYMMBean and a Record of nbchangeriderYYYYMM@cbranch.
public class NbchangeriderYYYYMMRecord {
	public static Record getRecord(NbchangeriderYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "nbchangeriderYYYYMM@cbranch");
	}

	public static NbchangeriderYYYYMMBean getNbchangeriderYYYYMMBean(Record record) {
		// The cast throws ClassCastException if toBean returns an object of another type.
		return (NbchangeriderYYYYMMBean) BeanRecord.toBean(record, NbchangeriderYYYYMMBean.class);
	}
}
