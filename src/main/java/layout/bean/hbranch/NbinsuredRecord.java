/*
 * Turns a NbinsuredBean into a Record for the nbinsured@hbranch layout, and a Record back into a
 * bean, both through BeanRecord.
 */
package layout.bean.hbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbinsuredBean and a Record of nbinsured@hbranch.
public class NbinsuredRecord {
	public static Record getRecord(NbinsuredBean bean) {
		return BeanRecord.toRecord(bean, "nbinsured@hbranch");
	}

	public static NbinsuredBean getNbinsuredBean(Record record) {
		return (NbinsuredBean) BeanRecord.toBean(record, NbinsuredBean.class);
	}
}
