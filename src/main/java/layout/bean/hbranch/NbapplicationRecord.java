/*
 * Turns a NbapplicationBean into a Record for the nbapplication@hbranch layout, and turns a Record
 * back into a bean. Both directions are delegated to BeanRecord.
 */
package layout.bean.hbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbapplicationBean and a Record of nbapplication@hbranch.
public class NbapplicationRecord {
	public static Record getRecord(NbapplicationBean bean) {
		return BeanRecord.toRecord(bean, "nbapplication@hbranch");
	}

	/**
	 * Casts the result of BeanRecord.toBean to NbapplicationBean, so it relies on toBean returning
	 * an instance of the class passed in.
	 */
	public static NbapplicationBean getNbapplicationBean(Record record) {
		return (NbapplicationBean) BeanRecord.toBean(record, NbapplicationBean.class);
	}
}
