/*
 * Maps NbbeneficiaryBean to and from the nbbeneficiary@cbranch layout; each direction is one
 * BeanRecord call, and the bean-building one is cast to NbbeneficiaryBean.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbbeneficiaryBean and a Record of nbbeneficiary@cbranch.
public class NbbeneficiaryRecord {
	public static Record getRecord(NbbeneficiaryBean bean) {
		return BeanRecord.toRecord(bean, "nbbeneficiary@cbranch");
	}

	public static NbbeneficiaryBean getNbbeneficiaryBean(Record record) {
		return (NbbeneficiaryBean) BeanRecord.toBean(record, NbbeneficiaryBean.class);
	}
}
