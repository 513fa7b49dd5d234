package layout.bean.cimb;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NbriderBean and a Record of nbrider@cimb.
public class NbriderRecord {
	public static Record getRecord(NbriderBean bean) {
		return BeanRecord.toRecord(bean, "nbrider@cimb");
	}

	/**
	 * The cast relies on toBean returning an NbriderBean instance.
	 */
	public static NbriderBean getNbriderBean(Record record) {
		return (NbriderBean) BeanRecord.toBean(record, NbriderBean.class);
	}
}
