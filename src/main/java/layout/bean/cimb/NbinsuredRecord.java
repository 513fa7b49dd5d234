package layout.bean.cimb;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbinsuredBean and a Record of nbinsured@cimb.
public class NbinsuredRecord {
	public static Record getRecord(NbinsuredBean bean) {
		return BeanRecord.toRecord(bean, "nbinsured@cimb");
	}

	/**
	 * The cast relies on toBean building an instance of NbinsuredBean.class.
	 */
	public static NbinsuredBean getNbinsuredBean(Record record) {
		return (NbinsuredBean) BeanRecord.toBean(record, NbinsuredBean.class);
	}
}
