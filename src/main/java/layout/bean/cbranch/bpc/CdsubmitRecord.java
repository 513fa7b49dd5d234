package layout.bean.cbranch.bpc;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between CdsubmitBean and a Record of cdsubmit@cbranch.
public class CdsubmitRecord {
	public static Record getRecord(CdsubmitBean bean) {
		return BeanRecord.toRecord(bean, "cdsubmit@cbranch");
	}

	/**
	 * The cast throws ClassCastException on another type; null passes unchanged.
	 */
	public static CdsubmitBean getCdsubmitBean(Record record) {
		return (CdsubmitBean) BeanRecord.toBean(record, CdsubmitBean.class);
	}
}
