/*
 * Static two-way mapping between ForeignadrYYMMBean and a manit Record; both directions delegate
 * to BeanRecord under one layout name.
 */
package layout.bean.cunderwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ForeignadrYYMMBean and a Record of foreignadrYYMM@cunderwrite.
public class ForeignadrYYMMRecord {
	public static Record getRecord(ForeignadrYYMMBean bean) {
		return BeanRecord.toRecord(bean, "foreignadrYYMM@cunderwrite");
	}

	public static ForeignadrYYMMBean getForeignadrYYMMBean(Record record) {
		// The cast assumes BeanRecord.toBean returns an instance of the class passed to it.
		return (ForeignadrYYMMBean) BeanRecord.toBean(record, ForeignadrYYMMBean.class);
	}
}
