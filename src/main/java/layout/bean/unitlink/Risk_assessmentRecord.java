/*
 * Maps between Risk_assessmentBean and a Record of the risk_assessment@unitlink layout through
 * BeanRecord, with one static method per direction.
 */
package layout.bean.unitlink;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between Risk_assessmentBean and a Record of risk_assessment@unitlink.
public class Risk_assessmentRecord {
	public static Record getRecord(Risk_assessmentBean bean) {
		return BeanRecord.toRecord(bean, "risk_assessment@unitlink");
	}

	/**
	 * The cast assumes BeanRecord built an instance of the class passed in.
	 */
	public static Risk_assessmentBean getRisk_assessmentBean(Record record) {
		return (Risk_assessmentBean) BeanRecord.toBean(record, Risk_assessmentBean.class);
	}
}
