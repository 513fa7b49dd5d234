/*
 * Delegates both conversions to BeanRecord: it supplies the nbchangeYYYYMM@cbranch layout name
 * toward Record and NbchangeYYYYMMBean.class on the way back, casting the result to that type.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbchangeYYYYMMBean and a Record of nbchangeYYYYMM@cbranch.
public class NbchangeYYYYMMRecord {
	public static Record getRecord(NbchangeYYYYMMBean bean) {
		return BeanRecord.toRecord(bean, "nbchangeYYYYMM@cbranch");
	}

	public static NbchangeYYYYMMBean getNbchangeYYYYMMBean(Record record) {
		return (NbchangeYYYYMMBean) BeanRecord.toBean(record, NbchangeYYYYMMBean.class);
	}
}
