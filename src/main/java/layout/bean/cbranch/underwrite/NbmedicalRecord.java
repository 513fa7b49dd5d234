/*
 * Stateless; one BeanRecord call per direction, with the layout name and bean class fixed here.
 */
package layout.bean.cbranch.underwrite;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbmedicalBean and a Record of nbmedical@cbranch.
public class NbmedicalRecord {
	public static Record getRecord(NbmedicalBean bean) {
		return BeanRecord.toRecord(bean, "nbmedical@cbranch");
	}

	/**
	 * The cast throws ClassCastException on any other returned type.
	 */
	public static NbmedicalBean getNbmedicalBean(Record record) {
		return (NbmedicalBean) BeanRecord.toBean(record, NbmedicalBean.class);
	}
}
