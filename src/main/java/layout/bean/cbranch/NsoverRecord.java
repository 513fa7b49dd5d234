package layout.bean.cbranch;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between NsoverBean and a Record of nsover@cbranch.
public class NsoverRecord {
	public static Record getRecord(NsoverBean bean) {
		return BeanRecord.toRecord(bean, "nsover@cbranch");
	}

	/**
	 * The cast throws ClassCastException on another type; null passes unchanged.
	 */
	public static NsoverBean getNsoverBean(Record record) {
		return (NsoverBean) BeanRecord.toBean(record, NsoverBean.class);
	}
}
