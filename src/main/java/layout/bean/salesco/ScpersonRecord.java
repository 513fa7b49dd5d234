package layout.bean.salesco;

import manit.Record;

import rte.bl.dataaccess.BeanRecord;

// Converts between ScpersonBean and a Record of scperson@salesco.
public class ScpersonRecord {
	public static Record getRecord(ScpersonBean bean) {
		return BeanRecord.toRecord(bean, "scperson@salesco");
	}

	/**
	 * Throws ClassCastException if toBean hands back an object that is not a ScpersonBean.
	 */
	public static ScpersonBean getScpersonBean(Record record) {
		return (ScpersonBean) BeanRecord.toBean(record, ScpersonBean.class);
	}
}
