package layout.bean.mortgage;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between DetcertBean and a Record of detcert@mortgage.
public class DetcertRecord {
	public static Record getRecord(DetcertBean bean) {
		return BeanRecord.toRecord(bean, "detcert@mortgage");
	}

	/**
	 * The cast holds only if toBean returns an instance of the class passed.
	 */
	public static DetcertBean getDetcertBean(Record record) {
		return (DetcertBean) BeanRecord.toBean(record, DetcertBean.class);
	}
}
