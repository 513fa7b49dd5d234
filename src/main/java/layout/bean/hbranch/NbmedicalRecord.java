/*
 * Turns a NbmedicalBean into a Record for the nbmedical@hbranch layout, and a Record back into a
 * bean, both through BeanRecord.
 */
package layout.bean.hbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbmedicalBean and a Record of nbmedical@hbranch.
public class NbmedicalRecord {
	public static Record getRecord(NbmedicalBean bean) {
		return BeanRecord.toRecord(bean, "nbmedical@hbranch");
	}

	public static NbmedicalBean getNbmedicalBean(Record record) {
		return (NbmedicalBean) BeanRecord.toBean(record, NbmedicalBean.class);
	}
}
